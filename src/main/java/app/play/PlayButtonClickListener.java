package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final IntroductionDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        // Nothing happens when the dialog has no entity, for example when its arguments held none.
        Entity entity = this.fragment.entity;
        if (entity != null) {
            // The entity is read at click time and passed into EntityActionCoroutine.
            v.a.a.a.y0.m.o1.c.u0(null, new EntityActionCoroutine(entity, null, this, view), 1, null);
        }
    }

    public PlayButtonClickListener(IntroductionDialogFragment introductionDialogFragment) {
        this.fragment = introductionDialogFragment;
    }
}
