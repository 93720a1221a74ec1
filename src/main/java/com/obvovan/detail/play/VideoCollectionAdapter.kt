/*
 * Lists the episodes of a collection, highlighting the playing one and marking locked ones. The
 * playing state lives in VideoPlayingProvider: setPlayingItem writes its playIndex and redraws
 * every row, while onBindViewHolder compares each item's eId with its playMID.
 */
package com.obvovan.detail.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.detail.R
import com.obvovan.detail.databinding.ItemVideoCollectionViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

@SuppressLint("NotifyDataSetChanged")
class VideoCollectionAdapter : BaseQuickAdapter<MediaDetailEntry, VideoCollectionAdapter.VH>() {
  var horizontal = false
    fun setPlayingItem(position: Int) {
        VideoPlayingProvider.playIndex = position
        // A full refresh redraws both the row losing the highlight and the row gaining it.
        this.notifyDataSetChanged()
    }
    inner class VH(
        var parent: ViewGroup,
        var binding: ItemVideoCollectionViewBinding = ItemVideoCollectionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: MediaDetailEntry?) {
        holder.binding.videoTitle.text = item?.name
        if (item?.eId == VideoPlayingProvider.playMID) {
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_pink)
            holder.binding.videoTitle.setTextColor(holder.itemView.context.resources.getColor(com.obvovan.base.R.color.orange_ff0055))
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_gray)
            holder.binding.videoTitle.setTextColor(holder.itemView.context.resources.getColor(com.obvovan.base.R.color.white))
        }
        /**
         * The lock hides when pays is 1, when userPayUnlock is true or when there is no item; pays
         * 0 with userPayUnlock false shows it.
         */
        holder.binding.videoLocked.visibility = if (item?.pays == 1 || item?.userPayUnlock == true || item==null) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
