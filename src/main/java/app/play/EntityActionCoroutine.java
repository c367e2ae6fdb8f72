package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.s;
import v.z.b.p;
import v.z.c.j;

import x.a.d0_2;

import z.u.t;

/**
 * The body has no suspension points, so one launch runs t.z1 and then the dialog's p0 in a single
 * pass.
 */
public final class EntityActionCoroutine extends v.x.j.a.i implements p {
    public d0_2 scope;
    public final Entity entity;
    public final PlayButtonClickListener listener;
    public final View view;

    public EntityActionCoroutine(Entity entity, v.x.d dVar, PlayButtonClickListener playButtonClickListener, View view) {
        super(2, dVar);
        this.entity = entity;
        this.listener = playButtonClickListener;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v.x.d dVar = (v.x.d) obj2;
        j.e(dVar, "completion");
        // Each launch gets a fresh copy with the given scope, so one instance's scope is never
        // shared between runs.
        EntityActionCoroutine entityActionCoroutine = new EntityActionCoroutine(this.entity, dVar, this.listener, this.view);
        entityActionCoroutine.scope = (d0_2) obj;
        return entityActionCoroutine.invokeSuspend(s.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u.e.b.p.e.B3(obj);
        View view = this.view;
        j.d(view, "view");
        t.z1(view, 0, u.e.b.p.e.K2(new Entity[]{this.entity}));
        // p0 on the dialog runs only after t.z1 has returned.
        this.listener.fragment.p0();
        return s.a;
    }

    /**
     * This builds the same copy as invoke; keep the two matching when adding fields.
     */
    @Override
    public final v.x.d<s> create(Object obj, v.x.d<?> completion) {
        j.e(completion, "completion");
        EntityActionCoroutine entityActionCoroutine = new EntityActionCoroutine(this.entity, completion, this.listener, this.view);
        entityActionCoroutine.scope = (d0_2) obj;
        return (v.x.d<s>) (v.x.d) entityActionCoroutine;
    }
}
