/*
 * Opens the Entity captured at construction when a view is clicked, by passing the clicked view
 * and that entity to ViewUtils.onEntityClick with the fixed arguments false and 2.
 */
package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {
    public final Entity entity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ViewUtils.onEntityClick(view, this.entity, false, 2);
    }

    public ChannelClickListener(Entity entity) {
        this.entity = entity;
    }
}
