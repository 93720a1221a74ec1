/*
 * Banner adapter that builds a rounded, center-cropped image for each page and loads the banner
 * image with Glide, showing a placeholder until it arrives. On click, the banner's jumpType
 * chooses an ARouter destination.
 */
package com.obvovan.home.ui.main

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.dto.BannerInfo
import com.obvovan.home.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

/**
 * 轮播图
 */
class HomeBannerAdapter constructor(bannerList: MutableList<BannerInfo>) :
    BannerAdapter<BannerInfo, HomeBannerAdapter.BannerViewHolder>(bannerList) {

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The view is built in code rather than inflated, and it fills the banner page on both
        // axes.
        val imageView = RoundedImageView(parent.context).apply {
            cornerRadius = 8f
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,MATCH_PARENT)
        }
        return BannerViewHolder(imageView)
    }


    override fun onBindView(
        holder: BannerViewHolder?,
        data: BannerInfo?,
        position: Int,
        size: Int
    ) {
        holder?.imageView?.run {
            Glide.with(this).load(data?.image).placeholder(R.drawable.icon_banner_cover_loading).into(this)
        }
        // The listener is set again on every bind, so a recycled holder always navigates for the
        // data it currently shows.
        holder?.imageView?.setOnClickListener {

            when{
                // Type 1 opens the video player; content that is null or not numeric becomes id 0,
                // and albumType "2" marks a long video.
                data?.jumpType == 1 ->{
                    ARouter.getInstance()
                        .build("/detail/video_play_activity")
                        .withInt("player_video_id", data.content?.toIntOrNull() ?: 0)
                        .withString("player_video_img", data.image)
                        .withBoolean("is_long_video",data.albumType == "2")
                        .navigation(holder?.imageView?.context)
                }
                // Type 3 uses content itself as the route path; any other jumpType makes the click
                // do nothing.
                data?.jumpType == 3 ->{
                    ARouter.getInstance().build(data.content).navigation()
                }
            }

        }



    }

    /**
     * 创建ViewHolder
     */
    class BannerViewHolder constructor(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView = view
    }
}
