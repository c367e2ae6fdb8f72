/*
 * Holds the search result dialog's views under a LinearLayout root: an action bar with a back
 * image and title label, a TabLayout and a ViewPager2. There is no inflate method, so whoever
 * builds it passes in views it has already found, and the constructor only stores them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The search result dialog's views, found by the dialog itself: action bar with back image and
 * title, the tab strip and the pager.
 */
public final class FragmentDialogSearchResultBinding {

    private final LinearLayout rootView;

    public final ConstraintLayout searchResultActionBar;
    public final ImageView searchResultBackImg;
    public final TabLayout searchResultTabLayout;
    public final TextView searchResultTitleLabel;
    public final ViewPager2 searchResultViewPager;

    /**
     * Arguments are stored as given, with no null checks, so a missing view shows up only when a
     * caller first uses its field.
     */
    public FragmentDialogSearchResultBinding(LinearLayout rootView, ConstraintLayout searchResultActionBar,
                                             ImageView searchResultBackImg, TabLayout searchResultTabLayout,
                                             TextView searchResultTitleLabel, ViewPager2 searchResultViewPager) {
        this.rootView = rootView;
        this.searchResultActionBar = searchResultActionBar;
        this.searchResultBackImg = searchResultBackImg;
        this.searchResultTabLayout = searchResultTabLayout;
        this.searchResultTitleLabel = searchResultTitleLabel;
        this.searchResultViewPager = searchResultViewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
