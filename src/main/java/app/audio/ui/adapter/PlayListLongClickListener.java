/*
 * Opens the adapter's delete dialog when a row is long-pressed, taking the entity at the holder's
 * current adapter position from the adapter's differ list.
 */
package app.audio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.jvm.internal.Intrinsics;

import app.playlist.holder.PlayListViewHolder;

final public class PlayListLongClickListener implements View.OnLongClickListener {
    public final PlayListAdapter adapter;
    public final PlayListViewHolder holder;
    public final ViewGroup parent;

    public PlayListLongClickListener(PlayListAdapter adapter, PlayListViewHolder holder, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Looked up per event because the holder may since have been rebound to another row.
        int position = holder.getAdapterPosition();
        PlayListAdapter adapter = this.adapter;
        Context context = this.parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        Entity entity = adapter.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(entity, "differ.currentList[position]");
        PlayListAdapter.showDeleteDialog(adapter, context, entity, this.adapter.onDeleteListener);
        // Returning true consumes the long press, so no ordinary click on the row follows it.
        return true;
    }
}
