/*
 * Holds the button and one image from a nineteen-view card layout; no root view is stored in this
 * holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

public final class ButtonRowBinding {

    public final Button button;
    public final ImageView image;

    public ButtonRowBinding(LinearLayout linearLayout, BookMarkView bookMarkView,
                            View view, LikeView likeView, LinearLayout linearLayout2,
                            ImageView imageView, Button button, ImageView imageView2,
                            TextView textView, CustomFileListView customFileListView,
                            ImageView imageView3, ImageView imageView4, TextView textView2,
                            TextView textView3, ImageView imageView5, TextView textView4,
                            ConstraintLayout constraintLayout, ImageView imageView6, View view2) {

        // The only Button argument, seventh in the list.
        this.button = button;
        // image is imageView6, the ImageView passed after the ConstraintLayout, not the first
        // ImageView.
        this.image = imageView6;

    }

}
