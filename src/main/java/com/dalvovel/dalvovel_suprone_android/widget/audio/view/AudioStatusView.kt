/*
 * Shows one audio entity's download state as a progress bar plus status icon, and downloads that
 * entity's audio into the app cache. The init block inflates the layout, builds the binding, state
 * holder and controller, and starts two collectors on the view's main-thread scope. bindData then
 * supplies the entity. downloadAudio streams a response body into a file chunk by chunk. It then
 * resets progress, reports status and, if the file remains, launches OfflineDataSaver.
 */
package com.dalvovel.dalvovel_suprone_android.widget.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.audio.AudioStatusController
import app.audio.actions.AudioViewModel
import app.audio.download.AudioStatusClickListener
import app.audio.download.DownloadStatusCoroutine
import app.audio.download.DownloadStatusCollector
import app.audio.download.DownloadStreamCoroutine
import app.audio.download.OfflineDataSaver
import app.audio.download.PlaylistStatusCollector
import app.file.PreferencesDataStoreUtil
import app.ui.binding.ProgressItemBinding
import okhttp3.ResponseBody
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * MainScope runs each launch from this view on Dispatchers.Main unless a dispatcher is given.
 */
class AudioStatusView(context: Context, attributeSet: AttributeSet?): LinearLayout(context, attributeSet), CoroutineScope by MainScope() {

    /**
     * Set only by bindData; updateDownloadProgress, saveOfflineData, downloadAudio and getDataOf
     * throw UninitializedPropertyAccessException if it has not run.
     */
    lateinit var data: Entity

    lateinit var viewBinding: ProgressItemBinding
    private lateinit var audioStateContext: AudioStatusController
    lateinit var downloadStateHolder: AudioViewModel

    init {
        // With a non-null root, inflate attaches the layout and returns this view, so the layout
        // params and the later LinearLayout cast apply to AudioStatusView itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_audio_status, this).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        // bind view
        val downloadProgressBar = view.findViewById<ProgressBar>(R.id.downloadProgressBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.downloadProgressBar)))
        val downloadStatusImg = view.findViewById<ImageView>(R.id.downloadStatusImg)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.downloadStatusImg)))
        viewBinding = ProgressItemBinding(view as LinearLayout, downloadProgressBar, downloadStatusImg)

        // binding status holder
        downloadStateHolder = AudioViewModel()

        // for updating view
        audioStateContext = AudioStatusController(context)

        viewBinding.downloadStatusImg.setOnClickListener(AudioStatusClickListener(this))

        // Launch status coroutines
        launch {
            PlaylistStatusCollector(this@AudioStatusView).collect()
        }

        // Inside launch, this is the coroutine's scope. Both collectors start during construction,
        // before bindData can run.
        launch {
            DownloadStatusCollector(this, this@AudioStatusView).collect()
        }
    }

    /**
     * Returns this so construction and binding can be chained.
     */
    fun bindData(data: Entity): AudioStatusView {
        this.data = data

        // bind data with view
        audioStateContext.updateStatus(viewBinding, data)

        return this
    }

    sealed class DownloadState {
        object Loading: DownloadState()
        object Ready: DownloadState()
        object Failed: DownloadState()
        object Paused: DownloadState()
        object Idle: DownloadState()
    }

    /**
     * Only writes fields on the entity; no view is touched here.
     */
    fun updateDownloadProgress(currentProgress: Int, durationProgress: Int, isLoading: Boolean) {
        data.apply {
            currentDownloadProgress = currentProgress
            durationDownloadProgress = durationProgress
            isDownLoading = isLoading
        }
    }

    suspend fun saveOfflineData() {
        // Null when nothing has been saved yet, otherwise one JSON array of entities.
        val offlineData = PreferencesDataStoreUtil.instance.getOfflineData()

        val entities = mutableListOf<Entity>()
        if(offlineData != null) {
            entities.addAll(
                    Gson().fromJson(
                            offlineData,
                            EntityListType().type
                    )
            )
            // An already stored entity with the same id is kept, not replaced: stored ids [3, 7]
            // with data id 7 re-save two entries, while id 9 gives three.
            val targetIndex = entities.indexOfFirst { it.id == data.id }
            if(targetIndex == -1) {
                entities.add(data)
            }
        } else {
            entities.add(data)
        }

        PreferencesDataStoreUtil.instance.saveOfflineData(
                Gson().toJson(entities)
        )
    }

    /**
     * The subclass keeps List<Entity> past type erasure, so Gson builds Entity objects.
     */
    private class EntityListType: TypeToken<List<Entity>>() { }

    companion object {
        // Writes the response body into <cacheDir>/<id>.mp3, where the offline list and the player look
        @JvmStatic
        fun downloadAudio(view: AudioStatusView, responseBody: ResponseBody) {
            // The same mutable holder goes to every chunk, so a count kept in it carries across
            // chunks.
            val totalBytesCopied = Ref.LongRef()

            val cacheDir = view.context.cacheDir
            val audioFile = File(cacheDir, "${view.data.id}.mp3")
            val outputStream = FileOutputStream(audioFile)

            // get data
            val inputStream = responseBody.byteStream()
            // OkHttp reports -1 when the length is unknown; the value becomes the bar's max and
            // goes to every chunk.
            val contentLength = responseBody.contentLength().toInt()
            val progressBar = view.viewBinding.downloadProgressBar

            progressBar.max = contentLength

            try {
                val buffer = ByteArray(1024)
                var bytesRead: Int

                // read data
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    // Blocks the reading thread until each chunk of up to 1024 bytes is handled;
                    // the buffer is reused for the next read, so a chunk must be consumed within
                    // its call.
                    runBlocking {
                        (DownloadStreamCoroutine(
                            view,
                            outputStream,
                            buffer,
                            bytesRead,
                            totalBytesCopied,
                            contentLength
                        ) as suspend CoroutineScope.() -> Unit)(this)
                    }
                }
            } catch (e: FileNotFoundException) {
                // Caught before its superclass IOException; this branch keeps the file.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
                // A download cut short leaves no partial file to be taken for a finished one
                audioFile.delete()
            } finally {
                // Close the streams and reset the download progress
                try {
                    inputStream.close()
                    outputStream.close()
                    // Resets to 0 of contentLength after success or failure alike; an IOException
                    // from either close skips this and the steps after it.
                    view.updateDownloadProgress(0, contentLength, false)
                    view.launch(Dispatchers.Main) {
                        (DownloadStatusCoroutine(view, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // The file exists only if no IOException deleted it; only then is the entity
                    // saved offline, on the default dispatcher.
                    if (audioFile.exists()) view.launch(Dispatchers.Default) {
                        OfflineDataSaver(view).run()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Lets companion callers reach the private controller.
         */
        @JvmStatic
        fun getAudioStateContext(view: AudioStatusView): AudioStatusController {
            return view.audioStateContext
        }

        @JvmStatic
        fun getDataOf(view: AudioStatusView): Entity {
            return view.data
        }
    }
}
