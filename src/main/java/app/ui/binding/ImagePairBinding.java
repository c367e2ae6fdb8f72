/*
 * Keeps two ImageViews out of an eighteen-view card layout and drops everything else, including
 * both layouts.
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

public final class ImagePairBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;

    public ImagePairBinding(LinearLayout linearLayout, BookMarkView bookMarkView,
                            View view, LikeView likeView, ImageView imageView,
                            ImageView imageView2, TextView textView,
                            CustomFileListView customFileListView, ImageView imageView3,
                            ImageView imageView4, TextView textView2,
                            TextView textView3, ImageView imageView5, TextView textView4,
                            TextView textView5, ImageView imageView6,
                            ConstraintLayout constraintLayout, View view2) {
        // leftImage is the fourth ImageView argument, the one after imageView3 and before
        // textView2.
        this.leftImage = imageView4;
        // rightImage is the sixth ImageView, passed just before the ConstraintLayout.
        this.rightImage = imageView6;
    }

}
