/*
 * Hands out fixed-size slices of videoList in a circle, each call continuing where the last one
 * stopped.
 */
package com.obvovan.home.ui.main.comp

import com.obvovan.base.dto.BaseVideoInfo

class VideoListManager {
    internal var videoList: List<BaseVideoInfo>? = null
    private var cursor = 0
    private var chunkSize = 6

    fun getNextChunk(): List<BaseVideoInfo>? {
        if (videoList.isNullOrEmpty()) return null

        val start = cursor
        val end = start + chunkSize

        // 这里允许 `end` 超过 `videoList.size`，让它自动回环
        val loopEnd = end % videoList!!.size

        // With 10 items and cursor 6, end is 12 and loopEnd is 2, so items 6–9 and 0–1 are
        // returned and the cursor becomes 2.
        val chunk: List<BaseVideoInfo> = if (end < videoList!!.size) {
            videoList!!.subList(start, loopEnd)
        } else {
            // 处理数据循环：从 cursor 到末尾，再从头开始到 loopEnd
            videoList!!.subList(start, videoList!!.size) + videoList!!.subList(0, loopEnd)
        }

        cursor = loopEnd // 更新 cursor 位置
        return chunk
    }
}
