/*
 * Click listener that keeps one feed entry and, on each click, passes the clicked view and that
 * entry to ViewUtils.onLockedPostClick.
 */
package app.home.viewholder;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import common.util.ViewUtils;

public final class LockedPostClickListener implements View.OnClickListener {
    public final Entity item;

    @Override
    public final void onClick(View view) {
        ViewUtils.onLockedPostClick(view, this.item);
    }

    public LockedPostClickListener(Entity entity) {
        this.item = entity;
    }
}
