/*
 * Caches preloaded splash ads per host context and hands them out. Each queue is keyed by the
 * context's hash code plus the media id. Creating a queue posts a main-thread registration of a
 * lifecycle observer, and destroying a ComponentActivity host releases and drops all of that
 * host's queues. cacheAd2 fills a queue with loaded ads, while fetchSplashAd takes the first ready
 * cached ad or else starts a fresh load.
 */
package com.garrilix.adnew.ad.splash

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.adnew.ad.exception.JlAdException
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.JlAd

object JlSplashMgr {

    val TAG = "JLAd-JlSplashMgr"
    /**
     * A key looks like "12345:m1" for a context hash of 12345 and a media id of m1.
     */
    private val adQueues = mutableMapOf<String, ConcurrentLinkedQueue<JlSplashAd>>()
    /**
     * Holds the hash codes, as strings, of hosts that were already handled by
     * addLifecycleListener.
     */
    private val observedHosts = mutableSetOf<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getOrCreateQueue(context: Context, mediaId: String): ConcurrentLinkedQueue<JlSplashAd> {
        val key = "${context.hashCode()}:$mediaId"
        // The observer is posted only when a key is first created, not on every lookup.
        return adQueues.getOrPut(key) {
            // 第一次出现时确保添加生命周期监听
            postLifecycleListener(context)
            return@getOrPut ConcurrentLinkedQueue()
        }
    }

    @JvmStatic
    @Synchronized
    fun cacheAd2(mediaId: String, count: Int, context: Context, config: SplashConfig?) {
        Log.d(TAG, "cacheAd() called with: context = $context")
        // Loading stops only once the queue holds more than count ads, so with count 2 and two ads
        // queued, one more load still starts.
        if (getOrCreateQueue(context, mediaId).size > count) {
            Log.w(TAG, "缓存已经达到要求的数量，不缓存了")
            return
        }

        val ad = JlSplashAd.Factory.create(mediaId, config)
        ad.setLoadListener(object : JlAd.Callback {
            override fun onAdLoaded() {
                Log.d(TAG, "cacheAd()-缓存成功，添加到队列中去 - $ad")
                // An ad that finishes loading after its Activity is finishing or destroyed is
                // dropped instead of being queued.
                if (context is Activity && (context == null || context.isDestroyed || context.isFinishing)) {
                    Log.e(TAG, "context 已经被销毁")
                    return
                }
                // The queue is looked up again here instead of captured, so if the host was
                // released in the meantime, a new queue and observer registration are created.
                getOrCreateQueue(context, mediaId).offer(ad)
            }

            override fun onAdError(error: JlAdException) {
                Log.e(TAG, "cacheAd()-loadError() called")
            }
        })
        ad.loadAd(context)
    }

    fun fetchSplashAd(
        mediaId: String,
        context: Context,
        config: SplashConfig?,
        block: (
            success: Boolean,
            ad: JlSplashAd?,
            error: JlAdException?
        ) -> Unit
    ) {
        val queue = getOrCreateQueue(context, mediaId)
        if (queue.size == 0) {
            Log.w(TAG, "开屏广告：不存在缓存：重新加载: activity = $context")
            val ad = JlSplashAd.Factory.create(mediaId, config)
            ad.setLoadListener(object : JlAd.Callback {
                override fun onAdLoaded() {
                    block.invoke(true, ad, null)
                }

                override fun onAdError(error: JlAdException) {
                    block.invoke(false, null, error)
                }
            })
            ad.loadAd(context)
        } else {
            // A cached ad that is not ready is discarded and the method calls itself again. This
            // repeats until a ready ad is found, or the queue empties and a fresh load begins.
            val ad = queue.poll()
            Log.d(TAG, "开屏广告：存在缓存:ad=$ad, activity = $context")
            if (ad.isAdReady()) {
                block.invoke(true, ad, null)
            } else {
                fetchSplashAd(mediaId, context, config, block)
            }
        }
    }

    /**
     * 监听宿主Activity的销毁，销毁时释放该宿主下缓存的广告
     */
    private fun addLifecycleListener(context: Context) {
        val hostKey = context.hashCode()
        // A context that is not a ComponentActivity is still marked as observed but gets no
        // observer, so its queues are never released this way.
        if (!observedHosts.contains(hostKey.toString())) {
            observedHosts.add(hostKey.toString())
            if (context is ComponentActivity) {
                context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        Log.d(TAG, "onDestroy() called with: owner = $owner")
                        releaseByHost(context)
                        (context as ComponentActivity).lifecycle.removeObserver(this)
                    }
                })
            }
        } else {
            Log.d(TAG, "lifeListener() called with: context = $context")
        }
    }

    private fun postLifecycleListener(context: Context) {
        mainHandler.post { addLifecycleListener(context) }
    }

    fun releaseByHost(context: Context) {
        Log.d(TAG, "releaseByHost() called with: context = $context")
        val hostKey = context.hashCode()
        val keyIterator = adQueues.keys.iterator()
        while (keyIterator.hasNext()) {
            val key = keyIterator.next()
            // Only the part before the first colon is compared, so media ids that contain colons
            // still match their host.
            if (key.split(":")[0] == hostKey.toString()) {
                Log.d(TAG, "开始移除 $key")
                destroyQueue(adQueues[key])
                keyIterator.remove()
                adQueues.remove(key)
            }
        }
        // Clearing the host mark lets a later queue for the same hash register a new observer.
        observedHosts.remove(hostKey.toString())
    }

    private fun destroyQueue(queue: ConcurrentLinkedQueue<JlSplashAd>?) {
        queue?.iterator()?.let { iterator ->
            while (iterator.hasNext()) {
                val ad = iterator.next()
                ad.release()
            }
        }
    }
}
