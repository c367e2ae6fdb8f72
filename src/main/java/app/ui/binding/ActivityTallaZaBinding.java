/*
 * Wraps the programme page layout. inflate creates the view tree detached, and the public
 * constructor also accepts any already inflated root. Each view is looked up with findViewById and
 * left unchecked, so a field is null when its id is not under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holder of the programme page's views (activity_talla_za): the header, the tabs and their pager.
 */
public final class ActivityTallaZaBinding {

    public final ConstraintLayout root;
    public final MotionLayout tallaZaMotionLayout;
    /**
     * This view, the back image and the share image are typed as plain View, so callers get only
     * View methods unless they cast.
     */
    public final View musicView;
    public final View tallaZaBackImg;
    public final TextView subscriptionPlanLabel;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView tallaZaCover;
    public final ImageView tallaZaAuthor;
    public final TextView tallaZaTitle;
    public final TextView titleLabel;
    public final TextView tallaZaCategory;
    public final BookMarkView tallaZaBookMarkView;
    public final View tallaZaShareImg;
    public final ViewPager2 tallaZaViewPager;
    // the view with id tallaZaTabLayout
    public final TabLayout tabLayout;

    public ActivityTallaZaBinding(View root) {
        // Throws ClassCastException unless the top-level view is a ConstraintLayout; the
        // MotionLayout is found below it by id.
        this.root = (ConstraintLayout) root;
        // findViewById is generic here, so each assignment casts to the field's type and throws
        // ClassCastException if the view with that id has a different class.
        this.tallaZaMotionLayout = root.findViewById(R.id.tallaZaMotionLayout);
        this.musicView = root.findViewById(R.id.musicView);
        this.tallaZaBackImg = root.findViewById(R.id.tallaZaBackImg);
        this.subscriptionPlanLabel = root.findViewById(R.id.subscriptionPlanLabel);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.tallaZaCover = root.findViewById(R.id.tallaZaCover);
        this.tallaZaAuthor = root.findViewById(R.id.tallaZaAuthor);
        this.tallaZaTitle = root.findViewById(R.id.tallaZaTitle);
        this.titleLabel = root.findViewById(R.id.titleLabel);
        this.tallaZaCategory = root.findViewById(R.id.tallaZaCategory);
        this.tallaZaBookMarkView = root.findViewById(R.id.tallaZaBookMarkView);
        this.tallaZaShareImg = root.findViewById(R.id.tallaZaShareImg);
        this.tallaZaViewPager = root.findViewById(R.id.tallaZaViewPager);
        this.tabLayout = root.findViewById(R.id.tallaZaTabLayout);
    }

    public static ActivityTallaZaBinding inflate(LayoutInflater layoutInflater) {
        // Null parent with attachToParent false: the caller attaches root itself.
        return new ActivityTallaZaBinding(layoutInflater.inflate(R.layout.activity_talla_za, null, false));
    }
}
