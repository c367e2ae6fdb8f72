package app.reply.callback

import android.view.View
import app.util.ViewUtils

/**
 * User can click on lock icon to set reply to be private or not.
 */
class LockCommentClickListener(private val fragment: EditReplyDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must already hold a Boolean, or this cast throws.
        val tag = v.tag as Boolean
        v.tag = !tag
        // The icon is redrawn from the tag just flipped.
        fragment.viewBinding.lockCommentImg.let { ViewUtils.updateLockIcon(it) }
    }
}
