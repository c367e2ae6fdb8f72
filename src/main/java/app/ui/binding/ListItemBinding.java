/*
 * Holds four views of a twenty-view list row layout; the leading LinearLayout root is not kept, so
 * the holder gives no access to the row's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

public final class ListItemBinding {

    public final ImageView icon;

    public final AudioStatusView statusView;
    public final LinearLayout container;

    public final TextView textLabel;

    public ListItemBinding(LinearLayout linearLayout, ImageView imageView,
                           AudioStatusView audioStatusView, TextView textView,
                           BookMarkView bookMarkView, CardView cardView,
                           View view, LikeView likeView, ImageView imageView2,
                           LinearLayout linearLayout2, ImageView imageView3,
                           TextView textView2, CustomFileListView customFileListView,
                           ImageView imageView4, TextView textView3, TextView textView4,
                           ImageView imageView5, TextView textView5, TextView textView6,
                           View view2) {
        // icon, statusView and textLabel come from the second, third and fourth arguments.
        this.icon = imageView;
        this.statusView = audioStatusView;
        // container is the second LinearLayout argument, not the first one that is given as the
        // root.
        this.container = linearLayout2;

        this.textLabel = textView;

    }

}
