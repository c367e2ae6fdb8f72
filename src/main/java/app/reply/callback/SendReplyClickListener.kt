/*
 * When send is clicked, this posts the entity id, the edited text and the private flag to
 * ReplyEvents.editEvents and then dismisses the dialog. In the adapter, only the row showing that
 * id passes the event on to the edit listener.
 */
package app.reply.callback

import android.view.View
import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo
import kotlinx.coroutines.launch

/**
 * When user done editContent after enter content, click here to send.
 */
class SendReplyClickListener(private val fragment: EditReplyDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.launch {
            val content = fragment.viewBinding.editReply.text.toString()
            val isPrivate = fragment.viewBinding.lockCommentImg.tag as Boolean
            // send is a suspending call, which is why it runs inside the fragment's coroutine, and
            // the dialog is dismissed only after it returns.
            ReplyEvents.editEvents.send(fragment.data.id to CommentBo(
                content,
                isPrivate
            ))
            fragment.dismissSafely()
        }
    }
}
