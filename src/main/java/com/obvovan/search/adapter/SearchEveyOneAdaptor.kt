/*
 * Binds video entries into rows with a title, a cover image and an episode label; a null item
 * binds nothing.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.getCategoryStr
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchEveyOneAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        item?.let {
            val txtSearchItem = holder.getView<TextView>(R.id.search_item_text)
            txtSearchItem.text = it.albumName
            // The loading placeholder shows until Glide has the cover.
            Glide.with(context)
                .load(it.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(holder.getView<ImageView>(R.id.search_item_image))

            // The category is added after a dot only when getCategoryStr is non-empty. With
            // lastEpisode 20, an empty category gives "20集", and a category "C" gives "20集  ·  C".
            var labelUpdate = holder.getView<TextView>(R.id.label_update)
            labelUpdate.text =
                if (TextUtils.isEmpty(it.getCategoryStr()))
                    "${it.lastEpisode}集"
                else
                    "${it.lastEpisode}集  ·  ${it.getCategoryStr()}"
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_event_one, parent)
    }

}
