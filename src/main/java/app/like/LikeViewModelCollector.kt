package app.like

import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x.a.o0

class LikeViewModelCollector(val likeView: LikeView) {


    suspend fun collect(scope: CoroutineScope) {

        for (resource in likeView.apiViewModel.favoriteFlow.openSubscription()) {

            // 成功, 失敗
            when(resource.status.ordinal) {
                // Ordinal 0 is handled as success and 1 as failure. Any other status is ignored,
                // and a success with null data is skipped.
                0 -> {
                    // 更新 likeView
                    val favorite = resource.data ?: continue

                    // Each favorite is applied in its own coroutine so the loop keeps receiving.
                    scope.launch(o0.a()) {
                        FavoriteUpdater(favorite, this@LikeViewModelCollector, scope).update()
                    }
                }

                1 -> {
                    // 失敗
                    ViewUtils.showMessage(likeView.binding.root, resource.message)
                }
            }
        }
    }
}
