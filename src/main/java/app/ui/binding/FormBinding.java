package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Maps by position: the first two ImageViews go to image1 and image2, the third to icon, the
 * second TextView to label, and the EditText to inputField.
 */
public final class FormBinding {

    public final ConstraintLayout rootView;
    public final ImageView image1;
    public final ImageView image2;

    public final Button submitButton;

    public final TextView label;

    public final ImageView icon;

    public final EditText inputField;

    public FormBinding(ConstraintLayout constraintLayout,
                       ImageView imageView, ImageView imageView2,
                       View view, View view2, View view3,
                       Guideline guideline,
                       Button button, CardView cardView, TextView textView,
                       TextView textView2, ImageView imageView3, TextView textView3,
                       TextView textView4, EditText editText) {
        this.rootView = constraintLayout;
        this.image1 = imageView;
        this.image2 = imageView2;

        this.submitButton = button;
        this.label = textView2;

        this.icon = imageView3;

        this.inputField = editText;
    }

}
