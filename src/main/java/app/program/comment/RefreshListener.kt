/*
 * Handles pull-to-refresh by asking the activity's view model to reload the campaign, then
 * stopping the spinner on a fixed timer.
 */
package app.program.comment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefreshListener(
    private val activity: TallaZaActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {

        activity.apiViewModel.getCampaign(
            campaignId = activity.campaignId
        )

        // The spinner is cleared three seconds later whether or not the request has finished, and
        // nothing changes if it has already stopped.
        activity.launch(Dispatchers.Main) {
            delay(3000)

            val refresh = activity.viewBinding.refreshLayout
            if (refresh.isRefreshing) {
                refresh.isRefreshing = false
            }
        }
    }
}
