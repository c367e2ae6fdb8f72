package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.dialog.LoadingDialog;
import app.program.comment.CommentPageFragment;
import app.tallaza.viewmodel.PostRatingsCoroutine;
import app.tallaza.viewmodel.ProgramPageViewModel;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.request.CommentPageBo;

public final class CommentSubmitListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        // target must be a CommentPageFragment. Mode 0 delegates to the fragment, and any mode
        // other than 0 or 1 throws NullPointerException.
        switch(this.mode) {
            case 0:
                ((CommentPageFragment) this.target).p0();
                return;
            case 1:
                // The loading dialog is shown first, on the child fragment manager, so it is
                // already visible if a later null check throws.
                LoadingDialog loadingDialog = CommentPageFragment.getLoadingDialogFragment((CommentPageFragment) this.target);
                z.l.a.h fragmentManager = ((CommentPageFragment) this.target).n();
                v.z.c.j.d(fragmentManager, "childFragmentManager");
                loadingDialog.n0(fragmentManager, CommentPageFragment.getLoadingDialogFragment((CommentPageFragment) this.target).D);
                // The rating and comment text are read as they are at click time, and the comment
                // may be empty.
                float rating = CommentPageFragment.getViewBinding((CommentPageFragment) this.target).commentPageRatingBar.getRating();
                String comment = CommentPageFragment.getViewBinding((CommentPageFragment) this.target).commentLabel.getText().toString();
                CommentPageFragment fragment = (CommentPageFragment) this.target;
                ProgramPageViewModel apiViewModel = fragment.apiViewModel;
                // A missing apiViewModel ends the click by throwing, and no rating is posted.
                if(apiViewModel == null) {
                    v.z.c.j.l("apiViewModel");
                    throw null;
                } else {
                    String userId = fragment.userId;
                    CommentPageBo commentPageBo = new CommentPageBo(rating, comment);
                    v.z.c.j.e(userId, "id");
                    v.z.c.j.e(commentPageBo, "commentPageBo");
                    // Rating and comment are bundled into one request object together with the
                    // user id.
                    v.a.a.a.y0.m.o1.c.h0(MediaSessionCompat.T(apiViewModel), null, null, new PostRatingsCoroutine(apiViewModel, userId, commentPageBo, null), 3, null);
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
