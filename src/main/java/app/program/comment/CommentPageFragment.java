/*
 * Runs a full-width dialog at the bottom of the screen where the user writes a comment and gives a
 * star rating. onCreateView binds the layout by hand and stops with an exception if any required
 * view is missing. It then creates a view model scoped to this dialog, wires the cancel and send
 * buttons, and observes ratings and replies. When the arguments carry a "UserId", it stores that
 * id in campaignId and launches a coroutine that fetches ratings for it. onStart then sizes and
 * places the window.
 */
package app.program.comment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplySuccess;

import app.base.ScopedDialogFragment;
import app.dialog.LoadingDialog;
import app.tallaza.viewmodel.GetRatingsCoroutine;
import app.tallaza.viewmodel.ProgramPageViewModel;
import app.ui.binding.FragmentCommentPageBinding;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentPageFragment extends ScopedDialogFragment {
    public FragmentCommentPageBinding viewBinding;
    public ProgramPageViewModel apiViewModel;
    public LoadingDialog loadingDialogFragment;
    public final Function1<ReplySuccess, Unit> onPostReplySuccessCallBack;
    public String campaignId;

    @SuppressWarnings("unchecked")
    public CommentPageFragment(Function1<? super ReplySuccess, Unit> onPostReplySuccessCallBack) {
        // The unchecked cast is sound for calls: a function that accepts any supertype of
        // ReplySuccess also accepts every ReplySuccess.
        this.onPostReplySuccessCallBack = (Function1<ReplySuccess, Unit>) onPostReplySuccessCallBack;
        // Stays empty unless the arguments carry a "UserId" string, and the rating post receives
        // whatever value is here at send time.
        campaignId = "";
    }

    /**
     * Used when the system re-creates the dialog: a sent comment goes to the comment page that
     * holds it.
     */
    public CommentPageFragment() {
        // getParentFragment is resolved only when a reply arrives, not at construction. It must
        // then be a CommentFragment, or the cast throws. A new handler pair is built for each
        // reply.
        this.onPostReplySuccessCallBack = reply -> new ReplySuccessHandler(
                new WriteCommentClickHandler((CommentFragment) getParentFragment())).invoke(reply);
        campaignId = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Asked for here because requestWindowFeature must come before the dialog's content is
            // set.
            dialog.requestWindowFeature(STYLE_NO_TITLE);
        }
        View rootView = getLayoutInflater().inflate(R.layout.fragment_comment_page, container, false);
        // every view of the layout is required; the first one missing is reported
        int missingId = R.id.commentCancel;
        TextView commentCancel = rootView.findViewById(R.id.commentCancel);
        if (commentCancel != null) {
            missingId = R.id.commentLabel;
            EditText commentLabel = rootView.findViewById(R.id.commentLabel);
            if (commentLabel != null) {
                missingId = R.id.commentPageRatingBar;
                RatingBar commentPageRatingBar = rootView.findViewById(R.id.commentPageRatingBar);
                if (commentPageRatingBar != null) {
                    missingId = R.id.commentSend;
                    TextView commentSend = rootView.findViewById(R.id.commentSend);
                    if (commentSend != null) {
                        missingId = R.id.constraintLayout2;
                        ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
                        if (constraintLayout2 != null) {
                            missingId = R.id.divider13;
                            View divider13 = rootView.findViewById(R.id.divider13);
                            if (divider13 != null) {
                                missingId = R.id.textView6;
                                TextView textView6 = rootView.findViewById(R.id.textView6);
                                if (textView6 != null) {
                                    missingId = R.id.writeCommentTitleLabel;
                                    TextView writeCommentTitleLabel = rootView.findViewById(R.id.writeCommentTitleLabel);
                                    if (writeCommentTitleLabel != null) {
                                        // The cast requires the layout's root element to be a
                                        // ConstraintLayout.
                                        viewBinding = new FragmentCommentPageBinding((ConstraintLayout) rootView,
                                                commentCancel, commentLabel, commentPageRatingBar, commentSend,
                                                constraintLayout2, divider13, textView6, writeCommentTitleLabel);

                                        ViewUtils.logScreenView(SuproneApplication.getFirebaseAnalytics(), CommentPageFragment.class.getSimpleName());

                                        // Scoping to this dialog gives it its own view model, not
                                        // the parent page's. It lasts through configuration
                                        // changes of this dialog.
                                        apiViewModel = new ViewModelProvider(this).get(ProgramPageViewModel.class);

                                        loadingDialogFragment = new LoadingDialog();
                                        loadingDialogFragment.setArguments(new Bundle());

                                        viewBinding.commentCancel.setOnClickListener(v -> dismiss());

                                        // Sending is ignored while the text is empty, so a rating
                                        // alone is never posted. The loading dialog is shown
                                        // before the submit listener runs.
                                        viewBinding.commentSend.setOnClickListener(v -> {
                                            if (viewBinding.commentLabel.getText().length() > 0) {
                                                loadingDialogFragment.show(getChildFragmentManager(), loadingDialogFragment.getTag());
                                                new CommentSubmitListener(1, this).onClick(v);
                                            }
                                        });

                                        // Both observers are tied to the view's lifecycle. They
                                        // are dropped when the view is destroyed, so a re-created
                                        // view does not stack duplicate observers.
                                        apiViewModel.getRatings().observe(getViewLifecycleOwner(), new CommentPageObserver<>(this));
                                        apiViewModel.getReplies().observe(getViewLifecycleOwner(), new ReplyResultObserver<>(this));
                                        Bundle arguments = getArguments();
                                        if (arguments != null) {
                                            String id = arguments.getString("UserId");
                                            if (id != null) {
                                                loadingDialogFragment.show(getChildFragmentManager(), loadingDialogFragment.getTag());
                                                campaignId = id;
                                                // The coroutine runs in the view model's scope, so
                                                // it is cancelled when the view model is cleared,
                                                // not when the view goes away. It captures the local
                                                // id, not the field.
                                                BuildersKt.launch(ViewModelKt.getViewModelScope(apiViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        (scope, continuation) -> new GetRatingsCoroutine(apiViewModel, id).invoke(continuation));
                                            }
                                        }
                                        return viewBinding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The fragment's view binding, as read by its click listeners. */
    public static FragmentCommentPageBinding getViewBinding(CommentPageFragment fragment) {
        return fragment.viewBinding;
    }

    /** The loading dialog shown while a comment is being sent. */
    public static LoadingDialog getLoadingDialogFragment(CommentPageFragment fragment) {
        return fragment.loadingDialogFragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show. A dim amount
                // of 0.3 lightly darkens the screen behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.3f;
                // With the decor padding removed, MATCH_PARENT width reaches both screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                Activity activity = getActivity();
                DisplayMetrics metrics = new DisplayMetrics();
                // getActivity is dereferenced without a check; during onStart the fragment is
                // attached, so an activity is present.
                WindowManager windowManager = activity.getWindowManager();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // The height is 88% of the display height, rounded. For example, a 2000-pixel
                // display gives 2000 × 0.88 = 1760 pixels.
                params.height = MathKt.roundToInt(metrics.heightPixels * 0.88);
                // Combined with the height above, this anchors the dialog to the bottom of the
                // screen and leaves the top 12% uncovered.
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.BottomDialogAnimation;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
