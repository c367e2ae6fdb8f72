/*
 * Shows a bottom-anchored dialog of actions for one reply. The dialog is built from the reply
 * text, its Entity and an owner flag, which newInstance stores in the arguments bundle.
 * onCreateView reads those arguments back, binds the layout, gets a BlockListApiViewModel, and
 * shows either the edit option for the owner or the report and block options for anyone else. Each
 * option label gets a ReplyActionClickListener carrying an action index and this fragment, and the
 * view model's blockResult is observed with a BlockResultObserver. onStart then resizes and styles
 * the dialog window.
 */
package app.reply.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.api.viewmodel.BlockListApiViewModel
import app.base.ScopedDialogFragment
import app.dialog.LoadingDialog
import app.ui.binding.ReplySettingBinding
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

class ReplySettingDialogFragment: ScopedDialogFragment() {

    lateinit var viewBinding: ReplySettingBinding

    var reply: String? = null
    @JvmField var entity: Entity? = null
    private var isOwner:Boolean = false

    lateinit var apiViewModel: BlockListApiViewModel
    lateinit var loadingDialogFragment: LoadingDialog

    companion object {
        /**
         * The three values go under the keys Reply, Entity and Owner, which onCreateView reads
         * back with the same keys.
         */
        fun newInstance(reply: String, data: Entity, owner:Boolean):ReplySettingDialogFragment {
            val replySettingDialogFragment = ReplySettingDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("Entity",data)
            bundle.putString("Reply", reply)
            bundle.putBoolean("Owner", owner)
            replySettingDialogFragment.arguments = bundle
            return replySettingDialogFragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view= layoutInflater.inflate(R.layout.fragment_dialog_reply_setting, container, false)

        viewBinding = ReplySettingBinding.bind(view)

        apiViewModel = ViewModelProvider(this).get(BlockListApiViewModel::class.java)

        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, this::class.java.simpleName)

        val bundle = this.arguments
        if (bundle != null) {
            reply = bundle.getString("Reply")
            // The cast to a non-null Entity throws if the bundle has no Entity entry, so the
            // arguments must come from newInstance or otherwise carry that key.
            entity = bundle.getSerializable("Entity") as Entity
            isOwner = bundle.getBoolean("Owner")
        }

        loadingDialogFragment = LoadingDialog().also {
            it.arguments = Bundle()
        }

        // Views are only made visible here, never hidden: an owner gets the edit label, and anyone
        // else gets the report label, the divider and the block list label.
        if(isOwner){
            viewBinding.editReplyLabel.visibility = View.VISIBLE
        }else{
            viewBinding.reportReplyLabel.visibility = View.VISIBLE
            viewBinding.dividerLine.visibility = View.VISIBLE
            viewBinding.addBlockListLabel.visibility = View.VISIBLE
        }


        // Each label gets its own listener, holding an index from 0 for cancel to 3 for block
        // list, plus this fragment.
        viewBinding.cancleLabel.setOnClickListener(ReplyActionClickListener(0,this))
        viewBinding.editReplyLabel.setOnClickListener(ReplyActionClickListener(1,this))
        viewBinding.reportReplyLabel.setOnClickListener(ReplyActionClickListener(2,this))
        viewBinding.addBlockListLabel.setOnClickListener(ReplyActionClickListener(3,this))


        // With the fragment as lifecycle owner, blockResult updates are tied to this fragment's
        // lifecycle.
        apiViewModel.blockResult.observe(this,BlockResultObserver(this))

        return viewBinding.root
    }


    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, and returns early if there is no dialog.
        // The window is stretched to full width, sized to its content height, pinned to the bottom
        // with zero padding, dimmed to 0.4 behind a transparent background, and given the bottom
        // animation style.
        val window = dialog ?: return
        if (window.window != null) {
            val params = window?.window?.attributes as WindowManager.LayoutParams
            window.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params.dimAmount = 0.4f
            window.window?.decorView?.setPadding(0, 0, 0, 0)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            window.window?.attributes = params
        }
    }

    override fun initViews() {
    }

}
