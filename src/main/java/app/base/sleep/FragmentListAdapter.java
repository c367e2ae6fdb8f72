package app.base.sleep;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import v.z.c.j;

public final class FragmentListAdapter extends FragmentStateAdapter {


    public final List<Fragment> fragments;


    public FragmentListAdapter(List<? extends Fragment> fragmentList, z.l.a.h fragmentManager, z.n.f lifecycle) {
        super(fragmentManager, lifecycle);
        j.e(fragmentList, "fragmentList");
        j.e(fragmentManager, "fragmentManager");
        j.e(lifecycle, "lifecycle");
        // Stores the given list without copying, so later changes to it change what A and f
        // return.
        fragments = (List<Fragment>) fragmentList;
    }

    @Override
    public Fragment A(int position) {
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int f() {
        return fragments.size();
    }

}
