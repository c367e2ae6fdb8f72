/*
 * Click listener that closes the block-list screen by finishing the activity it was given, and it
 * keeps that activity for its own lifetime.
 */
package app.menu;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;

public final class BlockListBackClickListener implements View.OnClickListener {
    public final BlockListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public BlockListBackClickListener(BlockListActivity activity) {
        this.activity = activity;
    }

}
