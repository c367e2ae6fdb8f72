package app.program.comment

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity

class TallaZaUpdateCoroutine(
    private val activity: TallaZaActivity
) {
    suspend fun run() {

        val replyNoticeFlow = PreferenceFlows.replyNoticeFlow
        // Each notice shows the loading dialog, then reloads the campaign; the loop ends only when
        // the subscription closes or the coroutine is cancelled.
        for (notice in replyNoticeFlow.openSubscription()) {
            TallaZaActivity.getLoadingDialog(activity).run{
                show(
                    // inside run, a bare activity would be the dialog's own getActivity()
                    this@TallaZaUpdateCoroutine.activity.supportFragmentManager, tag
                )
            }

            activity.apiViewModel.getCampaign(activity.campaignId)
        }
    }
}
