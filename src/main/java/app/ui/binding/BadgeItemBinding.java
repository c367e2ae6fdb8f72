/*
 * Keeps three views of a card row whose constructor takes eighteen views; the other fifteen,
 * including the leading LinearLayout, are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

public final class BadgeItemBinding {

    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final ImageView badgeImage;

    public BadgeItemBinding(LinearLayout linearLayout, BookMarkView bookMarkView,
                            View view, LikeView likeView, ImageView imageView,
                            ImageView imageView2, ImageView imageView3, TextView textView,
                            CustomFileListView customFileListView, ImageView imageView4,
                            TextView textView2, TextView textView3, ImageView imageView5,
                            TextView textView4, TextView textView5, ConstraintLayout constraintLayout,
                            ImageView imageView6, View view2) {
        // iconImage is the first ImageView argument, the fifth parameter overall.
        this.iconImage = imageView;
        // rootView is the ConstraintLayout near the end of the list, not the leading LinearLayout.
        this.rootView = constraintLayout;
        // badgeImage is the sixth and last ImageView argument.
        this.badgeImage = imageView6;
    }


}
