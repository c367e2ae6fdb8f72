/*
 * Resolves a content, document or file Uri to a filesystem path. When a provider offers no path
 * column, it copies the content into the app's files directory instead. getFilePath chooses a
 * strategy by document authority or scheme and hands database lookups to getDataColumn. On
 * IllegalArgumentException, getDataColumn calls copyUriToCache, and isInsideDirectory keeps that
 * copy inside filesDir.
 */
package app.file

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Queries only the _data column and returns its value from the first row. A null cursor or an
 * empty result leaves null.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var result: String? = null
    val projection = arrayOf("_data")
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow("_data")
                result = cursor.getString(index)
            }
        }
    } catch (ex: IllegalArgumentException) {
        // The provider has no usable "_data" column, so work on a local copy instead
        result = copyUriToCache(context, uri)
    } finally {
        // Runs in finally, so the cursor is released even when the fallback copy runs.
        cursor?.close()
    }
    return result
}
// Copies the content behind the URI into the files directory and returns the copy's path
fun copyUriToCache(context: Context, uri: Uri?): String? {
    val path = uri?.path ?: return null
    // For a path like /document/song.mp3 the first slash is at index 0. The relative name becomes
    // document/song.mp3 and the target is filesDir/document/song.mp3.
    val pathSegmentIndex = path.indexOf('/')
    if (pathSegmentIndex == -1) return null
    val pathWithoutRoot = path.substring(pathSegmentIndex + 1)
    if (TextUtils.isEmpty(pathWithoutRoot)) return null
    val targetFile = File(context.filesDir.toString() + File.separator + pathWithoutRoot)
    // Refuses a target whose canonical path lands outside filesDir, such as a name containing ..
    // segments.
    if (!isInsideDirectory(context.filesDir, targetFile)) return null
    try {
        val inputStream = context.contentResolver.openInputStream(uri!!)
        if (inputStream != null) {
            val outputStream = FileOutputStream(targetFile)
            val buffer = ByteArray(2048)
            val bufferedInputStream = BufferedInputStream(inputStream, 2048)
            val bufferedOutputStream = BufferedOutputStream(outputStream, 2048)
            try {
                // Copies in 2048-byte chunks until read reports end of stream with -1.
                var bytesRead = bufferedInputStream.read(buffer, 0, 2048)
                while (bytesRead != -1) {
                    bufferedOutputStream.write(buffer, 0, bytesRead)
                    bytesRead = bufferedInputStream.read(buffer, 0, 2048)
                }
                bufferedOutputStream.flush()
            } finally {
                // Each close is wrapped separately, so a failure closing the output still lets the
                // input close.
                try {
                    bufferedOutputStream.close()
                } catch (e: IOException) {
                }
                try {
                    bufferedInputStream.close()
                } catch (e: IOException) {
                }
            }
            inputStream.close()
            outputStream.close()
        } else return null
    } catch (e: IOException) {
        e.printStackTrace()
        // No path for a copy that did not complete
        return null
    }
    return targetFile.absolutePath
}
private fun isInsideDirectory(baseDir: File, file: File): Boolean {
    return try {
        // Appending the separator stops a sibling such as files2 from matching the prefix files.
        // Canonicalisation resolves .. and links first, and an IOException counts as outside.
        file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
    } catch (e: IOException) {
        false
    }
}
fun getFilePath(context: Context, fileUri: Uri): String? {
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    if (DocumentsContract.isDocumentUri(context, fileUri)) {
        var storageDefinition: Uri? = null
        return if ("com.android.externalstorage.documents" == fileUri.authority) {
            val docId = DocumentsContract.getDocumentId(fileUri)
            // A document id like primary:Music/a.mp3 splits into primary and Music/a.mp3, giving
            // the external storage directory plus /Music/a.mp3. Any other volume type returns
            // null.
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            null
        } else if ("com.android.providers.downloads.documents" == fileUri.authority) {
            val id = DocumentsContract.getDocumentId(fileUri)
            // Only a numeric download id can be appended to the public downloads URI; any other id
            // returns null.
            if (id.toLongOrNull() == null) return null
            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
            getDataColumn(context, contentUri, null, null)
        } else if ("com.android.providers.media.documents" == fileUri.authority) {
            val docId = DocumentsContract.getDocumentId(fileUri)
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            // An id such as audio:42 selects the audio collection and looks up the row whose _id
            // is 42. Types other than image, video and audio return null.
            if ("image" == type) {
                storageDefinition = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                storageDefinition = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                storageDefinition = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            if (storageDefinition == null) return null
            selection = "_id=?"
            selectionArgs = arrayOf(
                    split[1]
            )
            getDataColumn(context, storageDefinition, selection, selectionArgs)
        } else {
            null
        }
    } else if ("content".equals(fileUri.scheme, ignoreCase = true)) {
        // For this authority the last path segment is returned as it is, with no query.
        return if ("com.google.android.apps.photos.content" == fileUri.authority) fileUri.lastPathSegment else getDataColumn(context, fileUri, null, null)
    } else if ("file".equals(fileUri.scheme, ignoreCase = true)) {
        return fileUri.path
    }
    return null
}
