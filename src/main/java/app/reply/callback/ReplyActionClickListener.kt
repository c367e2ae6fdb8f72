/*
 * Routes taps in the reply settings dialog by mode. Mode 0 only closes the dialog, mode 1 opens an
 * edit dialog for the selected reply, mode 2 starts a prefilled report email, and mode 3 shows a
 * confirmation dialog for blocking the reply's author. Every mode reads the reply text, the entity
 * or the host activity from the settings fragment. Modes 0 to 2 close that fragment with
 * dismissSafely after acting. Mode 3 leaves the fragment open and gives the new alert to
 * BlockAuthorClickListener and DismissClickListener.
 */
package app.reply.callback

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity

class ReplyActionClickListener(
    private val mode: Int,
    private val fragment: ReplySettingDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                fragment.dismissSafely()
            }
            1 -> {
                val reply = fragment.reply
                val entity = fragment.entity

                // When the reply or the entity is missing, no edit dialog opens, but the settings
                // dialog is still dismissed below.
                if (reply != null && entity != null) {
                    val commentEditDialogFragment = EditReplyDialogFragment()
                    commentEditDialogFragment.apply {
                        val bundle = Bundle()
                        bundle.apply {
                            // The edit dialog receives the entity and the reply text under these
                            // two argument keys.
                            putSerializable("Entity", entity)
                            putString("Reply", reply)
                        }
                        arguments = bundle
                    }

                    // If the fragment is detached from its activity, the edit dialog is not shown.
                    fragment.activity?.supportFragmentManager?.let {
                        commentEditDialogFragment.show(it, commentEditDialogFragment.tag)
                    }
                }

                fragment.dismissSafely()
            }
            2 -> {
                // The host activity must be a ReplyActivity, because its postTitle goes into the
                // subject and body.
                val title = (fragment.activity as ReplyActivity).postTitle

                val intent = Intent().apply {

                    // ACTION_SEND with type text/plain lets the system offer apps that handle
                    // plain-text sends, with the recipient, subject and body already filled in.
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("support@mail.example")
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        "[檢舉]來自Example App的檢舉-${title}"
                    )
                    // The body quotes the post title, the author's name and the reply content. If
                    // the entity or author is null, the string template prints "null" in their
                    // place.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Example team:\n" +
                                "我想舉報「${title}」這篇文章中，使用者「${fragment.entity?.author?.name}」的留言「${fragment.entity?.content}」。\n" +
                                "原因："
                    )

                    type = "text/plain"

                }

                // startActivity throws if no app on the device handles the send intent.
                fragment.startActivity(intent)

                fragment.dismissSafely()
            }
            3 -> {
                // Without a context, mode 3 does nothing.
                val context = fragment.context ?: return
                // Inflated with a null parent because setView makes the AlertDialog its container.
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.view_add_block_list, null)

                val cancelLabel = dialogView.findViewById<TextView>(R.id.cancelLabel)!!
                val confirmLabel = dialogView.findViewById<TextView>(R.id.confirmLabel)!!
                val titleLabel = dialogView.findViewById<TextView>(R.id.addUserToBlockListTitleLabel)!!
                val descriptionLabel = dialogView.findViewById<TextView>(R.id.addUserToBlockListDescriptionLabel)!!

                val title = context.getString(R.string.is_add_block)
                // Both resources are format patterns that take the author's name; a missing author
                // formats as "null".
                titleLabel.text = String.format(title,fragment.entity?.author?.name)

                val description = context.getString(R.string.block_add_description)
                descriptionLabel.text = String.format(description,fragment.entity?.author?.name)

                val dialog: AlertDialog = AlertDialog.Builder(context).create()
                dialog.setView(dialogView)
                dialog.show()

                // The button listeners are attached after show, and both receive the dialog they
                // act on.
                confirmLabel.setOnClickListener(BlockAuthorClickListener(dialog, fragment))
                cancelLabel.setOnClickListener(DismissClickListener(dialog))

            }

        }

    }

}
