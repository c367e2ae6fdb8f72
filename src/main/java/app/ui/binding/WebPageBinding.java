/*
 * Keeps a label and a StanPageWebView from a fifteen-view card layout; the root and the remaining
 * views are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.StanPageWebView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

public final class WebPageBinding {

    public final TextView label;

    public final StanPageWebView webPage;

    public WebPageBinding(LinearLayout linearLayout,
                          BookMarkView bookMarkView, View view, LikeView likeView,
                          ImageView imageView, ImageView imageView2, TextView textView,
                          CustomFileListView customFileListView, ImageView imageView3,
                          TextView textView2, TextView textView3, ImageView imageView4,
                          TextView textView4, StanPageWebView stanPageWebView, View view2) {

        // label is textView4, the fourth and last TextView, placed right before the web page view.
        this.label = textView4;
        this.webPage = stanPageWebView;
    }


}
