/*
 * Shows and edits the user's profile. onCreate inflates the form binding, gets two activity-scoped
 * view models and wires three indexed click listeners. It then observes the user data and fills
 * the form from the stored user JSON. For the profile photo, EasyPermissions results lead to
 * viewModel.pickImage, and the chosen image returns through onActivityResult. There it is decoded
 * and written back over its source file as PNG, then wrapped as a multipart part and uploaded in
 * apiViewModel's scope while the loading dialog shows. The companion object exposes the binding
 * and dialog to outside classes.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import com.google.gson.Gson
import pub.devrel.easypermissions.helper.PermissionHelper
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.api.viewmodel.PostUploadPhotoCoroutine
import app.api.viewmodel.UserInfoSettingViewModel as UserInfoViewModel
import app.api.viewmodel.UserViewModel as UserInfoApiViewModel
import app.file.getFilePath
import app.file.PreferencesDataStoreUtil
import app.menu.UserInfoObserver
import app.ui.binding.FormBinding as ActivityUserInfoBinding
import app.menu.UserInfoClickListener
import app.util.ViewUtils
import app.dialog.LoadingDialog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class UserInfoSettingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityUserInfoBinding
    /**
     * Handles picking and decoding the image, while apiViewModel carries the user data and the
     * upload.
     */
    lateinit var viewModel: UserInfoViewModel
    lateinit var apiViewModel: UserInfoApiViewModel

    /**
     * 拒絕
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        val helper = PermissionHelper.newInstance(this)
        // After a denial, a false rationale flag means the system will not prompt again, so the
        // user is pointed to app settings instead of being asked again.
        if (perms.any { !helper.shouldShowRequestPermissionRationale(it) }) {

            ViewUtils.showMessage(viewBinding.rootView, getString(R.string.permissions_denied))

            //引導至應用程式設定
            val dialog = AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.permissions_setting))
                .build()
            dialog.show()

        } else {
            // Every other denial case still goes on to the image picker, the same as a grant.
            viewModel.pickImage(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        //允許
        viewModel.pickImage(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the result into onPermissionsGranted / onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {

            // Only request code 2 yields a URI. For example, a result with request code 1 or 3
            // leaves photoUri null, so the let block below is skipped and nothing is uploaded.
            var photoUri: Uri? = when (requestCode) {
                2 -> {
                    data?.data
                }
                else -> {
                    null
                }
            }
            when (requestCode) {
                1 -> {
                    photoUri = null
                }
            }

            photoUri?.let {
                try {
                    val filePath = getFilePath(this, photoUri)
                    filePath?.also {
                        // A null decode ends the also block through return@also, before the file
                        // is touched or the dialog is shown.
                        var bitmap: Bitmap = viewModel.decodeSampledBitmap(filePath) ?: return@also

                        val file = File(filePath)

                        // This overwrites the picked file itself. PNG is lossless, so the quality
                        // value 100 has no effect. On an IOException the trace is printed and the
                        // upload still goes ahead with whatever the file holds.
                        try {
                            val stream = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.flush()
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val pictureFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                        val imageBody = MultipartBody.Part.createFormData("file", file.name, pictureFile)

                        // The dialog is shown before the launch, and getLoadingDialog in the
                        // companion hands this same instance to other classes.
                        loadingDialog.show(supportFragmentManager, loadingDialog.tag)
                        //api
                        apiViewModel.viewModelScope.launch { PostUploadPhotoCoroutine(apiViewModel, imageBody).run() }
                    }

                } catch (e: FileNotFoundException) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.rootView)

        // ViewModelProvider(this) scopes both view models to this activity, so the same instances
        // survive configuration changes.
        viewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)

        apiViewModel = ViewModelProvider(this).get(UserInfoApiViewModel::class.java)

        with(viewBinding) {
            // Indices 0, 1 and 2 are what tell the back image, the icon-change view and the submit
            // button apart within the shared listener class.
            backImage.setOnClickListener(UserInfoClickListener(0, this@UserInfoSettingActivity))
            changeUserInfoIcon.setOnClickListener(UserInfoClickListener(1, this@UserInfoSettingActivity))
            submitButton.setOnClickListener(UserInfoClickListener(2, this@UserInfoSettingActivity))
        }

        // Observing with this activity as lifecycle owner means the observer only receives updates
        // while the activity is at least started.
        apiViewModel.getUser().observe(
            this,
            UserInfoObserver(this)
        )

        // This must run after viewBinding is assigned, because loadUserInfo reads it.
        loadUserInfo()
    }

    //初始化
    fun loadUserInfo() {
        with(viewBinding) {
            val userJson = PreferencesDataStoreUtil.instance.getUserInfo()
            // With null or empty stored JSON the views keep their layout defaults.
            if (userJson != null && userJson != "") {
                val user = Gson().fromJson(userJson, User::class.java)
                ViewUtils.loadImage(icon, user.image, R.drawable.ic_cryptology)
                // The email goes to a plain label, while the name is put into the editable field.
                label.text = user.accountEmail
                inputField.setText(user.name)
            }
        }
    }

    /**
     * Static accessors for the Java observer and click listener of this screen.
     */
    companion object {
        /**
         * The binding is lateinit, so calling this before onCreate throws.
         */
        @JvmStatic
        fun getViewBinding(activity: UserInfoSettingActivity) = activity.viewBinding

        @JvmStatic
        fun getLoadingDialog(activity: UserInfoSettingActivity): LoadingDialog = activity.loadingDialog
    }
}
