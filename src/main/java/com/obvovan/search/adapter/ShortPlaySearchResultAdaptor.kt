/*
 * Binds search result videos into product list rows: the title, a cover loaded by Glide into a
 * RoundedImageView, and the same update label format as the home search list.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class ShortPlaySearchResultAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        item?.let {
            holder.getView<TextView>(R.id.search_item_text).text = it.albumName
            // Glide is started from the row view's context, and the placeholder shows while the
            // cover loads.
            Glide.with(holder.itemView.context)
                .load(it.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(holder.getView<RoundedImageView>(R.id.search_item_image))

            // Null items bind nothing; for any other item, lastEpisode fills the update_to_nummber
            // format string.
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
        return QuickViewHolder(R.layout.view_search_productlist_list, parent)
    }

}
