/*
 * Supplies a ViewPager2 with fragments from a list the caller sets. Each page position returns the
 * fragment at that index, and the page count is the list size.
 */
package app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class PhotoPagerAdapter extends FragmentStateAdapter {
    /**
     * Replaced as a whole list. createFragment and getItemCount both read it, so a position must be below
     * fragments.size(), or get throws IndexOutOfBoundsException.
     */
    public List<? extends Fragment> fragments = CollectionsKt.emptyList();

    public PhotoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    /**
     * This setter does not notify the adapter. A new list reaches the pager only if it is set
     * before the adapter is used, or if a notify call follows.
     */
    public final void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
