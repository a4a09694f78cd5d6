/*
 * Checks that tapping the first track of the music list opens the play page and that its player
 * starts streaming that same track from the local StubServer. setUp starts the server and hooks
 * ShadowMediaPlayer so that every player created is recorded and every data source reports a
 * length. The test follows the started intent into a new activity by hand. It then reads the track
 * passed in the play fragment's arguments and compares it with the state and data source of the
 * one recorded player.
 */
package com.garrilix.walk.music

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.music.adapter.ToolMusicListAdapter
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.garrilix.walk.waitUntil
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.views

@RunWith(RobolectricTestRunner::class)
class MusicPlayTest {
    private lateinit var server: StubServer
    /**
     * Filled by the create listener in setUp; single() below fails if the play page made no player
     * or more than one.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        server = startStubServer()
        // ShadowMediaPlayer rejects a data source it has no media info for, so every source is
        // given a 60 000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun aTrackPickedFromTheListStartsPlaying() {
        val list = open(ToolMusicListFragment())
        // The list is filled only after the server answers, so right after open there may be no
        // row to click.
        waitUntil { firstTrack(list) != null }
        firstTrack(list)!!.performClick()

        // Robolectric records started activities instead of launching them, so the play activity
        // is built from that intent and gets the same fragment arguments.
        val intent = shadowOf(list).nextStartedActivity
        val player = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        val page = player.supportFragmentManager.fragments.filterIsInstance<ToolMusicPlayFragment>().first()
        val track = page.requireArguments().getSerializable("MusicData") as MusicData
        // The address must use this run's server port and the /Music/tone/ path, which shows the
        // track came from the server's list.
        assertTrue(track.url!!.startsWith("http://127.0.0.1:${server.port()}/Music/tone/"))
        // The shadow's state is checked only after the view model reports playing, so it is not
        // read while the player is still preparing.
        waitUntil { page.mViewModel.isPlaying.value == true }
        val shadow = shadowOf(players.single())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
        // The two data sources are equal only if the player was given exactly this URL.
        assertEquals(DataSource.toDataSource(track.url), shadow.dataSource)
    }


    /**
     * Returns the first child of a RecyclerView with a ToolMusicListAdapter that has laid out at
     * least one child, and null until then, so waitUntil can poll it.
     */
    private fun firstTrack(page: BaseReplaceFragmentActivity): View? = views(page.window.decorView)
        .filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ToolMusicListAdapter && it.childCount > 0 }?.getChildAt(0)

}
