/*
 * Starts playback of the dialog's entity when the play icon is clicked. It runs
 * EntityActionCoroutine to completion on the calling thread through runBlocking, so the click
 * handler returns only after audio has been started and the dialog dismissed.
 */
package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final IntroductionDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        Entity entity = this.fragment.entity;
        // The entity is null when the dialog had no "Entity" argument, and then the click does
        // nothing.
        if (entity != null) {
            try {
                // The null completion is never used directly, because runBlocking starts the
                // coroutine with its own completion on a copy of this lambda.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new EntityActionCoroutine(entity, null, this, view));
            } catch (InterruptedException e) {
                // Interruption while blocking is rethrown unchecked, since onClick cannot declare
                // it.
                throw new RuntimeException(e);
            }
        }
    }

    public PlayButtonClickListener(IntroductionDialogFragment introductionDialogFragment) {
        this.fragment = introductionDialogFragment;
    }
}
