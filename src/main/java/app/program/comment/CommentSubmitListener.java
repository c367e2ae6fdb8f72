/*
 * Handles the two buttons of a comment page fragment held as the target. Mode 0 dismisses the
 * fragment. Mode 1 shows a loading dialog, reads the star rating and the comment text from the
 * view binding, and launches a coroutine in the program page view model's scope to post them for
 * the fragment's campaign id. Other modes throw NullPointerException.
 */
package app.program.comment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.dialog.LoadingDialog;
import app.tallaza.viewmodel.PostRatingsCoroutine;
import app.tallaza.viewmodel.ProgramPageViewModel;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.request.CommentPageBo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentSubmitListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((CommentPageFragment) this.target).dismiss();
                return;
            case 1:
                LoadingDialog loadingDialog = CommentPageFragment.getLoadingDialogFragment((CommentPageFragment) this.target);
                // The loading dialog is shown through this fragment's child fragment manager, so
                // it belongs to the fragment rather than to its activity.
                FragmentManager fragmentManager = ((CommentPageFragment) this.target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                loadingDialog.show(fragmentManager, CommentPageFragment.getLoadingDialogFragment((CommentPageFragment) this.target).getTag());
                // The rating is the bar's float value, for example 3.5 when three and a half stars
                // are set, and it is sent as is.
                float rating = CommentPageFragment.getViewBinding((CommentPageFragment) this.target).commentPageRatingBar.getRating();
                // The comment text is sent unchanged, so an empty label gives an empty comment.
                String comment = CommentPageFragment.getViewBinding((CommentPageFragment) this.target).commentLabel.getText().toString();
                CommentPageFragment fragment = (CommentPageFragment) this.target;
                ProgramPageViewModel apiViewModel = fragment.apiViewModel;
                // A missing apiViewModel throws here, after the loading dialog has already been
                // shown.
                if(apiViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("apiViewModel");
                    throw null;
                } else {
                    String campaignId = fragment.campaignId;
                    CommentPageBo commentPageBo = new CommentPageBo(rating, comment);
                    // A null campaign id fails this check before any request is launched.
                    Intrinsics.checkNotNullParameter(campaignId, "id");
                    Intrinsics.checkNotNullParameter(commentPageBo, "commentPageBo");
                    // Rating and comment are bundled into one request object together with the
                    // campaign id.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(apiViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PostRatingsCoroutine(apiViewModel, campaignId, commentPageBo).invoke(continuation));
                    // launch returns at once, so the click handler ends while the post runs in the
                    // view model's scope.
                    break;
                }
            default:
                throw null;
        }
    }

    public CommentSubmitListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
