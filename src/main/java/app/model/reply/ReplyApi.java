package app.model.reply;

import app.api.reply.ReplyService;

import c0.b0_2;
import c0.n0.c;

import com.dalvovel.dalvovel_suprone_android.dto.reply.response.PostDto;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplyDto;

import f0.e0_2;
import f0.f0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import v.x.d;
import v.z.c.j;

/**
 * Each method builds its own client with identical settings, so a change to the base URL, timeouts
 * or logging must be made in both to keep them alike.
 */
public final class ReplyApi {
    /**
     * A new client and service are created per call, and nothing is reused from earlier requests.
     */
    public final Object fetchReplies(String url, d<? super e0_2<ReplyDto>> continuation) {
        f0_2.b builder = u.c.a.a.a.u("https://backend.example");
        // HTTP client with logging switched off and 60 second timeouts
        b0_2.a clientBuilder = new b0_2.a();
        c0.o0.a loggingInterceptor = new c0.o0.a(null, 1);
        c0.o0.a.a_2 level = c0.o0.a.a_2.NONE;
        j.f(level, "<set-?>");
        loggingInterceptor.b_4 = level;
        clientBuilder.y = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.z = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.h_2 = false;
        clientBuilder.i = false;
        j.f(loggingInterceptor, "interceptor");
        // The literal "DESC" is always sent, so callers of this method cannot ask for any other
        // value.
        return ((ReplyService) u.c.a.a.a.B(builder.d, Objects.requireNonNull(u.c.a.a.a.v(clientBuilder.c_3, u.c.a.a.a.x(clientBuilder.c_3, loggingInterceptor, false, "interceptor"), clientBuilder, builder), "factory == null"), builder, ReplyService.class)).fetchRepliesByUrl(url, "DESC", continuation);
    }

    /**
     * The url is handed to the service unchanged and is not checked here.
     */
    public final Object fetchPost(String url, d<? super e0_2<PostDto>> continuation) {
        f0_2.b builder = u.c.a.a.a.u("https://backend.example");
        // HTTP client with logging switched off and 60 second timeouts
        b0_2.a clientBuilder = new b0_2.a();
        c0.o0.a loggingInterceptor = new c0.o0.a(null, 1);
        c0.o0.a.a_2 level = c0.o0.a.a_2.NONE;
        j.f(level, "<set-?>");
        loggingInterceptor.b_4 = level;
        clientBuilder.y = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.z = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.h_2 = false;
        clientBuilder.i = false;
        j.f(loggingInterceptor, "interceptor");
        return ((ReplyService) u.c.a.a.a.B(builder.d, Objects.requireNonNull(u.c.a.a.a.v(clientBuilder.c_3, u.c.a.a.a.x(clientBuilder.c_3, loggingInterceptor, false, "interceptor"), clientBuilder, builder), "factory == null"), builder, ReplyService.class)).fetchPost(url, continuation);
    }
}
