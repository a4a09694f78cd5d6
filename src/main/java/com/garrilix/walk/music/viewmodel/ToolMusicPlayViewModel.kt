/*
 * Holds the play screen's observable state: elapsed-time text, playing and buffering flags, the
 * current track and a favorite flag.
 */
package com.garrilix.walk.music.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.walk.music.data.MusicData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMusicPlayViewModel : BaseViewModel() {

    val currentTime = MutableLiveData<String>()
    val isPlaying = MutableLiveData<Boolean>()
    val isBuffering = MutableLiveData<Boolean>()
    val currentMusic = MutableLiveData<MusicData>()
    val isFavorite = MutableLiveData<Boolean>(false)

    /**
     * Seeds defaults so bound views start at 00:00, not playing and not buffering; currentMusic
     * has no value until it is set.
     */
    init {
        currentTime.value = "00:00"
        isPlaying.value = false
        isBuffering.value = false
    }
}
