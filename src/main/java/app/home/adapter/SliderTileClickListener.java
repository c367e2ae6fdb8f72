/*
 * Passes a slider tile click to ViewUtils.onEntityClick along with the entity at the holder's
 * current binding position.
 */
package app.home.adapter;

import android.view.View;

import app.util.ViewUtils;

public final class SliderTileClickListener implements View.OnClickListener {
    public final SliderTileAdapter adapter;
    public final SliderTileAdapter.SliderTileViewHolder holder;

    public SliderTileClickListener(SliderTileAdapter adapter, SliderTileAdapter.SliderTileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click, because the holder may have been rebound to a different entity after
        // this listener was created.
        int position = holder.getBindingAdapterPosition();
        // mask 2: the flag argument takes its default value
        ViewUtils.onEntityClick(view, adapter.items.get(position), false, 2);
    }
}
