/*
 * Binds the user-info edit screen. inflate inflates the layout with no parent and then resolves
 * each of fourteen ids through find, which throws as soon as one is absent. The constructor keeps
 * the root and six of the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * Maps by position: the first two ImageViews go to backImage and changeUserInfoIcon, the third
 * to icon, the second TextView to label, and the EditText to inputField.
 */
public final class FormBinding {

    public final ConstraintLayout rootView;
    public final ImageView backImage;
    public final ImageView changeUserInfoIcon;

    public final Button submitButton;

    public final TextView label;

    public final ImageView icon;

    public final EditText inputField;

    /**
     * The dividers, the guideline, the card and three of the four TextViews are accepted and
     * dropped.
     */
    public FormBinding(ConstraintLayout constraintLayout,
                       ImageView imageView, ImageView imageView2,
                       View view, View view2, View view3,
                       Guideline guideline,
                       Button button, CardView cardView, TextView textView,
                       TextView textView2, ImageView imageView3, TextView textView3,
                       TextView textView4, EditText editText) {
        this.rootView = constraintLayout;
        this.backImage = imageView;
        this.changeUserInfoIcon = imageView2;

        // submitButton comes from saveUserInfoBtn.
        this.submitButton = button;
        // label is the view under userEmailValue, and icon below is the view under userIcon.
        this.label = textView2;

        this.icon = imageView3;

        // inputField comes from userNameValue, the last lookup.
        this.inputField = editText;
    }

    // Inflates activity_user_info; every view is looked up by id in constructor order.
    public static FormBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_user_info, null, false);
        // Java evaluates arguments left to right, so when several ids are missing the exception
        // names the earliest one in this list; if both divider17 and userIcon are absent,
        // divider17 is reported.
        return new FormBinding((ConstraintLayout) root, find(root, R.id.UsetInfoBackImg), find(root, R.id.changeUserInfoIcon),
                find(root, R.id.divider16), find(root, R.id.divider17), find(root, R.id.divider18), find(root, R.id.guideline4),
                find(root, R.id.saveUserInfoBtn), find(root, R.id.userCardView), find(root, R.id.userEmailTitle),
                find(root, R.id.userEmailValue), find(root, R.id.userIcon), find(root, R.id.userInfoTitleLabel),
                find(root, R.id.userNameTitle), find(root, R.id.userNameValue));
    }

    // Throws with the resource name of a required view that is missing.
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the constructor parameter, so a view of another class at this id
        // fails with ClassCastException at the call rather than with this message.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

}
