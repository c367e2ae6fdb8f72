package app.comment.adapter;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import z.u.t;

public final class AudioSliderClickListener implements View.OnClickListener {
    public final AudioSliderAdapter adapter;
    public final AudioSliderAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The position is read at click time, so it follows moves in the list.
        int position = holder.getAdapterPosition();
        Entity entity = adapter.differ.getCurrentList().get(position);
        // An accessible entity either opens directly or passes its position with the whole current
        // list. Other entities take the separate path.
        if (entity.getCanAccess()) {
            if (adapter.openOnClick) {
                t.t0(v, entity);
            } else {
                List<Entity> currentList = adapter.differ.getCurrentList();
                t.z1(v, position, currentList);
            }
        } else {
            t.s0(v, entity);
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
