/*
 * Click handler for an AudioStatusView. On each click it collects the view's status controller,
 * binding, view model and data entity, and passes them to the controller's strategy.triggerLoad.
 * The action a tap performs is therefore chosen by whichever strategy the controller holds at that
 * moment, not by this listener.
 */
package app.audio.download;

import android.view.View;

import app.ui.binding.ProgressItemBinding;
import app.audio.AudioStatusController;
import app.audio.actions.AudioViewModel;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStatusClickListener implements View.OnClickListener {
    public final AudioStatusView statusView;

    @Override
    public final void onClick(View view) {
        AudioStatusController audioStateContext = AudioStatusView.getAudioStateContext(this.statusView);
        AudioStatusView audioStatusView = this.statusView;
        ProgressItemBinding progressItemBinding = audioStatusView.viewBinding;
        AudioViewModel audioViewModel = audioStatusView.downloadStateHolder;
        Entity entity = AudioStatusView.getDataOf(audioStatusView);
        // throw null raises a NullPointerException when the view has no status controller, before
        // any other value is checked.
        if (audioStateContext == null) {
            throw null;
        }
        // Each check carries the parameter name the strategy expects, so a null fails here with
        // that name instead of deeper inside triggerLoad.
        Intrinsics.checkNotNullParameter(progressItemBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(audioViewModel, "apiViewModel");
        Intrinsics.checkNotNullParameter(entity, "data");
        // downloadStateHolder is passed in the apiViewModel position.
        audioStateContext.strategy.triggerLoad(progressItemBinding, audioViewModel, entity);
    }

    public AudioStatusClickListener(AudioStatusView audioStatusView) {
        this.statusView = audioStatusView;
    }
}
