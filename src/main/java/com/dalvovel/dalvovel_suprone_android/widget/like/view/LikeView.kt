/*
 * Shows a like label whose icon, text colour and count come from an Entity, and ties that label to
 * a LikeApiViewModel. Construction inflates the layout, creates the view model, installs
 * LikeClickListener and starts LikeObservable and LikeViewModelCollector in a MainScope. That
 * scope is cancelled on detach; on the next attach the view model's replay cache is cleared and
 * then the scope is replaced. entity is lateinit and must be set before updateLikeLabel runs.
 */
package com.dalvovel.dalvovel_suprone_android.widget.like.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import app.ui.binding.TextRowBinding as ItemLikeBinding
import app.like.LikeClickListener
import app.like.LikeObservable
import app.like.LikeViewModelCollector
import app.like.viewmodel.LikeApiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LikeView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr), CoroutineScope {

    /**
     * Resolved through scope on every access, so launch uses whichever scope is current after a
     * reattach.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var apiViewModel: LikeApiViewModel
    private var scope = MainScope()
    lateinit var viewBinding: ItemLikeBinding
    lateinit var entity: Entity

    private fun initView() {
        // With this as the root, the returned view is this LikeView, which is why it can be cast
        // to LinearLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.item_like, this)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // Throws with the resource name when the label is missing from the layout, so the failure
        // names the view instead of appearing later.
        val postCardLikeLabel = view.findViewById<TextView>(R.id.postCardLikeLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.postCardLikeLabel)
            )
        viewBinding = ItemLikeBinding(view as LinearLayout, postCardLikeLabel)
    }

    /**
     * Sets the colour, start icon and text from entity.hasLiked and entity.likeCount in one pass,
     * so call it after either of them changes.
     */
    fun updateLikeLabel() {
        viewBinding.postCardLikeLabel.also {
            // drawable ids for the liked and not-liked icons
            val iconId: Int = if (entity.hasLiked) {
                viewBinding.postCardLikeLabel.setTextColor(ContextCompat.getColor(context, R.color.color_d41950))
                2131230965
            } else {
                viewBinding.postCardLikeLabel.setTextColor(ContextCompat.getColor(context, R.color.color_757575))
                2131230903
            }
            // Sets only the start-side drawable; the zeros clear the top, end and bottom
            // drawables.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
            // The like string is formatted with the count passed as a string, so a likeCount of 3
            // is passed as "3".
            it.text = String.format(context.getString(R.string.like), entity.likeCount.toString())
        }
    }

    init {
        // Runs before the listener is set, because the listener is attached to the label that
        // initView finds.
        initView()
        apiViewModel = LikeApiViewModel()
        // A tap flips the like at once; the server's answer then sets the state and count.
        viewBinding.postCardLikeLabel.setOnClickListener(LikeClickListener(this))
        launch { LikeObservable(this@LikeView).observe() }
        launch { LikeViewModelCollector(this@LikeView).collect(this) }
    }

    /**
     * A view detached before (a card scrolled off or recycled) listens again with a new scope;
     * the like result kept for replay is dropped first, so an old result is not applied again to
     * the entity shown now.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the scope from construction is still active, so nothing is
        // relaunched; only a detach cancels it.
        if (!scope.isActive) {
            scope = MainScope()
            apiViewModel.getFavoriteFlow().resetReplayCache()
            launch { LikeObservable(this@LikeView).observe() }
            launch { LikeViewModelCollector(this@LikeView).collect(this) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels both coroutines together, so a detached view no longer reacts to like results.
        scope.cancel()
    }
}
