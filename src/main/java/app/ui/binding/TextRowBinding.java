/*
 * Holds a LinearLayout root and one TextView, which both label and postCardLikeLabel refer to.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextRowBinding {

    public final LinearLayout rootView;
    public final TextView label;
    public final TextView postCardLikeLabel;

    public TextRowBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.label = textView;
        this.postCardLikeLabel = textView;
    }

}
