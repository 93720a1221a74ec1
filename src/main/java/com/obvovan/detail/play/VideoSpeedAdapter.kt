/*
 * A RecyclerView adapter for the playback-speed rows highlights a single row. setSelectedSpeed
 * finds the row by speed value, and onBindViewHolder tints that row's text and shows its check
 * icon.
 */
package com.obvovan.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.base.bean.VideoSpeedEntity
import com.obvovan.detail.databinding.ItemVideoSpeedViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

class VideoSpeedAdapter : BaseQuickAdapter<VideoSpeedEntity, VideoSpeedAdapter.ViewHolder>() {
    /**
     * -1 means no row is highlighted yet.
     */
    var selectedIndex = -1
    fun setSelectedSpeed(speed: Float) {
        // The match uses exact float equality. A speed that is not in the items leaves the
        // highlight unchanged. For example, with row 4 (1.0) selected, calling this with 2.0
        // selects row 1, so rows 4 and 1 are redrawn.
        val index = items.indexOfFirst { it.speedValue == speed }
        val previousIndex = selectedIndex
        // Only the old and the new rows are refreshed, and nothing is redrawn when the selection
        // stays the same.
        if (index != -1 && index != previousIndex) {
            selectedIndex = index
            if (previousIndex != -1) {
                notifyItemChanged(previousIndex)
            }
            notifyItemChanged(selectedIndex)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: VideoSpeedEntity?) {
        var selected = selectedIndex == position
        holder.binding.tvName.text = item?.speedName ?: ""
        holder.binding.tvName.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (selected) R.color.color_FF0055 else R.color.white
            )
        )
        holder.binding.ivChoose.visibility =
            if (selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The binding is inflated without attaching to the parent, since RecyclerView attaches the row
     * itself.
     */
    inner class ViewHolder(
        viewGroup: ViewGroup,
        val binding: ItemVideoSpeedViewBinding = ItemVideoSpeedViewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
