/*
 * A process-wide registry that sends VideoChangeDto events to VideoChange listeners. Listeners are
 * held by weak reference, so one that is otherwise unreachable can be collected without being
 * removed first. Adding a listener already present does nothing. Each notify method drops cleared
 * references as it walks the list.
 */
package com.obvovan.base.utils

import com.obvovan.base.bean.VideoChangeDto
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object MonitorUtils {
    /**
     * 媒体监视
     */
    interface VideoChange {
        //添加和删除追踪会触发
        fun attentionTrack(trackDot: VideoChangeDto)

        //视频操作时触发
        fun videoRecordChange(trackDot: VideoChangeDto)
    }

    /**
     * Copy-on-write lets the notify loops remove entries while iterating, since forEach walks a
     * snapshot.
     */
    private var trackChangeListeners: MutableList<WeakReference<VideoChange>> = CopyOnWriteArrayList()

    /**
     * 添加关注记录状态监听
     */
    fun addAttentionChangeListener(listener: VideoChange) {
        trackChangeListeners.forEach {
            // The check uses equals on the referent, so an equal listener counts as a duplicate.
            if (it.get() == listener) {
                return
            }
        }
        trackChangeListeners.add(WeakReference(listener))
    }

    /**
     * 移除关注记录状态监听
     */
    fun removeAttentionChangeListener(listener: VideoChange) {
        trackChangeListeners.removeAll { it.get() == listener }
    }

    /**
     * 通知关注记录变化
     */
    fun updateTrackChangeListeners(trackDot: VideoChangeDto) {
        trackChangeListeners.forEach {
            val value = it.get()
            if (value != null) {
                value.attentionTrack(trackDot)
            } else {
                trackChangeListeners.remove(it)
            }
        }
    }

    /**
     * 通知视频操作记录变化
     */
    fun updateRecordChangeListeners(trackDot: VideoChangeDto) {
        trackChangeListeners.forEach {
            val value = it.get()
            if (value != null) {
                value.videoRecordChange(trackDot)
            } else {
                trackChangeListeners.remove(it)
            }
        }
    }

}
