/*
 * Unblocks a single account and reports the result on the view model's shared blockResult:
 * success(false) for a present body, otherwise an error.
 */
package app.api.viewmodel

import com.dalvovel.dalvovel_suprone_android.dto.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//解封鎖這個帳號的方法
class DeleteBlockCoroutine(private val viewModel: BlockListApiViewModel, private val auid: String) {

    /**
     * The caller must run this on the main thread, because withContext returns there before value
     * is set.
     */
    suspend fun execute() {
        try {
            val response = withContext(Dispatchers.IO) {
                viewModel.repository.blacklistApi().unblockUser(auid)
            }
            if (response.body() != null) {
                // False separates an unblock from postBlocked's true.
                viewModel.blockResult.value = Resource.success(false)

            } else viewModel.blockResult.value = Resource.error("", null)

        } catch (e: Exception) {
            viewModel.blockResult.value = Resource.error(e.toString(), null)
        }
    }

}
