/*
 * Passes a tile click to ViewUtils.onEntityClick along with the entity the clicked holder is bound
 * to.
 */
package app.home.adapter;

import android.view.View;

import app.util.ViewUtils;

public final class ImageTileClickListener implements View.OnClickListener {
    public final ImageTileAdapter adapter;
    public final ImageTileAdapter.ImageTileViewHolder holder;

    public ImageTileClickListener(ImageTileAdapter adapter, ImageTileAdapter.ImageTileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The binding position is read on each click rather than stored, because a recycled holder
        // may now be bound to a different index.
        int position = holder.getBindingAdapterPosition();
        // mask 2: the flag argument takes its default value
        ViewUtils.onEntityClick(view, adapter.items.get(position), false, 2);
    }
}
