/*
 * Shows each group of entities as its own vertical inner list, one row per group. The view type
 * equals the position, and the inflated row carries it as its tag, so the holder's init knows
 * which group to build a SliderAudioAdapter for; binding adds nothing after that. The three flags
 * either pass through to the inner adapter or set the row width.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

class SliderAudioListAdapter(
    private val isShowRank: Boolean,
    private val isShowDivider: Boolean,
    private val isWrapContent: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before rows are created, because holders read it during construction.
     */
    @JvmField var groups: List<List<Entity>> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.view_container_slider_audio_list,
            parent,
            false
        ).also {
            it.tag = viewType
        }.let {
            AudioListHolder(it)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as AudioListHolder
        groups[position]
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * A distinct view type per position keeps a holder from being reused for another group.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class AudioListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.sliderAudioListRecyclerView)!!
        val container = itemView.findViewById<LinearLayout>(R.id.sliderAudioListLinearLayout)!!

        init {
            // With isWrapContent false, the row takes 90% of the screen width; for example, 1080
            // px gives 972 px.
            val width = if (isWrapContent) ViewGroup.LayoutParams.MATCH_PARENT else (itemView.context.resources.displayMetrics.widthPixels * 0.9).toInt()

            container.layoutParams = LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The tag set in onCreateViewHolder selects the group.
            groups[itemView.tag as Int]
                .let { SliderAudioAdapter(it, isShowRank, isShowDivider) }
                .let { adapter ->
                    LinearLayoutManager(
                        itemView.context,
                        RecyclerView.VERTICAL,
                        false
                    ).let { manager ->
                        recyclerView.apply {
                            setHasFixedSize(true)
                            layoutManager = manager
                            this.adapter = adapter
                        }
                    }
                }
        }
    }
}
