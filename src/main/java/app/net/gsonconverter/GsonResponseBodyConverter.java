/*
 * Parses a Retrofit response body into a T with a Gson type adapter. readBody reads one JSON value
 * from the body's character stream and then requires that only end of document remains. The body
 * is closed in a finally block, so it is closed whether parsing succeeds or throws.
 */
package app.net.gsonconverter;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) 
      throws IOException {
        return readBody(value);
    }

    public T readBody(ResponseBody body)
      throws IOException {
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value, e.g. {"a":1}{"b":2}, fails here instead of
            // being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
