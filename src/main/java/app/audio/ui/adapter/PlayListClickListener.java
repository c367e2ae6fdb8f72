/*
 * Handles taps on a play-list row and on its cover image. At click time it reads the holder's
 * adapter position and picks the entity from the adapter's differ list. A root tap starts playback
 * via ViewUtils.startAudio, a cover-image tap opens the adapter's delete dialog, and any other
 * view does nothing.
 */
package app.audio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import app.playlist.holder.PlayListViewHolder;
import app.ui.binding.AudioItemBinding;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

final public class PlayListClickListener implements View.OnClickListener {
    public final PlayListAdapter adapter;
    public final PlayListViewHolder holder;
    public final AudioItemBinding binding;
    public final ViewGroup parent;

    public PlayListClickListener(PlayListAdapter adapter, PlayListViewHolder holder, AudioItemBinding binding, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time rather than stored at creation, because a recycled holder shows
        // different rows over time.
        int position = holder.getAdapterPosition();
        // Row taps pass the view, the position and the whole current list to startAudio.
        if (Intrinsics.areEqual(v, binding.rootView)) {
            List<Entity> currentList = adapter.differ.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
            ViewUtils.startAudio(v, position, currentList);
            return;
        }
        // A cover-image tap opens the delete confirmation instead of starting playback.
        if (Intrinsics.areEqual(v, binding.coverImage)) {
            PlayListAdapter adapter = this.adapter;
            Context context = this.parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            Entity entity = adapter.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(entity, "differ.currentList[position]");
            // The listener passed is the adapter's own, so confirming reaches the callback the
            // adapter was built with.
            PlayListAdapter.showDeleteDialog(adapter, context, entity, this.adapter.onDeleteListener);
        }
        return;
    }
}
