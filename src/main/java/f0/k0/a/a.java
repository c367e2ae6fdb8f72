package f0.k0.a;

import c0.h0;
import c0.j0;

import f0.f0_2;
import f0.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import u.e.c.z_2;

/**
 * Converter factory that shares one gson instance across every converter it returns. Both
 * directions look up an adapter for the requested type the same way.
 */
public final class a extends j.a {
    public final u.e.c.j a;

    public a(u.e.c.j gson) {
        a = gson;
    }

    /** Creates a factory with a default configuration. */
    public static a c() {
        u.e.c.j gson = new u.e.c.j();
        return new a(gson);
    }

    @Override public j<?, h0> a(Type type,
                                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, f0_2 retrofit) {
        z_2 adapter = a.d(new u.e.c.d0.a<>(type));
        return new b<>(a, adapter);
    }

    @Override public j<j0, ?> b(Type type,
                                Annotation[] annotations, f0_2 retrofit) {
        z_2 adapter = a.d(new u.e.c.d0.a<>(type));
        return new c<>(a, adapter);
    }
}
