package f0.k0.a;

import c0.f0_2;
import c0.z_2;

import d0.e;
import d0.f;
import d0.i;

import f0.j;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class b<T> implements j {
    /**
     * Media type sent with every request body. It matches the UTF-8 charset used for writing
     * below.
     */
    public static final z_2 c = z_2.b("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final u.e.c.j a;
    public final u.e.c.z_2<T> b;

    public b(u.e.c.j gson, u.e.c.z_2<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object convert(Object value) {
        e buffer = new e();
        Writer writer = new OutputStreamWriter(new f(buffer), d);
        u.e.c.e0.c jsonWriter = a.f(writer);
        b.b(jsonWriter, (T) value);
        // Close before reading the buffer, or text still held inside the OutputStreamWriter would
        // be missing from the content.
        jsonWriter.close();
        i content = buffer.P();
        v.z.c.j.f(content, "content");
        v.z.c.j.f(content, "$this$toRequestBody");
        return new f0_2(content, c);
    }
}
