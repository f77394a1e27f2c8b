/*
 * Lets Gson read a List field whose JSON holds either an array or one bare value: the returned
 * adapter peeks at the next token and picks either the normal list adapter or the element adapter.
 */
package com.zalderen.data.remote.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * For List fields that the server sometimes sends as a single value: an array is read as usual, any
 * other value becomes a list holding that one item. Writing is the normal list form.
 */
public class AlwaysListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null tells Gson that this factory skips the type, so later factories are
        // tried.
        if (!List.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        Type type = typeToken.getType();
        // A raw List has no type argument, so a lone item is read as Object.
        Type elementType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0]
                : Object.class;
        TypeAdapter<T> listAdapter = gson.getAdapter(typeToken);
        TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                listAdapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                // JSON null also goes to the list adapter, so it is not wrapped as a one-item
                // list.
                if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) {
                    return listAdapter.read(in);
                }
                // Example: "tags": "a" becomes a list holding "a", while "tags": ["a", "b"] is
                // read as two items.
                List<Object> list = new ArrayList<>();
                list.add(elementAdapter.read(in));
                return (T) list;
            }
        };
    }
}
