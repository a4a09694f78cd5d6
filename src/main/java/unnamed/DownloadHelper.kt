/*
 * Runs one system download of an app package from the set URL into the app-specific external
 * Downloads folder. A receiver then waits for the completion broadcast and hands the finished file
 * to the package installer. The setters must be called before start. The one process-wide instance
 * keeps the settings between calls. While isDownloading is true, start returns at once, so a
 * second request is dropped rather than queued. The system's own download notification is hidden;
 * notifyDone posts the app's notification instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat

/**
 * Downloads one app package at a time through the system DownloadManager into the app's download
 * folder, then opens the installer. With [setShowNotification] a notification with [setIcon]
 * reports the finished download.
 */
class DownloadHelper private constructor(private val context: Context) {
    private var url: String? = null
    private var fileName = "download.apk"
    private var description: String? = null
    private var showNotification = true
    private var icon = android.R.drawable.stat_sys_download_done
    /**
     * -1 until the first enqueue. The receiver compares each broadcast's id with this value to
     * ignore every other download.
     */
    private var downloadId = -1L

    /**
     * Set true in start and cleared in the receiver's onReceive, possibly on another thread, so it
     * is volatile.
     */
    @Volatile
    var isDownloading = false
        private set

    fun setUrl(url: String?) { this.url = url }
    fun setFileName(name: String) { fileName = name }
    fun setDescription(text: String?) { description = text }
    fun setShowNotification(show: Boolean) { showNotification = show }
    fun setIcon(resId: Int) { icon = resId }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun start() {
        val link = url
        // A missing or empty URL, or a download already running, makes start do nothing.
        if (isDownloading || link.isNullOrEmpty()) return
        // If the service is unavailable, start returns without marking a download as running.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val request = DownloadManager.Request(Uri.parse(link))
            .setTitle(fileName)
            .setDescription(description ?: "")
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        downloadId = manager.enqueue(request)
        isDownloading = true
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Broadcasts for other downloads return here and leave the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return
                // The receiver removes itself on its own download, so each start registers one
                // receiver and unregisters it once.
                context.unregisterReceiver(this)
                isDownloading = false
                // Null when the download produced no file; then neither the notification nor the
                // installer runs. isDownloading is already cleared, so start can be called again.
                val file = manager.getUriForDownloadedFile(downloadId) ?: return
                if (showNotification) notifyDone()
                // Any failure to open the installer is swallowed here.
                runCatching {
                    // NEW_TASK is needed to start an activity from a non-activity context. The
                    // read grant lets the installer open the content URI.
                    context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(file, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // API 33 and later take the exported flag in this overload; older versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    private fun notifyDone() {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not create a second one, so this can run
            // before every notification.
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW))
        }
        // The download id, cut to an Int, serves as the notification id.
        nm.notify(downloadId.toInt(), NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(icon).setContentTitle(fileName).setContentText(description ?: "下载完成").setAutoCancel(true).build())
    }

    companion object {
        private const val CHANNEL = "download"

        /**
         * Holds only the application context, which getInstance passes in, so no activity is kept
         * alive by the static field.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: DownloadHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DownloadHelper =
            instance ?: DownloadHelper(context.applicationContext).also { instance = it }
    }
}
