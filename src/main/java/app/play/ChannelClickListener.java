package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The entity is bound when the listener is made, so later changes to the dialog's field don't
 * reach it.
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final Entity entity;

    @Override
    public final void onClick(View view) {
        View view2 = view;
        Intrinsics.checkNotNullExpressionValue(view2, "view");
        ViewUtils.onEntityClick(view2, this.entity, false, 2);
    }

    public ChannelClickListener(Entity entity2) {
        this.entity = entity2;
    }
}
