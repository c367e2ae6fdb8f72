/*
 * Click listener that keeps one feed entry and, on each click, passes the clicked view and that
 * entry to ViewUtils.onAudioPostClick.
 */
package app.home.viewholder;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import common.util.ViewUtils;

public final class AudioItemClickListener implements View.OnClickListener {
    public final Entity item;

    @Override
    public final void onClick(View view) {
        ViewUtils.onAudioPostClick(view, this.item);
    }

    public AudioItemClickListener(Entity entity) {
        this.item = entity;
    }
}
