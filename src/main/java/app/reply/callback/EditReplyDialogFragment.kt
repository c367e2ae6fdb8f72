/*
 * Shows a bottom-anchored dialog for editing one reply. onCreateView reads the entity and the
 * current reply text from the arguments, fills the text field and lock icon, loads the stored
 * user's image and attaches the lock and send listeners. The lock icon's tag holds the private
 * flag as a Boolean: LockCommentClickListener flips it and SendReplyClickListener reads it when
 * sending. onStart then sizes, dims and places the window at the bottom of the screen.
 */
package app.reply.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.base.ScopedDialogFragment
import app.file.PreferencesDataStoreUtil
import app.reply.model.ReplyApiViewModel
import app.reply.model.ReplyApiViewModel.ReplyPageKey.FirstPageKey
import app.ui.binding.FragmentDialogEditReplyBinding
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.google.gson.Gson
import app.util.ViewUtils
import kotlin.math.roundToInt

class EditReplyDialogFragment : ScopedDialogFragment() {

    /**
     * Not private, so the click listeners can reach the text field and the lock icon.
     */
    lateinit var viewBinding: FragmentDialogEditReplyBinding
    private lateinit var apiViewModel: ReplyApiViewModel
    /**
     * Comes from the ENTITY argument, and the send listener uses its id as the id of the edited
     * reply, so it must be set before any click.
     */
    lateinit var data: Entity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = FragmentDialogEditReplyBinding.inflate(layoutInflater, container, false)
        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, this.javaClass.simpleName)
        apiViewModel = ViewModelProvider(this)[ReplyApiViewModel::class.java]

        if (null != this.context) {
            arguments?.let {
                data = (it.getSerializable(ENTITY) as Entity)
                viewBinding.editReply.setText(it.getString(REPLY))
                // The tag must hold a Boolean before updateLockIcon runs and before either
                // listener casts it back.
                viewBinding.lockCommentImg.tag = data.isPrivate
                ViewUtils.updateLockIcon(viewBinding.lockCommentImg)
                val userInfo = PreferencesDataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    // The stored user info is a JSON string, and a null result passes a null image
                    // to loadImage.
                    val user: User? = Gson().fromJson(userInfo, User::class.java)
                    viewBinding.userIcon.let {
                        ViewUtils.loadImage(it, user?.image, 2131231003)
                    }
                }
            }

        }

        viewBinding.lockCommentImg.setOnClickListener(LockCommentClickListener(this))
        viewBinding.sendEditImg.setOnClickListener(SendReplyClickListener(this))

        // Reads data.id, so it has to come after the arguments have been applied.
        apiViewModel.getChildReply(FirstPageKey(data.id))
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            window?.let { window ->
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                val params = window.attributes
                params.dimAmount = 0.3f
                window.decorView.setPadding(0,0,0,0)

                params.width = WindowManager.LayoutParams.MATCH_PARENT
                val displayMetrics = DisplayMetrics()

                // Dialog takes 40% of the screen height, or a fixed height without an activity
                val height = activity?.let { activity ->

                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                    ( 0.4 * displayMetrics.heightPixels).roundToInt()
                } ?: 300

                // For example, a display 2000 pixels tall gives 0.4 × 2000 = 800 pixels, and
                // without an activity the height stays at 300 pixels.
                params.height = height

                params.gravity = Gravity.BOTTOM
                params.windowAnimations = R.style.BottomDialogAnimation
                window.attributes = params
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {

    }

    companion object {
        /**
         * A caller stores the reply text under REPLY and a Serializable Entity under ENTITY,
         * because onCreateView reads both keys.
         */
        const val REPLY = "Reply"
        const val ENTITY = "Entity"
    }
}
