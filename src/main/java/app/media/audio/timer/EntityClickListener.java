package app.media.audio.timer;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one entity and passes it, with the tapped view, to ViewUtils.onEntityClick.
 */
public final class EntityClickListener implements View.OnClickListener {

    public final Entity entity;

    public EntityClickListener(Entity entity) {
        this.entity = entity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewUtils.onEntityClick(it, entity, false, 2);
    }
}
