package com.dalvovel.dalvovel_suprone_android.main.program_pages.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.databinding.ActivityTallaZaBinding
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import app.file.ThemeManager
import com.dalvovel.dalvovel_suprone_android.listener.getCampaignCategory
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import com.dalvovel.dalvovel_suprone_android.main.program_pages.viewmodel.ProgramDataApiViewModel
import app.tallaza.viewmodel.TallaZaApiViewModel
import app.tallaza.viewmodel.TallaZaViewModel
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import z.u.t

class TallaZaActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityTallaZaBinding

    private lateinit var apiViewModel: TallaZaApiViewModel

    private lateinit var viewModel: TallaZaViewModel

    private var campaignId = ""

    // Collapses or expands the header as the web content scrolls
    val webViewListener = object : CustomWebView.OnScrollListener {
        override fun onSwipeUp() {
            // Progress 1 moves the layout to its end state. The check limits the jump to a layout
            // resting at start.
            if (viewBinding.tallaZaMotionLayout.currentState == R.id.start) {
                viewBinding.tallaZaMotionLayout.progress = 1f
            }
        }

        override fun onReachTop() {
            if (viewBinding.tallaZaMotionLayout.currentState == R.id.end) {
                viewBinding.tallaZaMotionLayout.progress = 0f
            }
        }

        // Swiping down leaves the header as it is; it expands again only once the content reaches
        // the top.
        override fun onSwipeDown() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTallaZaBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        t.i1(SuproneApplication.firebaseAnalytics, javaClass.simpleName)
        viewModel = ViewModelProvider(this)[TallaZaViewModel::class.java]
        apiViewModel = ViewModelProvider(this)[TallaZaApiViewModel::class.java]
        val dataViewModel = ViewModelProvider(this)[ProgramDataApiViewModel::class.java]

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
            // With scale set, the refresh spinner ends at half the display height, e.g. 1200 px on
            // a 2400 px tall screen.
            setProgressViewOffset(true, 0, 0 + metrics.heightPixels / 2)
            setOnRefreshListener(RefreshListener(this@TallaZaActivity))
            setColorSchemeResources(ThemeManager.themeColor)
        }

        viewBinding.tallaZaMotionLayout.apply {
            // Starts at the start state, which the scroll listener's state checks expect.
            progress = 0f
            setTransitionListener(ProgramMotionListener(this@TallaZaActivity))
        }

        // Collect
        apiViewModel.campaignData.observe(this, TallaZaObserver(this))
        launch {
            TallaZaUpdateCoroutine(this@TallaZaActivity)
        }
        /*
        music view visibility
         */
        launch(Dispatchers.IO) {
            // This collector runs on the IO dispatcher, not the main thread.
            MusicVisibilityCollector(this@TallaZaActivity)
        }

        // Without a CampaignId extra, campaignId stays "" and getCampaign below receives that
        // value.
        intent.getStringExtra("CampaignId")?.let {
            campaignId = it
        }
        appManager.show(supportFragmentManager, appManager.tag)

        apiViewModel.getCampaign(campaignId)
    }

    companion object{
        /**
         * Fills the header views from the entity. The cover and author views load the same
         * getImage() value.
         */
        fun bindEntity(fragment: TallaZaActivity, data: Entity){
            Glide.with(fragment).load(data.getImage()).into(fragment.viewBinding.tallaZaCover)
            Glide.with(fragment).load(data.getImage()).into(fragment.viewBinding.tallaZaAuthor)

            fragment.viewBinding.tallaZaTitle.text = data.getTitle()
            fragment.viewBinding.titleLabel.text = data.getTitle()

            var categoryString = ""
            // Each category is prepended with a trailing space, so categories A then B become "B A
            // ".
            data.getCategories()?.forEach {
                categoryString = it.getCampaignCategory() + " " + categoryString
            }

            fragment.viewBinding.tallaZaCategory.text = String.format(
                fragment.getString(R.string.categories), categoryString
            )

            fragment.viewBinding.tallaZaBookMarkView.apply {
                withEntity(data)
                isCampaign = true
                // Called after withEntity and isCampaign are set, so the icon reflects both.
                updateIcon()
            }

            fragment.viewBinding.tallaZaShareImg.setOnClickListener(PermalinkClickListener(data))
        }
    }
}
