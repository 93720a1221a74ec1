/*
 * Binds each video in the search results into a list_search_item cell. The cell shows the name, a
 * cover image that Glide loads with a placeholder, and an update label filled from a format
 * string. A null item leaves the cell as it was.
 */
package com.obvovan.search.ui.main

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
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        item?.let {
            val params = holder.itemView.layoutParams
            holder.getView<TextView>(R.id.search_item_text).text = it.name
            // The base module's loading cover is shown until Glide has the image.
            Glide.with(context).load(it.img).placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading).into(holder.getView<ImageView>(R.id.search_item_image))

            // The resource's format specifier is filled with the item's sum.
            val numberFormat = holder.itemView.context.getString(com.obvovan.base.R.string.update_to_nummber)
            holder.getView<TextView>(R.id.label_update).text = String.format(numberFormat, it.sum)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.list_search_item, parent)
    }
}
