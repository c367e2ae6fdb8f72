/*
 * Keeps the main screen in step with the bottom navigation. The selected item's order is stored as
 * the activity's current position, used as the ViewPager2 page index and used to choose the title,
 * so menu orders must match page indices.
 */
package app.main.listener;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        this.activity.currentPosition = menuItem.getOrder();
        ViewPager2 viewPager2 = MainActivity.getViewBinding(this.activity).mainViewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.mainViewPager");
        viewPager2.setCurrentItem(menuItem.getOrder());
        TextView textView = MainActivity.getViewBinding(this.activity).titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.titleLabel");
        // Order 0 shows the activity's titleText, and any other order shows the menu item's own
        // title. For example, an item with order 2 moves to page 2 and shows that item's title.
        textView.setText(menuItem.getOrder() == 0 ? this.activity.titleText : menuItem.getTitle());
        return true;
    }
}
