/*
 * Reads API results for a bookmark view: a success sets the view's favorite flag and rebroadcasts
 * its entity on the shared entity channel, and a failure shows the result's message on the view's
 * root.
 */
package app.bookmark.coroutines

import app.home.flow.EntityChannelHolder
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.dto.Status
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookMarkViewModelCollector(private val bookMarkView: BookMarkView) {
    // Applies favorite results from the API and rebroadcasts the updated entity
    suspend fun run(coroutineScope: CoroutineScope) {
        for (result in bookMarkView.apiViewModel.resultChannel) {
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        // Runs in its own coroutine on the main thread, so a suspending send does
                        // not stall this receive loop; a null favorite counts as false.
                        coroutineScope.launch(Dispatchers.Main) {
                            bookMarkView.favorite = it.favorite ?: false
                            EntityChannelHolder.entityChannel.send(bookMarkView.data)
                        }
                    }
                }
                Status.FAILED -> ViewUtils.showMessage(bookMarkView.binding.rootView, result.message)
                else -> {
                }
            }
        }
    }
}
