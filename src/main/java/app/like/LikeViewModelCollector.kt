/*
 * Collects the view model's favorite resource flow for one like view. Successful results are
 * applied through FavoriteUpdater on the main dispatcher of the given scope, failures show the
 * resource message on the view's root, and other statuses do nothing.
 */
package app.like

import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.dto.Status
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect

class LikeViewModelCollector(val likeView: LikeView) {


    suspend fun collect(scope: CoroutineScope) {

        likeView.apiViewModel.getFavoriteFlow().collect { resource ->

            // 成功, 失敗
            when(resource.status) {
                // Any other status is ignored, and a success with null data is skipped.
                Status.SUCCESS -> {
                    // 更新 likeView
                    val favorite = resource.data ?: return@collect

                    // The update is launched rather than called inline, so it runs on the main
                    // dispatcher while collection of the flow goes on.
                    scope.launch(Dispatchers.Main) {
                        FavoriteUpdater(favorite, this@LikeViewModelCollector, scope).update()
                    }
                }

                Status.FAILED -> {
                    // 失敗
                    ViewUtils.showMessage(likeView.viewBinding.rootView, resource.message)
                }

                else -> {
                }
            }
        }
    }
}
