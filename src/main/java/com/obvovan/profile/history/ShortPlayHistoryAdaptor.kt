/*
 * Shows watch-history entries as a RecyclerView list on top of a diff-based base adapter that uses
 * VideoItemDiffCallBack. A full bind fills in the title, the update and watched labels, the cover,
 * the removed-album styling and the selection mark. A bind that carries a VideoItemPayload
 * refreshes only the watched label. In choose mode, mChooseList holds the selected items, and the
 * choose methods change it and then redraw the affected rows. changeChooseItem drops selections
 * that are no longer in items, so it belongs after the list changes.
 */
package com.obvovan.profile.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.R
import com.obvovan.base.glide.GlideImageUtils
import com.obvovan.base.utils.ColorUtils
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.visible
import com.obvovan.profile.databinding.ListHistoryItemBinding
import com.chad.library.adapter4.BaseDifferAdapter

class ShortPlayHistoryAdaptor : BaseDifferAdapter<HistoryData, ShortPlayHistoryAdaptor.HistoryVH>(
    VideoItemDiffCallBack()) {
    var mChooseModel = false
    /**
     * Membership is tested with contains and remove, so selection follows HistoryData equality
     * rather than identity.
     */
    var mChooseList: MutableList<HistoryData> = mutableListOf()

    var mChooseIndex = 0

    fun getChooseModel(): Boolean {
        return mChooseModel
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChooseModel(chooseModel: Boolean) {
        mChooseModel = chooseModel
        // Leaving choose mode drops every selection, while entering it keeps any existing ones.
        if (!chooseModel) mChooseList.clear()
        notifyDataSetChanged()
    }


    inner class HistoryVH(
        var parent: ViewGroup,
        var binding: ListHistoryItemBinding =
            ListHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        /**
         * The album id serves as the item id, and an empty list yields -1.
         */
        return if (items.isNullOrEmpty().not())
            items[position].albumInfo.albumId.toLong()
        else -1L
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HistoryVH {
        return HistoryVH(parent)
    }


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(
        holder: HistoryVH,
        position: Int,
        item: HistoryData?
    ) {
        // Only the row at position 0 shows the top divider.
        holder.binding.firstDriver.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.historyItemText.text = item?.albumInfo?.albumName
        holder.binding.historyLabelUpdate.visibility = View.VISIBLE
        holder.binding.historyLabelUpdate.text =
            String.format(context.getString(R.string.update_to_nummber), "${item?.albumInfo?.lastEpisode}")
        // When there is no last-watched episode, the label shows episode "1".
        holder.binding.historyLabelWatched.text =
            String.format(
                context.getString(R.string.watched_to_nummber),
                item?.lastWatchEpisode?.episodeIndex?.toString() ?: "1"
            )
        GlideImageUtils.load(
            item?.albumInfo?.cover,
            holder.binding.historyItemImage,
            R.drawable.icon_video_cover_loading,
            R.drawable.icon_video_cover_loading
        )
        if (mChooseModel) {
            holder.binding.ivChoose.visibility = View.VISIBLE
            // The mark is drawn from mChooseList, so an equal item from a refreshed list still
            // appears selected.
            holder.binding.ivChoose.isSelected = mChooseList.contains(item)
        } else {
            holder.binding.ivChoose.visibility = View.GONE
            // Clearing the selected state stops a recycled holder from keeping an old checkmark.
            holder.binding.ivChoose.isSelected = false
        }
        // An albumStatus of 2 dims the title and shows the removed tag, and every other value
        // restores normal styling.
        if (item?.albumInfo?.albumStatus == 2) {
            holder.binding.historyItemText.setTextColor(ColorUtils.getColor(R.color.second_text_color))
            holder.binding.tvVideoRemove.visible()
        } else {
            holder.binding.historyItemText.setTextColor(ColorUtils.getColor(R.color.main_text_color))
            holder.binding.tvVideoRemove.gone()
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: HistoryVH,
        position: Int,
        item: HistoryData?,
        payloads: List<Any>
    ) {
        // With payloads, only the watched label changes and all other views keep their previous
        // binding. Without payloads, the base class performs the ordinary bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is VideoItemDiffCallBack.VideoItemPayload) {
                    if (item != null && payload.updateVideoInfo == true) {
                        holder.binding.historyLabelWatched.text =
                            String.format(
                                context.getString(R.string.watched_to_nummber),
                                item?.lastWatchEpisode?.episodeIndex?.toString() ?: "1"
                            )
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }



    /**
     * Tapping the same row twice selects it and then deselects it again. A null item is ignored,
     * and only that row is redrawn.
     */
    fun addChooseItem(position: Int) {
        val historyData = getItem(position)
        historyData?.let {
            if (!mChooseList.contains(historyData)) {
                mChooseList.add(historyData)
            } else {
                mChooseList.remove(historyData)
            }
            notifyItemChanged(position)
        }
    }

    fun chooseAll() {
        mChooseList.clear()
        // The current items are copied in, so selecting everything and then changing the list
        // leaves stale entries until changeChooseItem runs.
        mChooseList.addAll(items)
        notifyDataSetChanged()
    }

    fun changeChooseItem() {
        // For example, after one selected entry is deleted from items, it is pruned here. No
        // redraw is triggered.
        mChooseList.removeAll { !items.contains(it) }
    }

    fun cleanChoose() {
        // No notify happens here, so visible checkmarks remain until the rows are bound again.
        mChooseList.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cancelAllChoose() {
        mChooseList.clear()
        notifyDataSetChanged()
    }

}
