package app.converter.gson;

import okhttp3.ResponseBody;
import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final com.google.gson.Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The charset-aware reader: the content type's charset, UTF-8 when there is none
        Reader reader = value.charStream();
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = adapter.read(jsonReader);
            // Data after the first value is rejected with JsonIOException rather than ignored.
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including adapter and trailing-data failures.
            value.close();
        }
        return result;
    }
}
