/*
 * Handles a tap on the write-comment button: for a backer it shows a CommentPageFragment on the
 * child fragment manager, passing campaignId under the "UserId" key and a ReplySuccessHandler that
 * refreshes the rating and reply lists after posting. For anyone else it only shows the
 * is_not_backer message.
 */
package app.program.comment;

import android.os.Bundle;

import com.dalvovel.dalvovel_suprone_android.R;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 发表评论点击回调
public final class WriteCommentClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final CommentFragment fragment;

    public WriteCommentClickHandler(CommentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (fragment.isBacker) {
            String campaignId = fragment.campaignId;
            CommentPageFragment commentPageFragment = new CommentPageFragment(new ReplySuccessHandler(this));
            Bundle bundle = new Bundle();
            bundle.putString("UserId", campaignId);
            commentPageFragment.setArguments(bundle);
            commentPageFragment.show(fragment.getChildFragmentManager(), commentPageFragment.getTag());
        } else {
            ViewUtils.showMessage(fragment.requireView(), fragment.getString(R.string.is_not_backer));
        }
        return Unit.INSTANCE;
    }
}
