/*
 * Lets the history list's DiffUtil decide how rows change: rows are the same item when their ids
 * match, and a matched row is redrawn only when its album details or its last-watched episode
 * differ. The nested payload class carries a flag for partial updates.
 */
package com.obvovan.profile.history

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

class VideoItemDiffCallBack : DiffUtil.ItemCallback<HistoryData>() {
    override fun areItemsTheSame(oldItem: HistoryData, newItem: HistoryData): Boolean {
        // 判断是不是同一个条目
        return oldItem.id == newItem.id
    }

    /**
     * Changes to fields not compared here do not redraw the row, and two null albumInfo values
     * count as equal.
     */
    override fun areContentsTheSame(oldItem: HistoryData, newItem: HistoryData): Boolean {
        //判断条目的内容是否相同
        return (oldItem.albumInfo?.albumId == newItem.albumInfo?.albumId &&
                oldItem.albumInfo?.albumName == newItem.albumInfo?.albumName &&
                oldItem.albumInfo?.cover == newItem.albumInfo?.cover &&
                oldItem.albumInfo?.lastEpisode == newItem.albumInfo?.lastEpisode &&
                oldItem.lastWatchEpisode?.episodeId == newItem.lastWatchEpisode?.episodeId
                )
    }

    //局部更新item用的payload
    data class VideoItemPayload(var updateVideoInfo: Boolean? = false) : Serializable
}
