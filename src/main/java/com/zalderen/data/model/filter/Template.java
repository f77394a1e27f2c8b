/*
 * Static factories for small holder objects whose only state is their private fields, set once in
 * the constructor. Apart from ACV.getV, no accessor reads them back. The field names are therefore
 * the only shape these objects expose, for example to reflection-based serializers such as Gson.
 */
package com.zalderen.data.model.filter;

public class Template {

    /**
     * The private constructor prevents instances; the class is used only through its static
     * members.
     */
    private Template(){
    }

    public static ACV acv(Object a, Object c, Object v){
        return new ACV(a, c, v);
    }

    public static AV av(Object a, Object v){
        return new AV(a, v);
    }

    public static OR or(Object or){
        return new OR(or);
    }

    public static AGGS aggs(Object type, Object field) {
        return new AGGS(type, field);
    }

    /**
     * The varargs array is passed as one Object, so q(1, 2) stores a two-element Object[].
     */
    public static Q q(Object... q){
        return new Q(q);
    }

    public static AS as(Object a, Object s){
        return new AS(a, s);
    }

    /**
     * Builds the same AS as as().
     */
    public static AS asKotlin(Object a, Object s){
        return new AS(a, s);
    }

    public static class ACV {
        private Object a;
        private Object c;
        private Object v;

        private ACV(Object a, Object c, Object v){
            this.a = a;
            this.c = c;
            this.v = v;
        }

        public Object getV(){
            return v;
        }
    }

    public static class AV {
        private Object a;
        private Object v;

        private AV(Object a, Object v){
            this.a = a;
            this.v = v;
        }
    }

    public static class OR {
        private Object or;

        private OR(Object or){
            this.or = or;
        }
    }

    public static class Q {
        private Object q;

        private Q(Object q){
            this.q = q;
        }
    }

    public static class AGGS {
        private Object type;
        private Object field;

        /**
         * Unlike the other holders, this constructor is public, so an AGGS can be created without
         * aggs().
         */
        public AGGS(Object type, Object field) {
            this.type = type;
            this.field = field;
        }
    }

    public static class AS {
        private Object a;
        private Object s;

        private AS(Object a, Object s){
            this.a = a;
            this.s = s;
        }
    }
}
