/*
 * Shows an Entity as a full-screen dialog anchored to the bottom: its title, campaign name and
 * icon, author description, publish date and description. It also wires three taps: the channel
 * name opens the entity, the play icon starts playback and closes the dialog, and the cover view
 * closes the dialog. The entity arrives as a Serializable under the key "Entity" in the arguments.
 * Views are found through findCachedView, which stays empty until getView returns a root, so
 * lookups only work from onViewCreated onward. The cache is cleared in onDestroyView.
 */
package app.play;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.HashMap;

import app.auth.ViewId;
import app.base.ScopedDialogFragment;
import app.audio.ui.viewmodel.IntroductionViewModel;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class IntroductionDialogFragment extends ScopedDialogFragment {
    /**
     * Stays null when the arguments carry no "Entity". PlayButtonClickListener then does nothing.
     */
    public Entity entity;
    /**
     * Maps view id to the result of findViewById. A lookup that returned null is stored as null,
     * and such a value is not cached, so it is looked up again next time.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title bar is dropped here in onCreateView, before the inflated content is set on
            // the dialog, since window features must be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        FirebaseAnalytics analytics = SuproneApplication.getFirebaseAnalytics();
        String simpleName = IntroductionDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        ViewUtils.logScreenView(analytics, simpleName);
        // attachToRoot is false, so the DialogFragment attaches the view itself.
        return layoutInflater.inflate(R.layout.fragment_dialog_introduction, viewGroup, false);
    }

    // looks each view up once by id and keeps it until the cache is cleared
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        // While getView() is null this returns null and stores nothing, so a later call retries.
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops references to the destroyed view tree, so a recreated view
        // gets fresh lookups instead of stale views.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Does the same clearing as onDestroyView, without the lifecycle call.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The default window background is replaced by a transparent one.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Intrinsics.checkNotNullExpressionValue(window, "it");
                // The window is configured in onStart, after the dialog's window exists. The
                // changes only take effect when setAttributes is called at the end.
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Half-strength dimming of whatever lies behind the dialog.
                attributes.dimAmount = 0.5f;
                window.getDecorView().setPadding(0, 0, 0, 0);
                // With padding removed the window fills the screen edge to edge.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Anchoring at the bottom pairs with the bottom animation style used for showing
                // and hiding.
                attributes.gravity = Gravity.BOTTOM;
                attributes.windowAnimations = R.style.BottomDialogAnimation;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment does.
        ViewModel viewModel = new ViewModelProvider(this).get(IntroductionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ionViewModel::class.java)");
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // When the arguments or the "Entity" entry are missing, none of the labels are filled
            // and the channel name gets no listener. The play and cover listeners below are still
            // attached.
            Serializable serializable = bundle2.getSerializable("Entity");
            if (serializable != null) {
                this.entity = (Entity) serializable;
                // findCachedView can return null if the layout lacks the id, and the check that
                // follows then throws.
                TextView textView = (TextView) findCachedView(ViewId.currentProgramTitleLabel);
                Intrinsics.checkNotNullExpressionValue(textView, "currentProgramTitleLabel");
                textView.setText(this.entity.getTitle());
                TextView textView2 = (TextView) findCachedView(ViewId.channelNameLabel);
                Intrinsics.checkNotNullExpressionValue(textView2, "channelNameLabel");
                Campaign campaign = this.entity.getCampaign();
                // A missing campaign leaves the channel name empty instead of failing.
                textView2.setText(campaign != null ? campaign.getTitle() : null);
                TextView textView3 = (TextView) findCachedView(ViewId.channelDescriptionLabel);
                Intrinsics.checkNotNullExpressionValue(textView3, "channelDescriptionLabel");
                Campaign campaign2 = this.entity.getCampaign();
                Author author;
                // The description comes from the campaign's author, and is null when either the
                // campaign or the author is absent.
                textView3.setText((campaign2 == null || (author = campaign2.getAuthor()) == null) ? null : author.getDescription());
                TextView textView4 = (TextView) findCachedView(ViewId.programDateLabel);
                Intrinsics.checkNotNullExpressionValue(textView4, "programDateLabel");
                // The publish time is rendered as year/month/day with slashes, for example 2-digit
                // month and day after a 4-digit year.
                textView4.setText(ViewUtils.formatDate(this.entity.getPublishedTime(), "yyyy/MM/dd"));
                TextView textView5 = (TextView) findCachedView(ViewId.programDescriptionLabel);
                Intrinsics.checkNotNullExpressionValue(textView5, "programDescriptionLabel");
                textView5.setText(this.entity.getDescription());
                ImageView imageView = (ImageView) findCachedView(ViewId.programIcon);
                Intrinsics.checkNotNullExpressionValue(imageView, "programIcon");
                Campaign campaign3 = this.entity.getCampaign();
                ViewUtils.loadImage(imageView, campaign3 != null ? campaign3.getImage() : null, 2131231003);
                ImageView imageView2 = (ImageView) findCachedView(ViewId.channelIcon);
                Intrinsics.checkNotNullExpressionValue(imageView2, "channelIcon");
                Campaign campaign4 = this.entity.getCampaign();
                // Both the program icon and the channel icon show the campaign image.
                ViewUtils.loadImage(imageView2, campaign4 != null ? campaign4.getImage() : null, 2131231003);
                BookMarkView bookMarkView = (BookMarkView) findCachedView(ViewId.bookMarkView);
                bookMarkView.withEntity(this.entity);
                bookMarkView.isCampaign = true;
                // The icon is refreshed last, after both the entity and the campaign flag have
                // been set on the view.
                bookMarkView.updateIcon();
                ((TextView) findCachedView(ViewId.channelNameLabel)).setOnClickListener(new ChannelClickListener(this.entity));
            }
        }
        ((ImageView) findCachedView(ViewId.playProgramIcon)).setOnClickListener(new PlayButtonClickListener(this));
        // A tap on the cover view outside the content calls dismiss through DismissClickListener.
        findCachedView(ViewId.blockCoverView).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Left empty: this fragment sets up its views in onViewCreated instead.
     */
    @Override
    public void initViews() {
    }
}
