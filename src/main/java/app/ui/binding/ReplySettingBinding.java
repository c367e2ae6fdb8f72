/*
 * Binds an already inflated reply options view: bind passes it to the private constructor, which
 * casts it to ConstraintLayout and finds the four labels and the divider through
 * ViewBindings.find. A missing id therefore throws when bind is called, not later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * Views of fragment_dialog_reply_setting: the edit, report, block and cancel labels.
 */
public final class ReplySettingBinding {

    public final ConstraintLayout root;
    public final TextView editReplyLabel;
    public final TextView reportReplyLabel;
    public final View dividerLine;
    public final TextView addBlockListLabel;
    public final TextView cancleLabel;

    private ReplySettingBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.editReplyLabel = ViewBindings.find(view, R.id.editReplyLabel);
        this.reportReplyLabel = ViewBindings.find(view, R.id.reportReplyLabel);
        this.dividerLine = ViewBindings.find(view, R.id.dividerLine);
        this.addBlockListLabel = ViewBindings.find(view, R.id.addBlockListLabel);
        this.cancleLabel = ViewBindings.find(view, R.id.cancleLabel);
    }

    /**
     * The view must be the layout's top view, because the constructor casts it to
     * ConstraintLayout.
     */
    public static ReplySettingBinding bind(View view) {
        return new ReplySettingBinding(view);
    }
}
