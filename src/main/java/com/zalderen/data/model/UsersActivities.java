/*
 * Parceler model for per-user counts: a User holds three int counts and a list of Buckets, and
 * each Bucket has a long key and a document count. The nested classes are static with no-argument
 * constructors, so the Parcelable helpers can call new on them directly. Their package-private
 * fields are read and set by those helpers.
 */
package com.zalderen.data.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UsersActivities {

    User user;

    public User getUser() {
        return user;
    }

    @Parcel
    public static class Bucket {
        long key;
        int doc_count;

        public long getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    @Parcel
    public static class User {
        int doc_count_error_upper_bound;
        int doc_count;
        int sum_other_doc_count;
        List<Bucket> buckets;

        public int getDoc_count() {
            return doc_count;
        }

        public int getDoc_count_error_upper_bound() {
            return doc_count_error_upper_bound;
        }

        public int getSum_other_doc_count() {
            return sum_other_doc_count;
        }

        public List<Bucket> getBuckets() {
            return buckets;
        }
    }

}
