/*
 * Plain holder pairing a LinearLayout root with one ImageView; it does no lookup or inflation.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IconPairBinding {

    public final LinearLayout rootView;
    public final ImageView icon;

    public IconPairBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.icon = imageView;
    }


}
