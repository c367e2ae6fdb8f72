/*
 * Shows a campaign page whose header collapses and expands with the web content. onCreate binds
 * the views and wires the back, subscription and music listeners, pull-to-refresh and the
 * MotionLayout header. It then shows the loading dialog and requests the campaign whose id comes
 * from the "CampaignId" extra. Campaign data arrives through LiveData at TallaZaObserver, while a
 * coroutine runner and a main-thread collector are launched for updates and music view visibility.
 * The companion's bindEntity fills the cover, author image, titles, category line, bookmark view
 * and share button from an Entity, and its accessors expose the binding and loading dialog.
 */
package com.dalvovel.dalvovel_suprone_android.main.program_pages.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import app.ui.binding.ActivityTallaZaBinding
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import app.file.ThemeManager
import app.campaign.CampaignCategories
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import app.tallaza.viewmodel.ProgramPageSettingsModel as ProgramDataApiViewModel
import app.tallaza.viewmodel.TallaZaApiViewModel
import app.tallaza.viewmodel.ProgramPageUiModel as TallaZaViewModel
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.logScreenView
import app.program.comment.*

class TallaZaActivity : BaseActivity() {

    lateinit var viewBinding: ActivityTallaZaBinding

    lateinit var apiViewModel: TallaZaApiViewModel

    lateinit var viewModel: TallaZaViewModel

    // If the extra is absent this stays "", and getCampaign is then called with an empty id.
    @JvmField var campaignId = ""

    // Collapses or expands the header as the web content scrolls
    @JvmField val webViewListener = object : CustomWebView.OnScrollListener {
        // Setting progress directly makes the header jump to the end state instead of animating
        // there. The state check means this happens only from the fully expanded start state.
        override fun onSwipeUp() {
            if (viewBinding.tallaZaMotionLayout.currentState == R.id.start) {
                viewBinding.tallaZaMotionLayout.progress = 1f
            }
        }

        override fun onReachTop() {
            // The header expands again only when the content reaches the top and the header is in
            // the end state.
            if (viewBinding.tallaZaMotionLayout.currentState == R.id.end) {
                viewBinding.tallaZaMotionLayout.progress = 0f
            }
        }

        // Swiping down does nothing on its own; expanding waits for onReachTop.
        override fun onSwipeDown() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTallaZaBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        logScreenView(SuproneApplication.firebaseAnalytics, javaClass.simpleName)
        viewModel = ViewModelProvider(this)[TallaZaViewModel::class.java]
        apiViewModel = ViewModelProvider(this)[TallaZaApiViewModel::class.java]
        val dataViewModel = ViewModelProvider(this)[ProgramDataApiViewModel::class.java]

        // This sets only the initial visibility, from whether the audio service is running at
        // creation time.
        viewBinding.musicView.visibility = if (isAudioServiceRunning(this)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.musicView.setOnClickListener(BackClickListener(this))

        viewBinding.tallaZaBackImg.setOnClickListener(TallaZaClickListener(0, this))

        viewBinding.subscriptionPlanLabel.setOnClickListener(TallaZaClickListener(1, this))

        viewBinding.refreshLayout.apply {
            val metrics = DisplayMetrics()
            this@TallaZaActivity.windowManager.defaultDisplay.getMetrics(metrics)
            // The spinner starts at 0 and ends halfway down the screen. Example: on a display 2400
            // pixels tall it ends at 1200 px, and the true argument lets it scale while it moves.
            setProgressViewOffset(true, 0, 0 + metrics.heightPixels / 2)
            setOnRefreshListener(RefreshListener(this@TallaZaActivity))
            setColorSchemeResources(ThemeManager.getThemeColor())
        }

        viewBinding.tallaZaMotionLayout.apply {
            // Progress 0 starts the header expanded in its start state, which the scroll
            // listener's checks rely on.
            progress = 0f
            setTransitionListener(ProgramMotionListener(this@TallaZaActivity))
        }

        // Collect
        apiViewModel.getCampaignData().observe(this, TallaZaObserver<Any>(this))
        launch {
            TallaZaUpdateCoroutine(this@TallaZaActivity).run()
        }
        /*
        music view visibility
         */
        launch(Dispatchers.Main) {
            // This collector runs on the main thread, as it sets the music view's visibility.
            MusicVisibilityCollector(this@TallaZaActivity).collect()
        }

        intent.getStringExtra("CampaignId")?.let {
            campaignId = it
        }
        // The dialog is shown before the request is made, so it covers the whole load.
        loadingDialog.show(supportFragmentManager, loadingDialog.tag)

        apiViewModel.getCampaign(campaignId)
    }

    companion object{
        /** The activity's view binding, for the page's observers and listeners. */
        @JvmStatic
        fun getViewBinding(activity: TallaZaActivity) = activity.viewBinding

        /** The loading dialog shown while the campaign is (re)loaded. */
        @JvmStatic
        fun getLoadingDialog(activity: TallaZaActivity) = activity.loadingDialog

        /**
         * Binds one campaign Entity to the header views, titles, category text, bookmark view and
         * share button.
         */
        @JvmStatic
        fun bindEntity(activity: TallaZaActivity, data: Entity){
            // The same image URL is loaded into both the cover view and the author view.
            Glide.with(activity).load(data.image).into(activity.viewBinding.tallaZaCover)
            Glide.with(activity).load(data.image).into(activity.viewBinding.tallaZaAuthor)

            activity.viewBinding.tallaZaTitle.text = data.title
            activity.viewBinding.titleLabel.text = data.title

            // Each mapped category is prepended, so the order comes out reversed with a trailing
            // space. Example: "Music" then "Talk" gives "Music " and then "Talk Music ". Null
            // categories leave the string empty.
            var categoryString = ""
            data.categories?.forEach {
                categoryString = CampaignCategories.getCampaignCategory(it) + " " + categoryString
            }

            activity.viewBinding.tallaZaCategory.text = String.format(
                activity.getString(R.string.categories), categoryString
            )

            activity.viewBinding.tallaZaBookMarkView.apply {
                // The entity and the campaign flag are set before updateIcon, so the icon reflects
                // both.
                withEntity(data)
                isCampaign = true
                updateIcon()
            }

            // The listener captures this entity, and binding again replaces it.
            activity.viewBinding.tallaZaShareImg.setOnClickListener(PermalinkClickListener(data))
        }
    }
}
