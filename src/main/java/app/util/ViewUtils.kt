package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Logs a screen view under the screen's name
fun FirebaseAnalytics.logScreenView(screenName: String) {
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
    })
}

// Shows message on the screen that holds this view
fun View.showMessage(message: String?) {
    Snackbar.make(this, message ?: "", Snackbar.LENGTH_LONG).show()
}

/**
 * The app's own view helpers: images, messages, tabs, dates, sharing, and where a tap on an entity
 * leads.
 */
object ViewUtils {

    @JvmStatic
    fun logScreenView(analytics: FirebaseAnalytics, screenName: String) = analytics.logScreenView(screenName)

    @JvmStatic
    fun showMessage(view: View, message: String?) = view.showMessage(message)

    // The placeholder shows while loading and stays when the url is null or fails
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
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

    // time in milliseconds
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun shareUrl(view: View, context: Context, url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null))
    }

    // Numbers the entities in list order, 1 first
    @JvmStatic
    fun setRanking(entities: List<Entity>) {
        entities.forEachIndexed { index, entity -> entity.rank = index + 1 }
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
}
