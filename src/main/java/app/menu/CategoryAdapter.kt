/*
 * Shows a list of Categories as clickable labels and forwards each click to
 * CategoryChannelHolder.categoryChannel. onBindViewHolder stores the category's name, message and
 * more-api value as a Triple in the label's tag and shows the message as its text. The click
 * listener, set once per holder, reads that tag back at click time and sends it from a coroutine
 * in the adapter's MainScope, where subscribers such as the menu observers receive it.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.Categories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.ViewHolder>(), CoroutineScope {
    /**
     * Main-thread scope that the adapter exposes as its own coroutineContext, so each launch in a
     * click runs here.
     */
    private val scope = MainScope()
    @JvmField
    var categories = listOf<Categories>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.categoryNameLabel)!!
        val onClickListener = View.OnClickListener {
            launch {
                // The tag holds (name, message, more api) set in onBindViewHolder
                val data = it.tag as Triple<String, String, String>
                CategoryChannelHolder.categoryChannel.send(data)
            }
        }

        init {
            label.setOnClickListener(onClickListener)
        }
    }

    override fun getItemCount() = categories.size

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = categories[position]
        holder.label.apply {
            // The tag is rewritten on every bind, so a reused holder's click sends the row it now
            // shows.
            tag = Triple(model.name, model.message, model.endpoints.more.api)
            text = model.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_category,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }
}
