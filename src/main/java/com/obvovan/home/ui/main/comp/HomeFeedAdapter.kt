/*
 * Binds video albums into feed rows through a BaseQuickAdapter and opens the video page when a row
 * is tapped. Each row shows the title, cover, latest-episode label and story. Each view holder
 * inflates its own view binding against the parent, and binding reads the nullable item directly.
 */
package com.obvovan.home.ui.main.comp

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.home.databinding.HomeViewProductlistHorizontalBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter

class HomeFeedAdapter(val act: Activity) :
    BaseQuickAdapter<BaseVideoInfo, HomeFeedAdapter.HomeFeedVH>() {
    inner class HomeFeedVH(
        var parent: ViewGroup,
        var binding: HomeViewProductlistHorizontalBinding =HomeViewProductlistHorizontalBinding.inflate(LayoutInflater.from(act),parent, false),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HomeFeedVH, position: Int, item: BaseVideoInfo?) {
        holder.run {
            binding.searchItemText.text = item?.albumName
            Glide.with(act).load(item?.cover)
                .placeholder(R.drawable.icon_video_cover_loading)
                .into(binding.searchItemImage)
            val text = act.getString(R.string.update_to_nummber)
            binding.labelUpdate.text = String.format(text, item?.lastEpisode)
            binding.tvDes.text = item?.story
            // Every row navigates, including a null item, which yields album id 0, an empty cover
            // and a false long-video flag; albumType "2" marks a long video.
            binding.root.setOnClickListener {
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt(
                        "player_video_id",
                        item?.albumId ?: 0
                    )
                    .withString(
                        "player_video_img", item?.cover ?: ""
                    ).withBoolean(
                        "is_long_video",
                        item?.albumType == "2"
                    )
                    .navigation(act)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HomeFeedVH {
        // Passing only the parent lets the default argument inflate a fresh binding for each
        // holder.
        return HomeFeedVH(parent)
    }

}
