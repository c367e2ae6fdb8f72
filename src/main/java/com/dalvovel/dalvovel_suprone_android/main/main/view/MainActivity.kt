/*
 * Hosts the main screen: a four-page pager that can't be swiped, driven only by the bottom
 * navigation, plus coroutines started in onCreate that each receive the activity. onCreate
 * inflates the binding, wires the header icons and the navigation listener, builds the pager
 * through setupViewPager and then launches the collectors. The companion gives those helper
 * classes access to the binding, the pager setup and the audio player fragment. currentPosition
 * and menuIdByPosition keep the shown page and the selected menu item in step. onDestroy cancels
 * the shared pending-playlist channel and the scope, and onCreate recreates that channel when it
 * finds it closed.
 */
package com.dalvovel.dalvovel_suprone_android.main.main.view

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import app.ui.binding.MainScreenBinding as ActivityMainBinding
import app.home.detail.HomeFragment
import app.favorites.tabs.FavoritesFragment
import app.play.PlayFragment
import app.media.audio.timer.AudioPlayerFragment
import app.main.adapter.PhotoPagerAdapter
import app.main.listener.MainNavListener
import app.main.listener.HomeTabCollector
import app.main.listener.FavoriteTabCollector
import app.main.listener.PlayerStateCollector
import app.main.listener.AudioListCollector
import app.main.listener.ScrollToTopCollector
import app.main.listener.NoOpClickListener
import app.main.listener.MainMenuClickListener
import app.api.viewmodel.EmptyViewModel as ApiViewModel
import app.api.viewmodel.EmptyViewModel as MainViewModel
import app.player.media.PlayerStateHolder
import mine.list.MineListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import app.util.ViewUtils

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Static accessors let the listener and collector classes reach the binding, the private
         * setupViewPager and the player fragment.
         */
        @JvmStatic
        fun getViewBinding(activity: MainActivity): ActivityMainBinding = activity.viewBinding

        @JvmStatic
        fun callSetupViewPager(activity: MainActivity) = activity.setupViewPager()

        @JvmStatic
        fun getAudioPlayerFragment(activity: MainActivity): AudioPlayerFragment? = activity.audioPlayerFragment

        @JvmStatic
        fun setAudioPlayerFragment(activity: MainActivity, fragment: AudioPlayerFragment?) {
            activity.audioPlayerFragment = fragment
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var lastBackPressedTime: Long = 0
    private var pagerAdapter: PhotoPagerAdapter? = null
    @JvmField var titleText: String = ""
    private lateinit var mainViewModel: MainViewModel
    lateinit var viewBinding: ActivityMainBinding
    var audioPlayerFragment: AudioPlayerFragment? = null

    // 頁面位置對應底部導航的 item
    private val menuIdByPosition = hashMapOf(
        0 to R.id.home,
        1 to R.id.mine,
        2 to R.id.play,
        3 to R.id.favorite
    )

    // 存儲目前選中的位置
    @JvmField var currentPosition: Int = 0

    /**
     * Builds a new adapter on every call, so it can rebuild the pager; currentPosition is restored
     * afterwards. For example, currentPosition 2 shows PlayFragment and selects R.id.play, while
     * an unmapped index still moves the pager but selects R.id.home.
     */
    private fun setupViewPager() {
        pagerAdapter = PhotoPagerAdapter(supportFragmentManager, lifecycle)
        // With swiping off, pages change only through code such as the navigation listener.
        viewBinding.mainViewPager.isUserInputEnabled = false
        // A limit of 3 around any of the four pages keeps every page alive once it is created.
        viewBinding.mainViewPager.offscreenPageLimit = 3
        viewBinding.mainViewPager.adapter = pagerAdapter

        // 設置 Fragment 列表
        pagerAdapter?.apply {
            // The order here must match the indices in menuIdByPosition.
            setFragments(
                listOf(
                    HomeFragment().apply {
                        arguments = Bundle()
                    },
                    MineListFragment().apply {
                        arguments = Bundle()
                    },
                    PlayFragment().apply {
                        arguments = Bundle()
                    },
                    FavoritesFragment().apply {
                        arguments = Bundle()
                    }
                )
            )
        }

        // 設置當前頁面
        viewBinding.mainViewPager.currentItem = currentPosition

        // 更新底部導航的選中狀態
        viewBinding.bottomNavigationView.selectedItemId = menuIdByPosition[currentPosition] ?: R.id.home
    }

    override fun onBackPressed() {
        val playerFragment = audioPlayerFragment
        // State R.id.end means the player is expanded; resetting progress to 0 collapses it and
        // scrolls its content back to the top instead of leaving.
        if (playerFragment != null && playerFragment.viewBinding.audioPlayerMotionLayout.currentState == R.id.end) {
            playerFragment.viewBinding.scrollView.smoothScrollTo(0, 0)
            playerFragment.viewBinding.audioPlayerMotionLayout.progress = 0f
        } else if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show()
            // Example: a press at 10000 ms shows the toast, a press at 11500 ms (1500 ≤ 2000)
            // exits, and a press at 12500 ms would show the toast again.
            lastBackPressedTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 viewBinding
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        // The binding's root is motionRoot.
        setContentView(viewBinding.motionRoot)
        // 记录到firebase
        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, MainActivity::class.java.simpleName)
        // 初始化 ViewModel
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        val apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // 保存标题
        titleText = getString(R.string.home)

        // 图标监听器
        viewBinding.rightIcon.setOnClickListener(MainMenuClickListener(0, this))

        viewBinding.leftIcon.setOnClickListener(NoOpClickListener.instance)

        viewBinding.menuImg.setOnClickListener(MainMenuClickListener(1, this))

        // The bottom motion layout starts at its start state.
        viewBinding.bottomMotionLayout.progress = 0f

        // Must follow inflation because setupViewPager reads viewBinding.
        setupViewPager()
        // A null tint list lets the menu icons keep their own colors.
        viewBinding.bottomNavigationView.itemIconTintList = null

        // 選單點選監聽
        viewBinding.bottomNavigationView.setOnNavigationItemSelectedListener(MainNavListener(this))

        // Launches without a dispatcher use the activity scope's own context.
        launch {
            HomeTabCollector(this@MainActivity)
        }

        launch(Dispatchers.Main) {
            FavoriteTabCollector(this@MainActivity)
        }

        launch {
            PlayerStateCollector(this@MainActivity)
        }

        // 頻道已關閉時重新建立
        if (PlayerStateHolder.pendingPlaylists.isClosedForSend) {
            // onDestroy cancels this channel, so a recreated activity would find it closed; a
            // fresh conflated channel is installed before the remaining collectors are launched.
            PlayerStateHolder.pendingPlaylists = ConflatedBroadcastChannel<Pair<Int, List<Entity>>>()
        }

        launch(Dispatchers.Main) {
            AudioListCollector(this@MainActivity)
        }

        launch(Dispatchers.Main) {
            ScrollToTopCollector(this@MainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Canceling the channel here is why onCreate checks isClosedForSend.
        PlayerStateHolder.pendingPlaylists.cancel()
        // Ends the collectors launched in onCreate, which also cancels their subscriptions.
        scope.cancel()
    }
}
