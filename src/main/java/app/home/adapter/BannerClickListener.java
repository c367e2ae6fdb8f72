/*
 * Handles a click on a banner by handing the clicked view and the entity at the holder's current
 * adapter position to ViewUtils.onEntityClick.
 */
package app.home.adapter;

import android.view.View;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final BannerAdapter.BannerViewHolder holder;

    public BannerClickListener(BannerAdapter adapter, BannerAdapter.BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read at click time so that it matches the item the holder shows now.
        int position = this.holder.getAdapterPosition();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewUtils.onEntityClick(view, this.adapter.items.get(position), false, 2);
    }
}
