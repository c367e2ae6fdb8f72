package app.bookmark.coroutines

import app.home.flow.EntityChannelHolder
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView
import kotlinx.coroutines.channels.consumeEach

class BookMarkObservable(private val bookMarkView: BookMarkView) {
    // Keeps the bookmark state in sync with entity updates broadcast elsewhere in the app
    suspend fun run() {
        // Each call opens a fresh subscription; the loop suspends between items and ends when the
        // channel closes or the view's scope is cancelled, which also cancels the subscription.
        EntityChannelHolder.entityChannel.consumeEach { entity ->
            if (entity.id == bookMarkView.bookMarkId) {
                bookMarkView.favorite = entity.favorite
                bookMarkView.updateIcon()
            }
        }
    }
}
