/*
 * Shows a list of audio entries in a RecyclerView, loaded either from the network through
 * PlayListViewModel coroutines or from a local offline list. The "PlayType" argument picks both
 * the source and how a delete is carried out. updateContent is the shared load step: the first
 * load, next-page requests, pull-to-refresh and offline deletes all go through it. Paging depends
 * on nextPage and the local view model's cached entities. Network results come back through the
 * observers registered in onCreateView, which reach into this fragment through the companion
 * accessors.
 */
package app.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ui.OnDeleteListener
import app.audio.ui.PlayType
import app.audio.ui.adapter.PlayListAdapter
import app.audio.ui.viewmodel.DeleteAudioFromPlaylistCoroutine
import app.audio.ui.viewmodel.DeleteAudioRecordCoroutine
import app.audio.ui.viewmodel.GetPlayListCoroutine
import app.audio.ui.viewmodel.PlayListViewModel
import app.audio.ui.viewmodel.PlayListLocalViewModel
import app.home.diff.EntityDiffCallback
import app.home.ui.feed.BaseWithListFragment
import app.ui.binding.FragmentListBinding
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayListFragment : BaseWithListFragment() {

    lateinit var viewBinding: FragmentListBinding
    lateinit var viewModel: PlayListLocalViewModel
    lateinit var playListApiViewModel: PlayListViewModel
    lateinit var playListAdapter: PlayListAdapter
    /**
     * Holds a PlayType enum name as a String and is compared against PlayType.X.name, not the enum
     * itself.
     */
    lateinit var playType: String
    /**
     * Created with the fragment so the same listener is handed to the adapter and can read
     * playType later.
     */
    val deleteListener = DeleteListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentListBinding.inflate(layoutInflater, container, false)

        ViewUtils.logScreenView(
            SuproneApplication.firebaseAnalytics,
            PlayListFragment::class.java.simpleName
        )

        // Both view models are scoped to this fragment, so they are kept across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(PlayListLocalViewModel::class.java)
        playListApiViewModel = ViewModelProvider(this).get(PlayListViewModel::class.java)

        // A missing argument or missing arguments bundle falls back to RECORD.
        playType = arguments?.getString("PlayType") ?: PlayType.RECORD.name

        setSwipeRefreshLayout(viewBinding.refreshSwipe)

        playListAdapter = PlayListAdapter(EntityDiffCallback(), playType, deleteListener)

        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        viewBinding.listRecyclerView.addOnScrollListener(scrollListener)
        viewBinding.listRecyclerView.setHasFixedSize(true)
        (viewBinding.listRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        viewBinding.listRecyclerView.layoutManager = layoutManager
        viewBinding.listRecyclerView.adapter = playListAdapter

        // Each observer gets this fragment and reaches its view model, adapter and binding through
        // the companion accessors.
        playListApiViewModel.campaignListResources.observe(viewLifecycleOwner, ResourceObserver(this))
        playListApiViewModel.recordResources.observe(viewLifecycleOwner, PlayObserver(PlayType.RECORD, this))
        playListApiViewModel.listResources.observe(viewLifecycleOwner, PlayObserver(PlayType.LIST, this))
        launch {
            // The empty label counts the adapter's current list rather than the emitted value, so
            // it reflects whatever was last submitted.
            viewModel.playListResources.observe(viewLifecycleOwner) {
                ViewUtils.setEmptyLabel(
                    viewBinding.noResultLabel,
                    playListAdapter.differ.currentList.size,
                    getString(R.string.no_result)
                )
                loadingDialog.dismissSafely()
                viewBinding.refreshSwipe.isRefreshing = false
            }
        }

        // This is the first load, and nextPage from the base class decides which page is
        // requested.
        updateContent()

        // rows follow the player's progress
        launch {
            initObservable()
        }

        return viewBinding.root
    }

    override fun loadCampaigns() {
        // no action
    }

    override fun loadNextPage(nextApiUrl: String) {
        // nextApiUrl is not used here, because updateContent takes its paging position from
        // nextPage.
        loadingDialog.show(childFragmentManager, loadingDialog.tag)
        updateContent()
    }

    override fun refreshCampaigns(url: String?) {
        // Clearing nextPage and the cached list makes updateContent start again from the
        // first page instead of appending.
        nextPage = null
        viewModel.entities.clear()
        updateContent()
    }

    private fun updateContent() {
        if (playType != PlayType.OFFLINE.name) {
            // Network results are not returned here; they reach the list through the
            // recordResources or listResources observers.
            playListApiViewModel.viewModelScope.launch {
                GetPlayListCoroutine(playListApiViewModel, nextPage, playType).apply {
                    action()
                }
            }
        } else {
            // The offline path runs synchronously. The label count comes from a second call to
            // loadReversedOfflineList rather than from the list that was submitted.
            viewModel.loadReversedOfflineList().let {
                playListAdapter.differ.submitList(it)
                loadingDialog.dismissSafely()
                viewBinding.refreshSwipe.isRefreshing = false

                ViewUtils.setEmptyLabel(
                    viewBinding.noResultLabel,
                    viewModel.loadReversedOfflineList().size,
                    getString(R.string.no_play_record)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class DeleteListener : OnDeleteListener {
        override fun onDelete(entity: Entity) {
            loadingDialog.show(childFragmentManager, loadingDialog.tag)
            if (playType == PlayType.OFFLINE.name) {
                // The delete runs on IO, then switches back to Main because updateContent touches
                // views and the adapter.
                launch(Dispatchers.IO) {
                    viewModel.deleteOfflineData(context, entity)
                    launch(Dispatchers.Main) {
                        updateContent()
                    }
                }
            } else if (playType == PlayType.RECORD.name) {
                // Remote deletes do not reload here; any list change has to come through the view
                // model's observers.
                playListApiViewModel.viewModelScope.launch {
                    DeleteAudioRecordCoroutine(playListApiViewModel, entity).action()
                }
            } else if (playType == PlayType.LIST.name) {
                playListApiViewModel.viewModelScope.launch {
                    DeleteAudioFromPlaylistCoroutine(
                        playListApiViewModel,
                        entity
                    ).action()
                }
            }
        }
    }

    companion object {
        // Static accessors used by the Java observers of this fragment.
        @JvmStatic
        fun getViewModel(fragment: PlayListFragment): PlayListLocalViewModel = fragment.viewModel

        @JvmStatic
        fun getPlayListAdapter(fragment: PlayListFragment): PlayListAdapter = fragment.playListAdapter

        @JvmStatic
        fun getViewBinding(fragment: PlayListFragment): FragmentListBinding = fragment.viewBinding
    }
}
