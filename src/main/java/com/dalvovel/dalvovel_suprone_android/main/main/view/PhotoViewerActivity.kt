/*
 * Shows a pager of the photo URLs passed in the "Photos" intent extra, with a zoom-out page
 * transition and a label giving the current position and the total. onCreate reads the list, wires
 * the back button, adapter callback and page-change listener, and then submits the photos. It then
 * sizes the tab layout to 40% of the screen height and attaches it to the pager. The companion
 * lets the listener classes reach the binding and refresh the label. A back press first collapses
 * the motion layout from its end state.
 */
package com.dalvovel.dalvovel_suprone_android.main.main.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.google.android.material.tabs.TabLayoutMediator
import app.api.viewmodel.EmptyViewModel as PhotoViewerViewModel
import app.main.adapter.PhotoListAdapter
import app.main.listener.CloseClickListener
import app.main.listener.PageChangeListener
import app.main.listener.ZoomToggleListener
import app.main.listener.TabConfigurator
import app.ui.binding.ActivityPhotoViewerBinding
import app.ui.home.transformer.ZoomOutPageTransformer
import app.util.ViewUtils

class PhotoViewerActivity : AppCompatActivity() {
    private lateinit var photoAdapter: PhotoListAdapter
    /**
     * Stays empty when the intent has no "Photos" extra.
     */
    @JvmField var photoList: List<String> = emptyList()
    private lateinit var viewBinding: ActivityPhotoViewerBinding

    /**
     * Converts the zero-based index to one-based; for index 2 of 5 photos the format receives 3
     * and 5.
     */
    private fun updatePositionLabel(position: Int) {
        viewBinding.photoCurrentPositionLabel.text = String.format(
            getString(R.string.current_position_and_total_count),position + 1,
            photoList.size
        )
    }

    override fun onBackPressed() {
        // A back press first returns an expanded layout to its start; only a press in any other
        // state closes the activity.
        if(viewBinding.photoViewerMotionLayout.currentState == R.id.end) {
            viewBinding.photoViewerMotionLayout.progress = 0f
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // 記錄到firebase
        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, PhotoViewerActivity::class.java.simpleName)
        val photoViewModel = ViewModelProvider(this)[PhotoViewerViewModel::class.java]

        // A null extra leaves photoList empty.
        val photoLists = intent.getStringArrayListExtra("Photos")
        photoLists?.let { photoUrls ->
            photoList = photoUrls.toList()
        }

        viewBinding.photoViewerBackImg.setOnClickListener(CloseClickListener(this))

        // Sets the label for the first page before any page-change callback runs.
        updatePositionLabel(0)

        // 設置 PhotoListAdapter
        photoAdapter = PhotoListAdapter()
        viewBinding.photoViewerPager.setPageTransformer(ZoomOutPageTransformer())
        // 預載左右頁至緩存中
        viewBinding.photoViewerPager.offscreenPageLimit = 1

        // 設置回調
        val zoomToggleListener = ZoomToggleListener(this)
        // The zoom callback is set before the adapter is attached to the pager.
        photoAdapter.setCallback(zoomToggleListener)

        viewBinding.photoViewerPager.adapter = photoAdapter

        // 注册 OnPageChangeCallback 以监听索引变化
        viewBinding.photoViewerPager.registerOnPageChangeCallback(
            PageChangeListener(
                this
            )
        )

        photoAdapter.submitPhotoList(photoList)

        // 获取屏幕尺寸
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val desiredHeightRatio = 0.4f // 期望高度为屏幕高度的40%
        // Example: a screen 2000 px high gives 800f px.
        val desiredHeightPx = screenHeight * desiredHeightRatio

        val density = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(density)
        val desiredHeightDp = (desiredHeightPx / density.density).toInt()

        // 将 desiredHeightPx 设置为 TabLayout 指示器的高度
        val tabLayoutHeight = desiredHeightPx.toInt()
        // The indicator gets the same height as the tab layout below, so it fills the whole tab.
        viewBinding.photoViewerTabLayout.setSelectedTabIndicatorHeight(tabLayoutHeight)

        // 创建一个 LayoutParams 对象
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, // 宽度匹配父容器
            tabLayoutHeight // 设置为计算出的高度
        )

        // 设置顶部约束到 photoViewerPager
        params.topToTop = viewBinding.photoViewerPager.id

        // 设置底部约束到 photoViewerMotionLayout
        params.bottomToBottom = viewBinding.photoViewerMotionLayout.id

        // 应用 LayoutParams 到 TabLayout
        viewBinding.photoViewerTabLayout.layoutParams = params


        // 初始化TabLayout
        TabLayoutMediator(
            viewBinding.photoViewerTabLayout,
            viewBinding.photoViewerPager,
            TabConfigurator(this, tabLayoutHeight)
        ).attach()
    }

    /**
     * Static hooks used by PageChangeListener and the other helpers, which can't reach the private
     * binding or label method directly.
     */
    companion object {
        @JvmStatic fun getViewBinding(activity: PhotoViewerActivity) = activity.viewBinding
        @JvmStatic fun refreshPositionLabel(activity: PhotoViewerActivity, position: Int) = activity.updatePositionLabel(position)
    }
}
