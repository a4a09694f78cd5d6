package com.garrilix.walk.music.data

import java.io.Serializable

/** The piece the player page plays: its title, audio address and cover picture. */
data class MusicData(val title: String?, val url: String?, val cover: String?) : Serializable
