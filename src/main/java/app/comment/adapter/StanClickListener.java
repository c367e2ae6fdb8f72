/*
 * Opens the entity that was tapped in a StanAdapter row. It resolves the row's current adapter
 * position, reads that entity from the adapter's differ list and hands it to
 * ViewUtils.onEntityClick.
 */
package app.comment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

public final class StanClickListener implements View.OnClickListener {
    public final StanAdapter adapter;
    public final StanAdapter.StanViewHolder holder;

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A row being removed or rebound has no position and nothing to open.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Entity entity = adapter.differ.getCurrentList().get(position);
        // The same fixed arguments are passed for every row, so entities differ only in the entity
        // itself.
        ViewUtils.onEntityClick(v, entity, false, 2);
    }

    public StanClickListener(StanAdapter adapter, StanAdapter.StanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
