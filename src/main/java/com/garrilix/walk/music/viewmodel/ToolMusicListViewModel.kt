/*
 * Requests the music catalog over the network and publishes it through musicLiveData, which
 * ToolMusicListFragment observes to build its tabs.
 */
package com.garrilix.walk.music.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MusicModel

class ToolMusicListViewModel : BaseViewModel() {

    val musicLiveData = MutableLiveData<MusicModel>()

    fun loadMusicList() {
        ApiCallbacks().requestMusicList(object :ApiCallbacks.ResultCallback<MusicModel>{
            override fun onSuccess(data: MusicModel?, code: Int, msg: String) {
                // A null payload is ignored, which leaves any earlier catalog in place.
                data?.run {
                    musicLiveData.value = this
                }
            }

            override fun onError(networkError: Boolean, code: Int, msg: String) {
                // Failures are only logged; musicLiveData keeps its previous value.
                Log.d("serverError","createObserver: $networkError,$code,$msg")
            }
        })

    }
}
