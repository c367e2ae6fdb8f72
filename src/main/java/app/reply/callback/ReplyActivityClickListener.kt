/*
 * Handles the controls of the top-level reply screen by mode. Mode 0 closes the activity with a
 * slide-out animation, mode 1 flips the comment lock flag, and mode 2 posts the typed text as a
 * top-level comment on the activity's post. As in the child dialog, the lock state is a Boolean
 * view tag. send reads it from lockCommentImg, so the mode 1 listener must be attached to that
 * image for the two to agree.
 */
package app.reply.callback

import androidx.lifecycle.viewModelScope
import app.util.ViewUtils
import android.view.View
import app.reply.model.postComment
import kotlinx.coroutines.launch
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity

class ReplyActivityClickListener(
    private val mode: Int,
    private val activity: ReplyActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> back()
            1 -> toggleLock(v!!)
            2 -> send()
        }
    }

    private fun back() {
        val replyViewModel = activity.replyViewModel
            ?: throw NullPointerException()
        activity.apply {
            finish()
            // The transition is overridden right after finish so the slide-out replaces the
            // default closing animation.
            overridePendingTransition(R.anim.anim_no, R.anim.right_to_left_dialog_slid_out)
        }

    }

    // The lock flag is kept as a Boolean in the clicked view's tag
    private fun toggleLock(view: View) {
        // Throws if the tag is null or not a Boolean.
        val lock = view.tag as Boolean
        view.tag = !lock
        activity.viewBinding.apply {
            ViewUtils.updateLockIcon(lockCommentImg)
        }
    }

    private fun send() {

        val postId = activity.postId
        // With no post id, the tap is ignored entirely, including the scroll.
        if (postId != null) {
            val viewBinding = activity.viewBinding
            val replyApiViewModel = activity.replyApiViewModel

            val context = viewBinding.sendCommentImg.context
            val comment = viewBinding.replyEditText.text.toString()
            // Only the exact empty string is rejected; the field is cleared without waiting for
            // the post to finish.
            if (comment != "") {
                val lock = viewBinding.lockCommentImg.tag as Boolean
                val commentBo = CommentBo(comment, lock)
                // Posts the comment in the background
                replyApiViewModel.viewModelScope.launch {
                    replyApiViewModel.postComment(postId, commentBo)
                }
                viewBinding.replyEditText.setText("")
            } else {
                ViewUtils.showMessage(viewBinding.root, context.getString(R.string.comment_can_not_null))
            }
            activity.viewBinding.apply {
                // Scrolls to position 1 rather than 0, in both branches.
                replyRecyclerView.scrollToPosition(1)
            }
        }
    }

}
