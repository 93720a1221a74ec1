/*
 * Shows a row of reward amounts, one per ad, and tracks the next ad by index in adProgress.
 * Earlier items show as done, and the current one animates and is the only enabled item.
 * changeAdNotice advances the index and redraws.
 */
package com.bratetec.module_welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.bratetec.module_welfare.databinding.ItemVideoGoldBinding

class VideoGoldAdapter : BaseQuickAdapter<String, VideoGoldAdapter.VideoGoldVH>() {
    var adProgress: Int = -1
    override fun onBindViewHolder(holder: VideoGoldVH, position: Int, item: String?) {
        holder.binding.videoGoldView.setItemText("+$item")
        holder.binding.videoGoldView.setDoneView(position < adProgress)
        holder.binding.videoGoldView.setGoldAnim(adProgress == position)
        holder.itemView.isEnabled = position == adProgress
    }

    fun getCurrentAdNum(): Int {
        // Amount of the current ad, or 0 when getItem gives null or the text is not an integer.
        return getItem(adProgress)?.toIntOrNull() ?: 0
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoGoldVH {
        return VideoGoldVH(
            ItemVideoGoldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class VideoGoldVH(val binding: ItemVideoGoldBinding) : RecyclerView.ViewHolder(binding.root)

    fun changeAdNotice(): Int {
        adProgress++
        notifyDataSetChanged()
        /**
         * Gives 0 once every ad is used, else 1: with three items, moving from 2 to 3 returns 0.
         */
        return if (adProgress >= items.size) 0 else 1
    }

    fun setAdNum(num: Int) {
        // Sets the index without redrawing, so a refresh must follow for the row to change.
        adProgress = num
    }
}
