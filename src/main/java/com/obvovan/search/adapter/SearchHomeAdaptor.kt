/*
 * Binds video entries into list_search_item rows: the title, a cover loaded by Glide, and an
 * update label filled from a format string with lastEpisode.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchHomeAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    /**
     * Uses albumId as the row id, so two entries with the same albumId share an id; an empty list
     * returns -1 instead of indexing into it.
     */
    override fun getItemId(position: Int): Long {
        return if (items.isEmpty()) -1L else items[position].albumId.toLong()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        item?.let {
            val txtSearchItem = holder.getView<TextView>(R.id.search_item_text)
            txtSearchItem.text = it.albumName
            Glide.with(context)
                .load(it.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(holder.getView<ImageView>(R.id.search_item_image))

            // The format string is read through the row's own context, and lastEpisode is its only
            // argument.
            holder.getView<TextView>(R.id.label_update).text =
                holder.itemView.context.getString(com.obvovan.base.R.string.update_to_nummber)
                    .format(it.lastEpisode)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.list_search_item, parent)
    }

}
