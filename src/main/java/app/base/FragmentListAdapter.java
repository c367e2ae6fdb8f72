/*
 * Serves a list of fragments to a ViewPager2. createFragment returns the fragment stored at the
 * requested position, and getItemCount reports the list's size.
 */
package app.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {


    public final List<Fragment> fragments;


    public FragmentListAdapter(List<? extends Fragment> fragmentList, androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Each argument is checked with Kotlin's Intrinsics, which throws if any is null. The
        // super call has already run with the same manager and lifecycle.
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Stores the given list without copying, so later changes to it change what createFragment and getItemCount
        // return.
        fragments = (List<Fragment>) fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than a new fragment. A position outside
        // 0..size-1 throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
