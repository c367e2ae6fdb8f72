package app.reply;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo;

import v.k;

import x.a.c2.g;

/**
 * Holds static event streams shared across the app. Read the fields through the class; INSTANCE
 * has no state.
 */
public final class ReplyEvents {

    public static final g<Boolean> booleanEvents = v.a.a.a.y0.m.o1.c.b(1);
    public static final g<k<String, CommentBo>> commentEvents = v.a.a.a.y0.m.o1.c.b(1);
    public static final g<k<Boolean, Entity>> entityEvents = v.a.a.a.y0.m.o1.c.b(1);

    public static final ReplyEvents INSTANCE = new ReplyEvents();
}
