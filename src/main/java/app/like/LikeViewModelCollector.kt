package app.like

import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect

class LikeViewModelCollector(val likeView: LikeView) {


    suspend fun collect(scope: CoroutineScope) {

        likeView.apiViewModel.getFavoriteFlow().collect { resource ->

            // 成功, 失敗
            when(resource.status.ordinal) {
                // Ordinal 0 is handled as success and 1 as failure. Any other status is ignored,
                // and a success with null data is skipped.
                0 -> {
                    // 更新 likeView
                    val favorite = resource.data ?: return@collect

                    // Each favorite is applied in its own coroutine so the loop keeps receiving.
                    scope.launch(Dispatchers.Main) {
                        FavoriteUpdater(favorite, this@LikeViewModelCollector, scope).update()
                    }
                }

                1 -> {
                    // 失敗
                    ViewUtils.showMessage(likeView.viewBinding.rootView, resource.message)
                }
            }
        }
    }
}
