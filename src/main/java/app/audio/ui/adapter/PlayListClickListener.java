package app.audio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import app.playlist.holder.PlayListViewHolder;
import app.binding.ItemPlayListBinding;

import v.z.c.j;

import z.u.t;

/**
 * One instance serves both the row root and the cover image. The clicked view decides the action.
 */
final public class PlayListClickListener implements View.OnClickListener {
    public final PlayListAdapter adapter;
    public final PlayListViewHolder holder;
    public final ItemPlayListBinding binding;
    public final ViewGroup parent;

    public PlayListClickListener(PlayListAdapter adapter, PlayListViewHolder holder, ItemPlayListBinding binding, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.f();
        // Row taps pass the view, the position and the whole current list to t.z1.
        if (j.a(v, binding.rootView)) {
            List<Entity> currentList = adapter.differ.f;
            j.d(currentList, "differ.currentList");
            t.z1(v, position, currentList);
            return;
        }
        // A cover tap opens the same delete dialog as a long press on the row.
        if (j.a(v, binding.coverImage)) {
            PlayListAdapter adapter = this.adapter;
            Context context = this.parent.getContext();
            j.d(context, "parent.context");
            Entity entity = (Entity) adapter.differ.f.get(position);
            j.d(entity, "differ.currentList[position]");
            PlayListAdapter.showDeleteDialog(adapter, context, entity, this.adapter.onDeleteListener);
        }
        return;
    }
}
