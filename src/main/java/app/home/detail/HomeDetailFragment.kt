/*
 * Builds a vertical list screen from a serialized list of sections passed in the fragment
 * arguments under "sectionList". Each section's layout string is matched against SectionType names
 * to pick an adapter, and the chosen adapters are chained in a ConcatAdapter in list order.
 * Sections that are null, have no entities, or have an unmatched layout add nothing. If arguments
 * or context are null, the RecyclerView is returned with no layout manager or adapter.
 */
package app.home.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.BannerSectionAdapter
import app.home.adapter.CardListAdapter
import app.home.adapter.CardListSectionAdapter
import app.home.adapter.GridSectionAdapter
import app.home.adapter.RankedAudioListAdapter
import app.home.adapter.RankedSliderAudioListAdapter
import app.home.adapter.SectionAudioAdapter
import app.home.adapter.SectionSliderAdapter
import app.home.adapter.SliderAudioSectionAdapter
import app.home.adapter.SliderBannerSectionAdapter
import app.home.diff.DiffCallback
import app.home.section.SectionType
import app.home.ui.feed.BaseWithListFragment
import app.home.viewmodel.HomeDetailViewModel
import app.tallaza.viewmodel.CampaignListApiViewModel
import app.ui.binding.ListContainerBinding as FragmentHomeDetailBinding
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section
import androidx.lifecycle.ViewModelProvider

class HomeDetailFragment : BaseWithListFragment() {
    private lateinit var viewBinding: FragmentHomeDetailBinding
    override fun loadNextPage(nextApiUrl: String) {
    }

    override fun refreshCampaigns(apiUrl: String?) {
    }

    override fun loadCampaigns() {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this layout must be a LinearLayout, otherwise the cast when building the
        // binding throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_home_detail, container, false)
        // A missing view fails here with the resource name in the message, not later with a plain
        // null dereference.
        val recyclerView = view.findViewById<RecyclerView>(R.id.homeDetailRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.homeDetailRecyclerView))
            )
        viewBinding = FragmentHomeDetailBinding(view as LinearLayout, recyclerView)
        ViewUtils.logScreenView(
            SuproneApplication.firebaseAnalytics,
            this.javaClass.simpleName
        )
        val sectionViewModel = ViewModelProvider(this)[HomeDetailViewModel::class.java]

        // Assigns the inherited view model field, scoped to this fragment.
        campaignListApiViewModel = ViewModelProvider(this).get(CampaignListApiViewModel::class.java)
        arguments?.let { bundle ->
            val sectionList = bundle.getSerializable("sectionList") as List<Section?>
            // Adapters are built only while the fragment is attached, since the context is
            // required.
            context?.let { mContext ->
                val adapterConfig =
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(true).setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build()
                // Isolated view types keep each child adapter's view type ids separate, so two
                // adapters using the same int cannot receive each other's view holders.
                val concatAdapter = ConcatAdapter(adapterConfig)
                // Adapters are appended in list order, so the on-screen order of sections matches
                // the argument list.
                sectionList.forEach { section ->
                    if (section != null && section.entities.isNotEmpty()) {
                        // The first matching type wins, and a layout that matches no branch is
                        // silently skipped.
                        if (section.layout == SectionType.AudioListType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(SectionAudioAdapter(section))
                        } else if (section.layout == SectionType.RankedAudioListType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(RankedAudioListAdapter(section))
                        } else if (section.layout == SectionType.RankedSliderAudioListType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(RankedSliderAudioListAdapter(section))
                        } else if (section.layout == SectionType.BannerType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(BannerSectionAdapter(section))
                        } else if (section.layout == SectionType.CardListType.INSTANCE.typeName) {
                            // every entity but the last gets its own card list, the last one goes to the section adapter
                            section.entities.dropLast(1).forEachIndexed { _, entity ->
                                val cardListAdapter = CardListAdapter(DiffCallback(), true)
                                concatAdapter.addAdapter(cardListAdapter)
                                // Each of these adapters is added before its list is submitted and
                                // holds exactly one entity.
                                cardListAdapter.updateList(listOf(entity))
                            }
                            // The entities are known to be non-empty, so index size - 1 is valid.
                            // For 3 entities, two single-entity card adapters come first and this
                            // copy carries only the third, keeping the section's other fields.
                            val lastSection = section.copy(entities = listOf(section.entities[section.entities.size -1]))
                            concatAdapter.addAdapter(CardListSectionAdapter(lastSection))
                        } else if (section.layout == SectionType.SliderAudioListType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(SliderAudioSectionAdapter(section))
                        } else if (section.layout == SectionType.SliderBannerType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(SliderBannerSectionAdapter(section))
                        } else if (section.layout == SectionType.SliderTileType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(SectionSliderAdapter(section))
                        } else if (section.layout == SectionType.TileType.INSTANCE.typeName) {
                            concatAdapter.addAdapter(GridSectionAdapter(section))
                        }
                    }
                }
                var mLayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Five items are prefetched up front when layout begins.
                mLayoutManager.initialPrefetchItemCount = 5
                viewBinding.homeDetailRecyclerView.layoutManager = mLayoutManager
                // The inherited scroll listener is attached before the adapter is set.
                viewBinding.homeDetailRecyclerView.addOnScrollListener(scrollListener)
                // Up to five off-screen item views are kept without rebinding, so short scrolls
                // back reuse them directly.
                viewBinding.homeDetailRecyclerView.setItemViewCacheSize(5)
                viewBinding.homeDetailRecyclerView.adapter = concatAdapter
            }
        }
        // The root is returned even when no adapter was attached.
        return viewBinding.root
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }

}
