/*
 * Supplies a list adapter for MediaDetailEntry items in which each row is a VideoPlayVH holding a
 * video play detail layout, inflated when onCreateViewHolder is called.
 */
package com.obvovan.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.detail.databinding.VideoPlayDetailViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

class VideoAdapter : BaseQuickAdapter<MediaDetailEntry, VideoAdapter.VideoPlayVH>() {
    var horizontal = false
    /**
     * The binding inflates against parent without attaching, because RecyclerView attaches the
     * holder's root itself.
     */
    inner class VideoPlayVH(
        var parent: ViewGroup,
        var binding: VideoPlayDetailViewBinding = VideoPlayDetailViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VideoPlayVH, position: Int, item: MediaDetailEntry?) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoPlayVH {
        return VideoPlayVH(parent)
    }
}
