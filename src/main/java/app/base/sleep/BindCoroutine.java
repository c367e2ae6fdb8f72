package app.base.sleep;

import static u.e.b.p.e.B3;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.a.a.a.y0.m.o1.c;
import v.s;
import v.x.d;
import v.x.j.a.i;
import v.z.b.p;
import v.z.c.j;

import x.a.d0_2;
import x.a.o0;

import z.u.t;

/**
 * Two-argument suspend block started from PostCardViewHolder.bind. It formats the reply and time
 * text, then starts a second block on o0.a() to write them into the holder.
 */
public final class BindCoroutine extends i implements p<d0_2, d<? super s>, Object> {
    public d0_2 scope;

    @Override
    public final Object invokeSuspend(Object result) {
        B3(result);
        d0_2 scope = this.scope;
        // Pattern gives a four-digit year, zero-padded fields and a 24-hour clock.
        String publishedTime = t.e0(entity.getPublishedTime(), "yyyy/MM/dd HH:mm");
        // R.string.reply must use a %s placeholder. The count is passed as a String, so %d would
        // throw IllegalFormatConversionException.
        String replyCountText = String.format(view.getContext().getString(R.string.reply)
                , String.valueOf(entity.getReplyCount())
        );

        // set the labels on the main dispatcher
        class ReplyCountCoroutine extends i implements p<d0_2, d<? super s>, Object> {
            private d0_2 scope;

            @Override
            public final Object invokeSuspend(Object result) {
                B3(result);
                holder.replyLabel.setText(replyCountText);
                holder.publishedTimeLabel.setText(publishedTime);
                return s.a;
            }

            ReplyCountCoroutine(d continuation) {
                super(2, continuation);
            }

            @Override
            public final d<s> create(Object value, d<?> completion) {
                j.e(completion, "completion");
                ReplyCountCoroutine coroutine = new ReplyCountCoroutine(completion);
                coroutine.scope = (d0_2) value;
                return (d<s>) (d) coroutine;
            }

            @Override
            public final Object invoke(d0_2 p1, d<? super s> p2) {
                return ((ReplyCountCoroutine) create(p1, p2)).invokeSuspend(s.a);
            }
        }

        // Launched in the scope this block was given, not the holder's own scope.
        c.h0(scope, o0.a(), null,
                new ReplyCountCoroutine(null), 2, null);

        return s.a;
    }

    public BindCoroutine(View view, d continuation, PostCardViewHolder holder, Entity entity) {
        super(2, continuation);
        this.view = view;
        this.holder = holder;
        this.entity = entity;
    }

    public final View view;
    public final PostCardViewHolder holder;
    public final Entity entity;

    @Override
    public final d<s> create(Object value, d<?> completion) {
        j.e(completion, "completion");
        // Each run gets a fresh instance carrying the same view, holder and entity, with value as
        // its scope.
        BindCoroutine coroutine = new BindCoroutine(view, completion, holder, entity);
        coroutine.scope = (d0_2) value;
        return (d<s>) (d) coroutine;
    }

    @Override
    public final Object invoke(d0_2 p1, d<? super s> p2) {
        return ((BindCoroutine) create(p1, p2)).invokeSuspend(s.a);
    }
}
