package app.net.gsonconverter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A {@linkplain Converter.Factory converter} which uses GSON to
 * serialize instances of Java objects to and from JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * Creates a new instance.
     *
     * @return a new Gson type converter factory
     * @throws NullPointerException if {@code gson == null}
     */
    public static GsonConverterFactory create(Gson gson) {

        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        return new GsonConverterFactory(gson);
    }

    /**
     * Creates a new instance.
     *
     * @return a new Gson type converter factory
     */
    public static GsonConverterFactory createDefault() {
        // Uses a Gson with default settings.
        return create(new Gson());
    }

    /**
     * The null check happens only in create; this constructor stores the argument as given.
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is chosen by the declared type alone; the annotations and retrofit are not
        // consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                     Retrofit retrofit) {
        // Uses the same type lookup as requests, so both directions share one adapter per type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
