package app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import v.v.n;
import v.z.c.j;

import z.l.a.h;
import z.n.f;

public final class PhotoPagerAdapter extends FragmentStateAdapter {
    /**
     * Replaced as a whole list. A and f both read it, so a position must be below
     * fragments.size(), or get throws IndexOutOfBoundsException.
     */
    public List<? extends Fragment> fragments = n.g;

    public PhotoPagerAdapter(h fragmentManager, f lifecycle) {
        super(fragmentManager, lifecycle);
        j.e(fragmentManager, "fragmentManager");
        j.e(lifecycle, "lifecycle");
    }

    @Override
    public Fragment A(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int f() {
        return this.fragments.size();
    }
}
