/*
 * A process-wide singleton holds the loaded media, whose data list holds the episodes, and the
 * episode now selected from that list. setPlayingItem stores the entry and derives playMID and
 * playIndex from the list, so mediaPlaying must be assigned before an entry is selected. All
 * lookups by index or id read that same list. release resets the ids to -1 and clears both
 * references.
 */
package com.obvovan.detail.play

import android.util.Log
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.bean.MediaEntry

object VideoPlayingProvider {
    var mediaPlayingItem: MediaDetailEntry? = null
    var isLongVideo = false
    var mediaPlaying: MediaEntry? = null
    var playMID = -1
    var playIndex = -1
    var playPid = -1

    fun setPlayingItem(mediaDetailEntry: MediaDetailEntry?) {
        mediaPlayingItem = mediaDetailEntry
        // A null entry gives playMID -1. A null entry also never matches, so playIndex becomes 0.
        playMID = mediaPlayingItem?.eId ?: -1
        // 未找到时下标取 0
        playIndex = mediaPlaying?.data?.withIndex()?.firstOrNull {
            mediaDetailEntry != null && it.value.eId == mediaDetailEntry.eId
        }?.index ?: 0
    }

    fun getPlayItemByIndex(index: Int): MediaDetailEntry? {
        if (index < 0) {
            return null
        }
        val count = mediaPlaying?.data?.size ?: 0
        if (count > index) {
            return mediaPlaying?.data?.get(index)
        }
        return null
    }

    fun getPlayingItemByMid(mid: Int): MediaDetailEntry? {
        return mediaPlaying?.data?.firstOrNull { it.eId == mid }
    }

    fun isPlayingItemByIndex(index: Int): Boolean {
        // An out-of-range index yields null, and null never equals an Int, so the result is false.
        // The same holds when nothing is playing, because the comparison is then against -1.
        return getPlayItemByIndex(index)?.eId == (mediaPlayingItem?.eId ?: -1)
    }

    fun isPlayingItemByMid(mid: Int): Boolean {
        return mid == (mediaPlayingItem?.eId ?: -1)
    }

    fun setPlayingItemByIndex(index: Int) {
        Log.e("Controller", "index:$index")
        setPlayingItem(getPlayItemByIndex(index))
    }

    fun getIndexByMid(mid: Int): Int {
        try {
            // A missing id and a missing list both return 0, the same value as a real match at the
            // head of the list.
            return mediaPlaying?.data?.withIndex()?.firstOrNull { it.value.eId == mid }?.index ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun release() {
        playMID = -1
        playIndex = -1
        playPid = -1
        mediaPlaying = null
        mediaPlayingItem = null
    }

    var isFollow: Boolean
        get() = mediaPlaying?.isFavorite ?: false
        set(isFollow) {
            // With no media loaded the write is ignored and the getter reports false.
            mediaPlaying?.isFavorite = isFollow
        }

    fun setGoldBuySuccess(mid: Int,videoUrl:String) {
        // The unlock flag is set on both the playing entry and the list entry with that id. The
        // video URL is written only to the list entry.
        mediaPlayingItem?.userPayUnlock = true
        mediaPlaying?.data?.firstOrNull { it.eId == mid }?.userPayUnlock = true
        mediaPlaying?.data?.firstOrNull { it.eId == mid }?.setVideoUrl(videoUrl)
    }

    fun getFirstVideo(): MediaDetailEntry? {
        return if ((mediaPlaying?.data?.size ?: 0) > 0) (mediaPlaying?.data?.get(0)) else null
    }
}
