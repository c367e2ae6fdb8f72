/*
 * Handles the result of posting a reply: on status ordinal 0 with data it passes the ReplySuccess
 * to the fragment's onPostReplySuccessCallBack, shows the sent message and closes the fragment,
 * and on ordinal 1 it shows the resource message. The loading dialog is dismissed in all cases.
 */
package app.program.comment;

import androidx.lifecycle.Observer;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplySuccess;

import app.util.ViewUtils;

// 发表评论结果
public final class ReplyResultObserver<T> implements Observer<Resource> {
    public final CommentPageFragment fragment;

    public ReplyResultObserver(CommentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource resource) {
        // 0: 成功, 1: 失败
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            ReplySuccess data = (ReplySuccess) resource.getData();
            if (data != null) {
                fragment.onPostReplySuccessCallBack.invoke(data);
                ViewUtils.showMessage(fragment.viewBinding.getRoot(), fragment.getString(R.string.comment_send_success));
                // The fragment closes only after the callback and the message, and a success with
                // null data leaves it open.
                fragment.dismiss();
            }
        } else if (ordinal == 1) {
            ViewUtils.showMessage(fragment.viewBinding.getRoot(), resource.getMessage());
        }
        fragment.loadingDialogFragment.dismiss();
    }
}
