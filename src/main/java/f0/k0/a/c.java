package f0.k0.a;

import c0.j0;

import d0.h;

import f0.j;

import java.io.Reader;
import java.nio.charset.Charset;

import u.e.c.p;
import u.e.c.z_2;

public final class c<T> implements j {
    public final u.e.c.j a_5;
    public final z_2<T> b_4;

    public c(u.e.c.j gson, z_2<T> adapter) {
        this.a_5 = gson;
        this.b_4 = adapter;
    }

    @Override
    public Object convert(Object value) {
        j0 body = (j0) value;
        u.e.c.j gson = this.a_5;
        Reader reader = body.g;
        if (reader == null) {
            // Create the charset-aware reader once and keep it on the body
            h source = body.g();
            c0.z_2 contentType = body.b();
            Charset charset;
            // Falls back to v.e0.a.a when there is no content type or when the content type names
            // no charset.
            if (contentType == null || (charset = contentType.a(v.e0.a.a)) == null) {
                charset = v.e0.a.a;
            }
            reader = new j0.a(source, charset);
            body.g = reader;
        }
        u.e.c.e0.a jsonReader = new u.e.c.e0.a(reader);
        jsonReader.h = gson.j;
        Object result;
        try {
            result = b_4.a(jsonReader);
            // Data after the first value is rejected with p rather than ignored.
            if (jsonReader.g0() != u.e.c.e0.b.END_DOCUMENT)
                throw new p("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including adapter and trailing-data failures.
            body.close();
        }
        return result;
    }
}
