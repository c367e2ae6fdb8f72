/*
 * Serialises a value into a JSON request body. The adapter writes into an in-memory Okio buffer
 * through a UTF-8 writer, and the buffered bytes become a body tagged with the JSON media type.
 */
package app.converter.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final com.google.gson.Gson gson;
    public final com.google.gson.TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes it; without
        // this, characters still held in the writer would be missing from the body.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
