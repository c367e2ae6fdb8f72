/*
 * Shows a list of downloadable media files and downloads the tapped one into the public Downloads
 * folder. The outer layout inflates the header view and hides itself when given an empty list. The
 * inner adapter renders either one row per file or, in hide mode, a single count row, and callers
 * must create it and assign it to adapter before calling setDataList. Each file row stores its
 * name and URL in its view tag on bind. A click reads that tag back, queues a DownloadManager
 * request and registers a receiver that reports when that download completes.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.showMessage
import com.dalvovel.dalvovel_suprone_android.R
import app.ui.binding.ListWithHeaderBinding as ViewCustomFileListBinding
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Medias
import java.io.File

class CustomFileListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField val viewBinding: ViewCustomFileListBinding
    /**
     * Must be assigned before setDataList; while it is null, setDataList still changes visibility
     * but the list is dropped.
     */
    var adapter: FileListAdapter? = null

    init {
        val parentView = LayoutInflater.from(context).inflate(R.layout.view_custom_file_list, this)

        viewBinding = ViewCustomFileListBinding.bind(parentView)
    }

    fun setDataList(fileList: List<Medias>) {
        // An empty list collapses the whole view, header included, with GONE.
        visibility = if (fileList.isNotEmpty()) View.VISIBLE else View.GONE
        adapter?.fileList = fileList
        // Rebinding every visible row also refreshes each row's tag, so clicks always target the
        // current data.
        adapter?.notifyDataSetChanged()
    }

    fun setFileCount(count: Int) {
        // The file string resource is a format pattern that receives the count, for example 3.
        viewBinding.fileTitleLabel.text = String.format(context.getString(R.string.file), count)
    }

    inner class FileListAdapter(private val hideMode: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var fileList: List<Medias> = listOf()

        // In hide mode a single item shows only the number of files
        override fun getItemCount(): Int {
            // Even with an empty list, hide mode yields one row, and its label then shows 0.
            return if (hideMode) 1 else fileList.size
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type depends on hideMode alone, so one adapter never mixes the two row
            // kinds.
            return if (hideMode) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hide_mode_file, parent, false)
                FileCountViewHolder(view)

            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_file, parent, false)
                FileListViewHolder(view)

            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is FileListViewHolder) {
                val item = fileList[position]
                // startDownload reads this pair back on click, so a recycled row always downloads
                // the item it was last bound to.
                holder.itemView.tag = Pair(item.name, item.url)
                holder.fileNameLabel.text = item.name
            }
            if (holder is FileCountViewHolder) {
                holder.fileCountLabel.text =
                    String.format(holder.itemView.context.getString(R.string.file_count), fileList.size)
            }
        }


        inner class FileListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val fileNameLabel: TextView = itemView.findViewById<TextView>(R.id.fileNameLabel) as TextView
            /**
             * Reassigned on every click, so it refers only to the receiver of the latest download
             * started from this row.
             */
            lateinit var broadcastReceiver: BroadcastReceiver
            init {
                // Each item takes a third of the screen width
                val params = LinearLayout.LayoutParams(
                    itemView.context.resources.displayMetrics.widthPixels / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // On a 1080-pixel-wide screen each item is 360 pixels wide, and these margins are
                // raw pixels, not dp.
                params.marginEnd = 20
                params.topMargin = 20
                params.bottomMargin = 20
                itemView.layoutParams = params
                itemView.setOnClickListener {
                    // Any exception from startDownload shows the internet-error message, including
                    // the require failure for a name that resolves outside Downloads.
                    try {
                        startDownload(it)
                    } catch (ex: Exception) {
                        viewBinding.root.showMessage(
                            it.context.getString(R.string.toast_internet_error)
                        )
                    }


                }


            }
            /**
             * Queues the row's file into the public Downloads directory under its own name, shows
             * a start message, then listens for the completion broadcast with the matching id.
             */
            fun startDownload(view: View) {
                val context = view.context
                // Unchecked cast: the tag must be the Pair set in onBindViewHolder.
                val (fileName, urlString) = view.tag as Pair<String, String>
                // Throws IllegalArgumentException before anything is queued.
                require(isInsideDownloads(fileName))
                val request = DownloadManager.Request(Uri.parse(urlString))
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                val downloadId = downloadManager?.enqueue(request) ?: return
                viewBinding.root.showMessage(context.getString(R.string.download_start))
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // Notifies once this download completes, then unregisters itself
                broadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // -1 is the fallback when the broadcast carries no id.
                        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                        // Completion broadcasts for other downloads are ignored, and the receiver
                        // stays registered.
                        if (downloadId == id) {
                            viewBinding.root.showMessage(
                                String.format(
                                    context.getString(R.string.download_finish),
                                    fileName
                                )
                            )
                            context.unregisterReceiver(this)
                        }
                    }
                }
                // The receiver is registered on the outer view's context, not the row's, and stays
                // registered until the matching completion arrives.
                this@CustomFileListView.context.registerReceiver(broadcastReceiver, filter)
            }

            private fun isInsideDownloads(fileName: String): Boolean {
                // canonicalFile resolves '..' segments and symlinks. With a base of
                // /sdcard/Download, report.pdf resolves inside it, while ../report.pdf resolves to
                // /sdcard/report.pdf.
                val base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).canonicalFile
                val target = File(base, fileName).canonicalFile
                // The trailing separator stops a sibling directory such as /sdcard/Download2 from
                // passing the prefix test.
                return target.path.startsWith(base.path + File.separator)
            }
        }

        inner class FileCountViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val fileCountLabel: TextView = itemView.findViewById<TextView>(R.id.fileCountLabel) as TextView
        }
    }
}
