/*
 * Handles a tap on an audio slider row by reading the row's current position from its holder and
 * fetching that entity from the adapter's differ list. It then routes by access and by the
 * adapter's openOnClick flag.
 */
package app.comment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import common.util.ViewUtils;

public final class AudioSliderClickListener implements View.OnClickListener {
    public final AudioSliderAdapter adapter;
    public final AudioSliderAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A row being removed or rebound has no position and nothing to open.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Entity entity = adapter.differ.getCurrentList().get(position);
        // Entities that cannot be accessed always go to the locked-post handler, whatever
        // openOnClick says.
        if (entity.getCanAccess()) {
            if (adapter.openOnClick) {
                ViewUtils.onAudioPostClick(v, entity);
            } else {
                // Passes the whole current list with the tapped index, so playback starts at this
                // item. For example, a tap on the third row passes position 2.
                ViewUtils.startAudio(v, position, adapter.differ.getCurrentList());
            }
        } else {
            ViewUtils.onLockedPostClick(v, entity);
        }
    }

    public AudioSliderClickListener(
            AudioSliderAdapter adapter,
            AudioSliderAdapter.AudioViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
