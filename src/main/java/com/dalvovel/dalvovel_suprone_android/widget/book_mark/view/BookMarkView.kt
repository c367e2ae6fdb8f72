/*
 * Shows a bookmark icon whose state is stored in an Entity, or in that entity's campaign when
 * isCampaign is set, and keeps that state in step with a BookMarkApiViewModel. The constructor
 * inflates the layout, builds the binding, creates the view model, installs the click listener and
 * starts one coroutine running BookMarkObservable and one running BookMarkViewModelCollector. Both
 * coroutines live in a MainScope that is cancelled on detach and replaced on the next attach.
 * withEntity must be called before bookMarkId, favorite or updateIcon are used, because data is
 * lateinit.
 */
package com.dalvovel.dalvovel_suprone_android.widget.book_mark.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import app.ui.binding.IconPairBinding as ItemBookMarkBinding
import app.bookmark.coroutines.BookMarkClickListener
import app.bookmark.coroutines.BookMarkObservable
import app.bookmark.coroutines.BookMarkViewModelCollector
import app.bookmark.viewmodel.BookMarkApiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Being its own CoroutineScope lets launch inside the view start work that onDetachedFromWindow
 * can cancel with one call.
 */
class BookMarkView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr), CoroutineScope {

    /**
     * Read through scope on every access, so launches made after onAttachedToWindow replaces scope
     * go to the new scope rather than the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var apiViewModel: BookMarkApiViewModel
    /**
     * Starts active, so the first attach finds isActive true and does not launch a second pair of
     * coroutines.
     */
    private var scope = MainScope()
    lateinit var binding: ItemBookMarkBinding
    lateinit var data: Entity
    /**
     * Chooses whether the id and favorite state come from data.campaign or from data itself.
     */
    @JvmField var isCampaign = false

    /**
     * Picks POST_ADD_FAVORITE or POST_DELETE_FAVORITE from the current favorite value, so favorite
     * must already hold the new state when this runs.
     */
    private fun postFavoriteState() {
        if (favorite) apiViewModel.postFavoriteAction(BookMarkApiViewModel.FavoriteActionType.POST_ADD_FAVORITE, bookMarkId)
        else apiViewModel.postFavoriteAction(BookMarkApiViewModel.FavoriteActionType.POST_DELETE_FAVORITE, bookMarkId)
    }

    /**
     * Makes the same choice as postFavoriteState, but with the ADD_FAVORITE and DELETE_FAVORITE
     * types.
     */
    private fun updateFavoriteState() {
        if (favorite) apiViewModel.postFavoriteAction(BookMarkApiViewModel.FavoriteActionType.ADD_FAVORITE, bookMarkId)
        else apiViewModel.postFavoriteAction(BookMarkApiViewModel.FavoriteActionType.DELETE_FAVORITE, bookMarkId)
    }

    /**
     * Uses the campaign id when isCampaign is set and a campaign exists, and falls back to data.id
     * otherwise; for example, isCampaign true with a null campaign gives data.id.
     */
    val bookMarkId: String
        get() = if (isCampaign) data.campaign?.id ?: data.id else data.id

    /**
     * The getter and setter use the same fallback, so a value written here is read back from the
     * same object: with isCampaign true and no campaign, both use data.favorite.
     */
    var favorite: Boolean
        get() = if (isCampaign) data.campaign?.favorite ?: data.favorite else data.favorite
        set(value) {
            if (isCampaign) {
                val campaign = data.campaign
                if (campaign != null) {
                    campaign.favorite = value
                } else {
                    data.favorite = value
                }
            } else {
                data.favorite = value
            }
        }

    private fun initView() {
        // Inflating with this as the root attaches the layout and returns this view itself, so the
        // layout params and the cast to LinearLayout below apply to BookMarkView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_mark, this)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // Fails at once with the resource name if the layout has no icon view, instead of failing
        // later on the first use of binding.
        val postCardBookMarkImg = view.findViewById<ImageView>(R.id.postCardBookMarkImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.postCardBookMarkImg)
            )
        binding = ItemBookMarkBinding(view as LinearLayout, postCardBookMarkImg)
    }

    /**
     * Reads favorite, so data must be set; call it after any change to favorite to redraw the
     * icon.
     */
    fun updateIcon() {
        // drawable ids for the favorite and non-favorite icons
        binding.icon.setImageResource(
            if (favorite) 2131230950 else 2131230951
        )
    }

    init {
        // Must run first, because the click listener set below is attached through binding.
        initView()
        // Created before the listener and coroutines that are handed this view.
        apiViewModel = BookMarkApiViewModel()
        // The icon is flipped and redrawn before the one request for this view's kind is posted.
        binding.icon.setOnClickListener(BookMarkClickListener(this))
        launch { BookMarkObservable(this@BookMarkView).run() }
        launch { BookMarkViewModelCollector(this@BookMarkView).run(this) }
    }

    /**
     * A view detached before (a card scrolled off or recycled) listens again with a new scope.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a scope cancelled by onDetachedFromWindow is replaced; on the first attach the
        // scope from construction is still running.
        if (!scope.isActive) {
            scope = MainScope()
            launch { BookMarkObservable(this@BookMarkView).run() }
            launch { BookMarkViewModelCollector(this@BookMarkView).run(this) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both coroutines, so no state updates reach a detached view.
        scope.cancel()
    }

    /**
     * Returns the view so the call can be chained after construction; it does not redraw the icon.
     */
    fun withEntity(data: Entity): BookMarkView {
        this.data = data
        return this
    }

    /**
     * Static accessors for BookMarkClickListener, which reports the new state after a toggle.
     */
    companion object {
        @JvmStatic
        fun postFavoriteState(view: BookMarkView) = view.postFavoriteState()

        @JvmStatic
        fun updateFavoriteState(view: BookMarkView) = view.updateFavoriteState()
    }
}
