/*
 * Opens dialogs for a single reply view. Mode 0 shows the settings dialog, passing the reply's
 * displayed text, its data and its editable flag. Mode 1 shows the child-reply dialog with the
 * reply's data under the "Entity" key. Both need a FragmentManager, so each resolves the context
 * to an activity, unwrapping a ContextThemeWrapper one level when the context is not itself an
 * activity.
 */
package app.reply.callback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.chatbox.ReplyView

class ReplyViewClickListener(val mode: Int, val reply: ReplyView, val context: Context?) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                try {
                    // Any exception in mode 0, including a failed cast below, is caught and
                    // dropped, so a tap that cannot open the dialog does nothing.
                    val editable = reply.requireData().editable
                    // The text is taken from the label on screen, not from the data object.
                    val text = reply.viewBinding.replyContentLabel.text.toString()
                    val fragment =
                        ReplySettingDialogFragment.newInstance(text, reply.requireData(), editable)
                    // The fragment manager comes from the hosting activity, which may be wrapped in a themed context
                    val manager = when (context) {
                        is Activity -> {
                            (context as AppCompatActivity).supportFragmentManager
                        }
                        is ContextThemeWrapper -> {
                            // Only one wrapper level is removed; a base context that is not an
                            // AppCompatActivity fails this cast.
                            val activity = context.baseContext as AppCompatActivity
                            activity.supportFragmentManager
                        }
                        else -> {
                            // Other contexts, null included, give no manager, and the dialog is
                            // not shown.
                            null
                        }
                    }

                    manager?.let {
                        fragment.show(it, fragment.tag)
                    }
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            1 -> {

                // Unlike mode 0, nothing here is caught, so a failed lookup or cast propagates out
                // of onClick.
                val entity = reply.requireData()
                val fragment = ReplyChildDialogFragment()
                fragment.apply {
                    val bundle = Bundle()
                    bundle.putSerializable("Entity", entity)
                    arguments = bundle
                }

                // As in mode 0, a themed context is unwrapped one level to reach the activity.
                val activity = if (context is ContextThemeWrapper && context !is Activity) context.baseContext else context
                (activity as FragmentActivity).supportFragmentManager.let {
                    // A null context, or one that does not resolve to a FragmentActivity, fails
                    // the cast above before this point.
                    fragment.show(it, fragment.tag)
                }

            }
        }
    }
}
