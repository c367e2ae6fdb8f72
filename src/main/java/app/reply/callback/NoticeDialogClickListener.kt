package app.reply.callback

import android.app.AlertDialog
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.file.PreferencesDataStoreUtil
import app.file.ReplyNoticeSaver
import app.reply.model.ReplyListViewModel
import kotlinx.coroutines.launch

/**
 * @param scope scope the DataStore write runs in
 * @param dialog AlertDialog that is closed on click.
 */
class NoticeDialogClickListener(
    private val scope: ReplyListViewModel,
    private val dialog: AlertDialog
) :
    View.OnClickListener {

    /**
     * Saves the notice flag into DataStore so the notice dialog is not shown again,
     * then closes the dialog.
     */
    override fun onClick(v: View?) {
        // The write is launched without waiting, so the dialog closes at once and the notice flag
        // is saved afterwards.
        scope.launch {
            PreferencesDataStoreUtil.profileStore.edit(ReplyNoticeSaver(true, null) as suspend (MutablePreferences) -> Unit)
        }
        dialog.cancel()

    }


}
