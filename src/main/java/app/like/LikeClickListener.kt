/*
 * Handles a tap on a like view by toggling its entity's liked flag and count at once, asking the
 * view model to add or delete the like, and then sending the entity on the like channel so
 * observers can refresh.
 */
package app.like

import android.view.View
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView
import app.like.viewmodel.LikeApiViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LikeClickListener(private val likeView: LikeView): View.OnClickListener {

    override fun onClick(view: View) {

        likeView.launch(Dispatchers.Main) {
            // 更新狀態
            likeView.entity.hasLiked = likeView.entity.hasLiked.not()

            // The count follows the new flag, so an unliked entity with 5 likes becomes liked with
            // 6, and a second tap returns it to unliked with 5.
            if(likeView.entity.hasLiked) {
                likeView.entity.likeCount += 1
            } else {
                likeView.entity.likeCount -= 1
            }

            // api 請求
            if(likeView.entity.hasLiked) {
                likeView.apiViewModel.postLikeAction(
                    LikeApiViewModel.LikeType.ADD_LIKE,
                    likeView.entity.id
                )
            } else {
                likeView.apiViewModel.postLikeAction(
                    LikeApiViewModel.LikeType.DELETE_LIKE,
                    likeView.entity.id
                )
            }


            // 發送更新
            LikeChannelHolder.likeChannel.send(likeView.entity)
        }
    }
}
