/*
 * Encodes a URL with the server's encoder and sets it on a MediaDetailEntry. videoUrl must then
 * read back the whole original, query included.
 */
package com.obvovan.base.utils

import com.obvovan.base.bean.MediaDetailEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoUrlTest {

    @Test
    fun serverEncodedVideoUrlDecodesWhole() {
        val url = "https://cdn.example/videos/album-7/episode-12.m3u8?sign=a1b2c3"
        val entry = MediaDetailEntry().apply { setVideoUrl(StandInServer.encodeVideoUrl(url)) }
        assertEquals(url, entry.videoUrl)
    }
}
