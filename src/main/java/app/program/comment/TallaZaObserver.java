/*
 * Observes an entity resource for TallaZaActivity and builds the activity's paged detail screen.
 * When the status has ordinal 0 and carries data, it binds the entity to the activity and builds
 * five pages: posts with the pinned post, audios, videos, the description content and ratings
 * comments. It then installs these pages in the ViewPager2 and links them to tabs through
 * TabLayoutMediator. Ordinal 1 shows an error snackbar. Every status then dismisses the loading
 * dialog and stops the swipe-refresh spinner.
 */
package app.program.comment;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Rating;
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity;
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.base.FragmentListAdapter;
import app.home.adapter.CardListAdapter;
import app.home.diff.DiffCallback;
import app.ui.binding.ActivityTallaZaBinding;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TallaZaObserver<T> implements Observer {
    /**
     * Activity whose bindings, view model, dialog and pager this observer reads and updates; it is
     * set once in the constructor.
     */
    public final TallaZaActivity activity;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        // The value is cast to Resource, and any other type throws ClassCastException. The status
        // ordinal picks the branch: 0 builds the pages, 1 shows an error, and any other value goes
        // straight to the shared cleanup.
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ConstraintLayout constraintLayout = TallaZaActivity.getViewBinding(this.activity).root;
                // The error snackbar is anchored to the activity root and is given the whole
                // resource.
                ViewUtils.showErrorSnackBar(constraintLayout, "viewBinding.root", resource, constraintLayout);
            }
        } else {
            Entity entity = (Entity) resource.getData();
            // A status-0 resource with null data builds nothing, but it still falls through to the
            // cleanup below.
            if (entity != null) {
                TallaZaActivity.bindEntity(this.activity, entity);
                TallaZaActivity tallaZaActivity = this.activity;
                // Each of these viewModel checks throws an uninitialized-property exception if the
                // activity has not set its view model; the value is not otherwise used here.
                if (tallaZaActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(entity, "campaign");
                String postsApi = entity.getEntries().getPosts().getApi();
                Fragment[] fragmentArr = new Fragment[5];
                // Missing API URLs become an empty string, so each page fragment always receives a
                // non-null URL.
                if (postsApi == null) {
                    postsApi = "";
                }
                // Page 0 lists posts and receives the entity's pinned post; page 2 below reuses
                // the same fragment type for videos, with null passed for the pinned post.
                fragmentArr[0] = PinnedPostListFragment.newInstance(postsApi, new CardListAdapter(new DiffCallback(), false, false, false, false, 28), entity.getPinnedPost());
                if (tallaZaActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(entity, "campaign");
                String audiosApi = entity.getEntries().getAudios().getApi();
                if (audiosApi == null) {
                    audiosApi = "";
                }
                Intrinsics.checkNotNullParameter(audiosApi, "apiUrl");
                // Page 1 lists audios. Its URL is passed in the fragment arguments under ApiUrl
                // rather than through the constructor, which only takes the true flag.
                ProgramPageListFragment programPageListFragment = new ProgramPageListFragment(true);
                Bundle audiosArgs = new Bundle();
                audiosArgs.putString("ApiUrl", audiosApi);
                programPageListFragment.setArguments(audiosArgs);
                fragmentArr[1] = programPageListFragment;
                if (tallaZaActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(entity, "campaign");
                String videosApi = entity.getEntries().getVideos().getApi();
                if (videosApi == null) {
                    videosApi = "";
                }
                fragmentArr[2] = PinnedPostListFragment.newInstance(videosApi, new CardListAdapter(new DiffCallback(), false, false, false, false, 28), null);
                if (tallaZaActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(entity, "campaign");
                String content = entity.getContent();
                if (content == null) {
                    content = "";
                }
                // Page 3 gets the entity content under the Url argument, with null content turned
                // into an empty string, and is given the activity's webViewListener as its scroll
                // listener.
                CustomWebView.OnScrollListener onScrollListener = tallaZaActivity.webViewListener;
                Intrinsics.checkNotNullParameter(content, "url");
                Intrinsics.checkNotNullParameter(onScrollListener, "onWebViewScrollListener");
                DetailedDescriptionFragment detailedDescriptionFragment = new DetailedDescriptionFragment(onScrollListener);
                Bundle descriptionArgs = new Bundle();
                descriptionArgs.putString("Url", content);
                detailedDescriptionFragment.setArguments(descriptionArgs);
                fragmentArr[3] = detailedDescriptionFragment;
                // Page 4 takes the rating, the ratings API URL, the activity's campaignId and the
                // backer flag. A null rating or campaignId fails the null checks below with a
                // NullPointerException, while a null ratings URL becomes an empty string.
                Rating rating = entity.getRating();
                if (tallaZaActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(entity, "campaign");
                String ratingsApi = entity.getEntries().getRatings().getApi();
                if (ratingsApi == null) {
                    ratingsApi = "";
                }
                String campaignId = tallaZaActivity.campaignId;
                boolean isBacker = entity.isBacker();
                Intrinsics.checkNotNullParameter(rating, "rating");
                Intrinsics.checkNotNullParameter(ratingsApi, "apiUrl");
                Intrinsics.checkNotNullParameter(campaignId, "campaignId");
                Fragment commentFragment = new CommentFragment();
                Bundle commentArgs = new Bundle();
                commentArgs.putString("ApiUrl", ratingsApi);
                commentArgs.putString("CampaignId", campaignId);
                commentArgs.putSerializable("Rating", rating);
                commentArgs.putBoolean("IsBacker", isBacker);
                commentFragment.setArguments(commentArgs);
                fragmentArr[4] = commentFragment;
                // The five fragments keep their array order, so the page positions are 0 posts, 1
                // audios, 2 videos, 3 description and 4 comments. FragmentListAdapter hosts them
                // with the activity's fragment manager and lifecycle.
                List fragmentList = CollectionsKt.listOf(fragmentArr);
                FragmentManager fragmentManager = tallaZaActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                Lifecycle lifecycle = tallaZaActivity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(fragmentList, fragmentManager, lifecycle);
                ActivityTallaZaBinding activityTallaZaBinding2 = tallaZaActivity.viewBinding;
                if (activityTallaZaBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }
                ViewPager2 viewPager2 = activityTallaZaBinding2.tallaZaViewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.tallaZaViewPager");
                // An offscreen page limit of 1 keeps one neighbouring page created on each side;
                // for example, from page 2, pages 1 and 3 stay alive while 0 and 4 may be
                // released.
                viewPager2.setOffscreenPageLimit(1);
                ActivityTallaZaBinding activityTallaZaBinding3 = tallaZaActivity.viewBinding;
                if (activityTallaZaBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }
                ViewPager2 viewPager22 = activityTallaZaBinding3.tallaZaViewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager22, "viewBinding.tallaZaViewPager");
                viewPager22.setAdapter(fragmentListAdapter);
                // Tab titles come from the program_pages_list_tab array and are handed to
                // ProgramTabConfigurator, which the mediator calls for each page position.
                String[] stringArray = tallaZaActivity.getResources().getStringArray(R.array.program_pages_list_tab);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026y.program_pages_list_tab)");
                ActivityTallaZaBinding activityTallaZaBinding4 = tallaZaActivity.viewBinding;
                if (activityTallaZaBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }
                TabLayout tabLayout = activityTallaZaBinding4.tabLayout;
                tabLayout.addOnTabSelectedListener(new ProgramTabSelectedListener());
                ActivityTallaZaBinding activityTallaZaBinding5 = tallaZaActivity.viewBinding;
                if (activityTallaZaBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }
                TabLayout tabLayout2 = activityTallaZaBinding5.tabLayout;
                ViewPager2 viewPager23 = activityTallaZaBinding5.tallaZaViewPager;
                // attach() builds the tabs from the adapter already set on the pager, so it must
                // come after setAdapter; TabLayoutMediator throws if the pager has no adapter when
                // attached.
                new TabLayoutMediator(tabLayout2, viewPager23, new ProgramTabConfigurator(stringArray)).attach();
            }
        }
        // Runs for every status, including the unhandled ordinals. It dismisses the loading dialog
        // and ends the swipe-refresh animation, so neither stays on screen after a response.
        TallaZaActivity.getLoadingDialog(this.activity).dismissSafely();
        ActivityTallaZaBinding viewBinding = TallaZaActivity.getViewBinding(this.activity);
        SwipeRefreshLayout swipeRefreshLayout = viewBinding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "viewBinding.refreshLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    public TallaZaObserver(TallaZaActivity tallaZaActivity) {
        this.activity = tallaZaActivity;
    }
}
