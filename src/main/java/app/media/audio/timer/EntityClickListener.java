package app.media.audio.timer;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.z.c.j;

import z.u.t;

/**
 * Holds one entity and passes it, with the tapped view, to t.r0.
 */
public final class EntityClickListener implements View.OnClickListener {

    public final Entity entity;

    public EntityClickListener(Entity entity) {
        this.entity = entity;
    }

    @Override
    public final void onClick(View it) {
        j.d(it, "it");
        t.r0(it, entity, false, 2);
    }
}
