/*
 * Observer on the search API entries that turns a loaded SearchEntries into four pages in the
 * result dialog's view pager. It builds the page fragments and wraps them in a FragmentListAdapter
 * tied to the dialog's child fragment manager and lifecycle. It sets that adapter on the pager,
 * adds the tab colouring listener, and attaches a TabLayoutMediator that labels each tab through
 * SearchTabConfigurator.
 */
package app.search.dialog;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.search.response.SearchEntries;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.base.FragmentListAdapter;
import app.program.comment.ProgramListFragment;
import app.search.fetch.SearchResultViewModel;

import app.util.ViewUtils;

/**
 * Builds the result pages and their tabs on data, or shows the error message on the root
 * view. Status ordinals other than 0 and 1 are ignored.
 */
public final class SearchResultObserver<T> implements Observer {
    public final SearchResultDialogFragment dialog;

    @Override
    public void onChanged(Object it) {
        Resource resource = (Resource) it;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                LinearLayout root = this.dialog.viewBinding.getRoot();
                ViewUtils.showMessage(root, resource.getMessage());
            }
        } else {
            SearchEntries searchEntries = (SearchEntries) resource.getData();
            // A success status with null data leaves the pager and tabs untouched.
            if (searchEntries != null) {
                SearchResultDialogFragment dialog = this.dialog;
                // Titles are matched to pages by index, so the array needs an entry for each of
                // the four pages, in the order posts, campaigns, audios, videos.
                String[] tabList = dialog.getResources().getStringArray(R.array.search_result_list_tab);
                ArrayList fragmentList = new ArrayList<>();
                SearchResultViewModel viewModel = dialog.viewModel;

                // One page each for posts, campaigns, audios and videos.
                fragmentList.add(viewModel.newResultPage(searchEntries.getPosts().getApi()));
                String apiUrl = searchEntries.getCampaigns().getApi();
                // Campaigns use a ProgramListFragment that receives its API URL in a bundle under
                // "ApiUrl". The other three pages come from newResultPage.
                Fragment fragment = new ProgramListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ApiUrl", apiUrl);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                fragmentList.add(viewModel.newResultPage(searchEntries.getAudios().getApi()));
                fragmentList.add(viewModel.newResultPage(searchEntries.getVideos().getApi()));

                FragmentManager manager = dialog.getChildFragmentManager();
                Lifecycle lifecycle = dialog.getLifecycle();
                // Using the dialog's child fragment manager makes the page fragments children of
                // the dialog rather than of its host.
                FragmentListAdapter pagerAdapter = new FragmentListAdapter(fragmentList, manager, lifecycle);

                ViewPager2 pager = dialog.viewBinding.searchResultViewPager;
                // A limit of 1 keeps one page on each side of the visible page created and laid
                // out.
                pager.setOffscreenPageLimit(1);

                pager = dialog.viewBinding.searchResultViewPager;
                pager.setAdapter(pagerAdapter);
                TabLayout tabLayout = dialog.viewBinding.searchResultTabLayout;
                SearchTabSelectedListener listener = new SearchTabSelectedListener();
                tabLayout.addOnTabSelectedListener(listener);

                tabLayout = dialog.viewBinding.searchResultTabLayout;
                pager = dialog.viewBinding.searchResultViewPager;
                SearchTabConfigurator configurator = new SearchTabConfigurator(tabList);
                (new TabLayoutMediator(tabLayout, pager, configurator)).attach();
            }
        }

    }

    public SearchResultObserver(SearchResultDialogFragment dialog) {
        this.dialog = dialog;
    }
}
