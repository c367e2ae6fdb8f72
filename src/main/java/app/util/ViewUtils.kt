package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.deeplink.AppScope
import app.ui.listener.SnackbarDismissListener
import com.bumptech.glide.Glide
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * The view helpers every screen shares: screen-view events, messages, images, empty labels,
 * dates and times, tab titles and the share sheet.
 */
object ViewUtils {

    /** Logs one screen view, named after the screen's class. */
    @JvmStatic
    fun logScreenView(analytics: FirebaseAnalytics, screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /** A short message on the screen's root view, with an action that closes it. */
    @JvmStatic
    fun showMessage(anchor: View, message: String?) {
        val snackbar = Snackbar.make(anchor, message ?: "", Snackbar.LENGTH_LONG)
        snackbar.setAction(android.R.string.ok, SnackbarDismissListener(snackbar))
        snackbar.show()
    }

    /** The error branch of the observers: shows the resource's message on the root view. */
    @JvmStatic
    fun showErrorSnackBar(root: View, expression: String, resource: Resource<*>, anchor: View) {
        showMessage(anchor, resource.message)
    }

    /** Loads url into imageView; placeholder shows while loading and when url is null or fails. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Shows text on the empty label only when the list has no items. */
    @JvmStatic
    fun setEmptyLabel(label: TextView, listSize: Int, text: String) {
        label.text = text
        label.visibility = if (listSize == 0) View.VISIBLE else View.GONE
    }

    /** Formats a time in milliseconds since the epoch with the given pattern. */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** A duration in milliseconds as HH:mm:ss. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    @JvmStatic
    fun formatTime(millis: Long): String = formatDuration(millis)

    /** Index of the first entity with this id, -1 when there is none. */
    @JvmStatic
    fun indexOfEntity(list: List<Entity>, id: String?): Int = list.indexOfFirst { it.id == id }

    // Numbers the entities in list order, 1 first
    @JvmStatic
    fun setRanking(entities: List<Entity>) {
        entities.forEachIndexed { index, entity -> entity.rank = index + 1 }
    }

    /** Opens the share sheet for a link. */
    @JvmStatic
    fun shareUrl(view: View, context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun setTabTitle(tab: TabLayout.Tab, title: String?) {
        tab.text = title
    }

    // Colours the tab's label with the colour resource
    @JvmStatic
    fun setTabColor(tab: TabLayout.Tab, colorRes: Int) {
        val color = ContextCompat.getColor(tab.view.context, colorRes)
        for (i in 0 until tab.view.childCount) (tab.view.getChildAt(i) as? TextView)?.setTextColor(color)
    }

    /**
     * Opens the programme page of the entity: the programme itself, or the one the post belongs
     * to. openPage is false where the card already sits on its programme's pages.
     */
    @JvmStatic
    fun onEntityClick(view: View, entity: Entity, openPage: Boolean) {
        if (!openPage) return
        val intent = Intent().setClassName(view.context, TALLA_ZA_ACTIVITY)
        view.context.startActivity(intent.putExtra("CampaignId", entity.campaign?.id ?: entity.id))
    }

    // Kotlin's default-argument form: mask bit 2 leaves openPage at its default, true
    @JvmStatic
    fun onEntityClick(view: View, entity: Entity, openPage: Boolean, mask: Int) =
        onEntityClick(view, entity, mask and 2 != 0 || openPage)

    // The programme page builds on the post cards, so it is named rather than linked here
    private const val TALLA_ZA_ACTIVITY =
        "com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity"

    /** Plays list from position: the main screen opens the player for the pair. */
    @JvmStatic
    fun startAudio(view: View, position: Int, list: List<Entity>) {
        AppScope.INSTANCE.launch { app.ui.listener.startAudio(position, list) }
    }

    /** The audio status control's icon for its state. */
    @JvmStatic
    fun setDownloadIcon(icon: ImageView, state: AudioStatusView.DownloadState) {
        icon.setImageResource(
            when (state) {
                AudioStatusView.DownloadState.Idle -> R.drawable.audio_status_locked
                AudioStatusView.DownloadState.Loading -> R.drawable.audio_status_add
                AudioStatusView.DownloadState.Ready -> R.drawable.audio_status_download
                AudioStatusView.DownloadState.Paused -> R.drawable.audio_status_downloading
                AudioStatusView.DownloadState.Failed -> R.drawable.audio_status_downloaded
            }
        )
    }

    /** Draws the reply lock icon for the Boolean "private" state held in its tag. */
    @JvmStatic
    fun updateLockIcon(lockIcon: ImageView) {
        lockIcon.setImageResource(if (lockIcon.tag == true) R.drawable.reply_lock_on else R.drawable.reply_lock_off)
    }

    /** The list after a block event: a blocked author's entities leave it; an unblock changes nothing. */
    @JvmStatic
    fun applyBlock(entities: List<Entity>, event: Pair<Boolean, Entity>): MutableList<Entity> =
        entities.filterNot { event.first && it.author?.id != null && it.author?.id == event.second.author?.id }.toMutableList()
}

@JvmName("logScreenViewOf")
fun FirebaseAnalytics.logScreenView(screenName: String) = ViewUtils.logScreenView(this, screenName)

fun logScreenView(analytics: FirebaseAnalytics, screenName: String) = ViewUtils.logScreenView(analytics, screenName)

fun View.showMessage(message: String?) = ViewUtils.showMessage(this, message)

/** Milliseconds as whole seconds. */
fun Long.millisecondToSecondRounded(): Double = (this / 1000.0).roundToLong().toDouble()
