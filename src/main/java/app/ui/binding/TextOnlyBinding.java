/*
 * Keeps one label from a fifteen-view card layout and drops every other argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

public final class TextOnlyBinding {

    public final TextView label;

    public TextOnlyBinding(LinearLayout linearLayout,
                           BookMarkView bookMarkView, View view, LikeView likeView,
                           ImageView imageView, ImageView imageView2, TextView textView,
                           CustomFileListView customFileListView, ImageView imageView3,
                           TextView textView2, TextView textView3, ImageView imageView4,
                           TextView textView4, TextView textView5, View view2) {

        // label is textView5, the fifth and last TextView, passed just before the trailing View.
        this.label = textView5;
    }

}
