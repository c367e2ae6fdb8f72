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
    /**
     * Media type sent with every request body. It matches the UTF-8 charset used for writing
     * below.
     */
    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final com.google.gson.Gson a;
    public final com.google.gson.TypeAdapter<T> b;

    public GsonRequestBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
        com.google.gson.stream.JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, (T) value);
        // Close before reading the buffer, or text still held inside the OutputStreamWriter would
        // be missing from the content.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        return RequestBody.create(c, content);
    }
}
