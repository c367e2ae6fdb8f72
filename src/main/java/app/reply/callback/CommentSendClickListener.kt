/*
 * Handles the two tappable controls of the child-reply dialog. Mode 0 flips a comment's lock flag
 * and refreshes its icon, and mode 1 posts the typed text as a child comment. The lock flag sits
 * in a view tag: toggleLock writes it on the clicked view, and send reads it from lockCommentImg.
 * The two agree only when the mode 0 listener is attached to that image. Both modes read views and
 * view models straight from the fragment, so its binding must exist when a click arrives.
 */
package app.reply.callback

import androidx.lifecycle.viewModelScope
import app.util.ViewUtils
import android.view.View
import app.reply.model.postChildComment
import kotlinx.coroutines.launch
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo

class CommentSendClickListener(
    private val mode: Int,
    private val fragment: ReplyChildDialogFragment
) : View.OnClickListener {
    /**
     * Any mode value other than 0 or 1 is ignored.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> toggleLock(v!!)
            1 -> send()
        }

    }

    // The lock flag is kept as a Boolean in the clicked view's tag
    private fun toggleLock(view: View) {
        // Throws if the tag is null or not a Boolean, so the tag must be set before the first tap.
        val lock = view.tag as Boolean
        view.tag = !lock
        fragment.viewBinding.apply {
            ViewUtils.updateLockIcon(lockCommentImg)
        }

    }

    private fun send() {
        val replyChildViewModel = fragment.replyChildViewModel
        val postId = fragment.data.id
        val viewBinding = fragment.viewBinding
        val replyApiViewModel = fragment.replyApiViewModel

        // A null child view model stops sending with an exception; otherwise the context comes
        // from the send button.
        val context = replyChildViewModel?.let {
            viewBinding.sendCommentImg.context
        } ?: throw  NullPointerException()
        val comment = viewBinding.replyEditText.text.toString()
        // Only the exact empty string is rejected, so text made only of whitespace is still
        // posted.
        if (comment != "") {
            val lock = viewBinding.lockCommentImg.tag as Boolean
            val commentBo = CommentBo(comment, lock)
            // Posts the comment in the background
            replyApiViewModel.viewModelScope.launch {
                replyApiViewModel.postChildComment(postId, commentBo)
            }
            // The field is cleared right after the launch, without waiting for the post to finish.
            viewBinding.replyEditText.setText("")
        } else {
            ViewUtils.showMessage(viewBinding.root, context.getString(R.string.comment_can_not_null))
        }
        // Scrolls to the top in both branches, even when nothing was sent.
        fragment.viewBinding.apply {
            replyChildRecyclerView.scrollToPosition(0)
        }
    }
}
