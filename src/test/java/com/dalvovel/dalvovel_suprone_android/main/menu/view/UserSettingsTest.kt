package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import app.file.PreferencesDataStoreUtil
import app.file.getFilePath
import com.dalvovel.dalvovel_suprone_android.R
import com.google.gson.Gson
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import stubs.StandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO

/** Profile settings (show, rename, change avatar) and private settings, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {
    /**
     * JUnit makes a new instance for each test method, so this runs once per test. setUp calls
     * reset on it before any test code.
     */
    private val standIn = StandIn.start()
    /**
     * The three permissions the avatar button asks for. The denied test passes them back in this
     * order, with a result array of the same length (3).
     */
    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /** A gallery that hands out one picture file (as MediaStore does, through its "_data" column). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Ignores projection, selection and sort order and always returns one row, so a caller
        // reading "_data" gets the path of a file that really exists.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(picture.path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Created once, when the companion is first used. uploadsThePickedPicture writes a 640x480
        // PNG into it before the provider serves it.
        companion object { val picture: File = File.createTempFile("picked", ".png").apply { deleteOnExit() } }
    }

    /** A provider with no "_data" column, so the app copies what it hands out. */
    class NoPath : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // Resetting comes before signIn, so the sign-in runs against the reset seed data.
        standIn.reset()
        signIn(standIn)
    }

    /**
     * Parses the user JSON stored in preferences on every call. The waitUntil checks call it
     * repeatedly to see when the activity's save has landed.
     */
    private fun storedUser() = Gson().fromJson(PreferencesDataStoreUtil.getUserInfo(), User::class.java)

    /**
     * setup() runs create, start, resume and makes the activity visible, so the views are laid out
     * and have a width for showsPicture to compare against.
     */
    private fun open() = Robolectric.buildActivity(UserInfoSettingActivity::class.java).setup().get()

    /** The avatar shows a loaded picture (cropped to the view), not the 16 px placeholder. */
    private fun showsPicture(activity: UserInfoSettingActivity) = (activity.viewBinding.icon.drawable as? BitmapDrawable)
        ?.bitmap?.width == activity.viewBinding.icon.width

    @Test
    fun showsTheStoredUserAndRenames() {
        val activity = open()
        val user = storedUser()
        assertEquals(user.accountEmail, activity.viewBinding.label.text.toString())
        assertEquals(user.name, activity.viewBinding.inputField.text.toString())
        // The avatar loads asynchronously, so this waits until the drawable is a bitmap as wide as
        // the view rather than the placeholder.
        waitUntil("the avatar") { showsPicture(activity) }

        activity.viewBinding.inputField.setText("Renamed User")
        activity.viewBinding.submitButton.performClick()
        waitUntil("the success message") { texts(activity).contains(activity.getString(R.string.user_info_update_success)) }
        // The success message and the stored profile are checked separately, because the message
        // can appear before the new name reaches preferences.
        waitUntil("the saved name") { storedUser().name == "Renamed User" }
        assertEquals("Renamed User", activity.viewBinding.inputField.text.toString())
        // The loading dialog must be gone once the request has finished.
        assertTrue(!activity.loadingDialog.isAdded)
    }

    @Test
    fun uploadsThePickedPicture() {
        // The provider hands out this file, so it must hold a decodable image before the picker
        // result arrives.
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", Gallery.picture)
        // The "gallery" authority is what the URI passed back further down resolves to.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val before = storedUser().image
        val activity = open()
        // With all three permissions granted, the click goes straight to the picker instead of
        // asking for permissions.
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.viewBinding.changeUserInfoIcon.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Feeds the picker's request back as a RESULT_OK result carrying the gallery URI, in place
        // of a user choosing a picture.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/picked.png")))

        waitUntil("the new picture saved") { storedUser().image != before }
        assertTrue(storedUser().image.contains("/media/avatar/"))
        waitUntil("the new picture shown") { showsPicture(activity) && !activity.loadingDialog.isAdded }
    }

    @Test
    fun aPictureThatCannotBeCopiedGivesNoPath() {
        Robolectric.setupContentProvider(NoPath::class.java, "nopath")
        val context = RuntimeEnvironment.getApplication()
        // the files folder has no "album" folder to copy into
        val uri = Uri.parse("content://nopath/album/picked.png")
        // Eight zero bytes registered as the content of the URI, so opening the URI succeeds. The
        // expected null then has to come from the copy step.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(8)))
        assertNull(getFilePath(context, uri))
    }

    /** A document URI of a provider the platform lists as a documents provider. */
    private fun document(authority: String, id: String): Uri {
        val context = RuntimeEnvironment.getApplication()
        // The provider and its PROVIDER_INTERFACE intent filter are what DocumentsContract checks
        // before it accepts a URI as a document URI.
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo().also { it.authority = authority; it.name = authority; it.packageName = context.packageName })
        shadowOf(context.packageManager).addIntentFilterForProvider(ComponentName(context.packageName, authority), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        return DocumentsContract.buildDocumentUri(authority, id)
    }

    @Test
    fun aMediaDocumentThatIsNoImageVideoOrAudioGivesNoPath() =
        assertNull(getFilePath(RuntimeEnvironment.getApplication(), document("com.android.providers.media.documents", "document:12")))

    @Test
    fun aDownloadWithANonNumericIdGivesNoPath() =
        assertNull(getFilePath(RuntimeEnvironment.getApplication(), document("com.android.providers.downloads.documents", "msf:12")))

    @Test
    fun deniedPermissionsShowTheMessageAndTheSettingsDialog() {
        val activity = open()
        activity.viewBinding.changeUserInfoIcon.performClick()
        // Without granted permissions, the click asks for them with request code 1000.
        assertEquals(1000, shadowOf(activity).lastRequestedPermission.requestCode)
        // Reports every permission as denied, under the same request code.
        activity.onRequestPermissionsResult(1000, permissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        waitUntil("the message") { texts(activity).contains(activity.getString(R.string.permissions_denied)) }
        // EasyPermissions shows its settings dialog through this holder activity, started for a
        // result.
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun privateSettingsOpenTheBlockListAndClose() {
        val activity = Robolectric.buildActivity(PrivateSettingActivity::class.java).setup().get()
        assertTrue(texts(activity).contains("Block list"))
        // The block list row must start BlockListActivity.
        activity.findViewById<View>(R.id.blockListLabel)!!.performClick()
        assertEquals(BlockListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The back image finishes the screen.
        activity.findViewById<View>(R.id.privateBackImg)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
