/*
 * Lists video albums in one of several row layouts chosen by a style string and opens the video
 * page when a row is tapped. submitList replaces the whole data set, and onCreateViewHolder picks
 * the layout from the style. bindItem then fills the title, cover and update label and sets the
 * click action. Albums whose status is 2 show a removed-video toast instead of opening.
 */
package com.obvovan.home.ui.main.comp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.AppToast
import com.obvovan.home.R
import com.bumptech.glide.Glide

class HomeCompVideoAdaptor(private val context: Context,private val style: String): RecyclerView.Adapter<HomeCompVideoAdaptor.SearchItemViewHolder>() {
    private var videoList: MutableList<BaseVideoInfo> = mutableListOf()
    var plateId:Int=0
    var page: Int=1
    var isPageCut = true
    var totalPage=0
    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * Uses the album id as the row id; -1 is returned only when no data is held.
     */
    override fun getItemId(position: Int): Long {
        return if (videoList.isNotEmpty()) {
            videoList[position].albumId.toLong()
        } else {
            -1L
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data:MutableList<BaseVideoInfo>){
        // Copies the caller's list, so later changes to that list only appear after another
        // submitList call; every row is then redrawn.
        videoList=data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        holder.bindItem(videoList[position],style,position==itemCount-1)
     }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        // Every layout picked here must contain search_item_text, search_item_image and
        // label_update, because bindItem looks them up by id whatever the style.
        val layoutRes = when (style) {
            AppConfig.homeStyle1 -> R.layout.home_list_horizontal1  // style1 对应的布局列表
            AppConfig.homeStyle2 -> R.layout.home_list_horizontal2  // style2 对应的布局列表
            AppConfig.homeStyle3 -> R.layout.home_list_horizontal3  // style3 对应的布局列表
            else -> R.layout.home_view_productlist_horizontal  // 默认布局列表
        }
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return SearchItemViewHolder(view)
    }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(baseVideoInfo: BaseVideoInfo?,style:String,isLastItem:Boolean) {
            with(itemView.findViewById<TextView>(R.id.search_item_text)){
                text=baseVideoInfo?.albumName
             }
            with(itemView.findViewById<ImageView>(R.id.search_item_image)){
                Glide.with(itemView.context).load(baseVideoInfo?.cover)
                    .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                    .into(this)
                itemView.setOnClickListener {
                    // Status 2 blocks navigation and shows the removed message. Any other status,
                    // or a null item, opens the player; a null item sends album id 0 and an empty
                    // cover.
                    if (baseVideoInfo!=null&&baseVideoInfo.albumStatus==2){
                        itemView.context?.let { itemContext -> AppToast.show(itemContext,itemContext.getString(com.obvovan.base.R.string.str_video_remove)) }
                    }else {
                        // The route gets the album id, the cover as a preview image and a
                        // long-video flag set when albumType is "2". Inside this with block,
                        // context resolves to the image view's context.
                        ARouter.getInstance().build("/detail/video_play_activity")
                            .withInt(
                                "player_video_id",
                                baseVideoInfo?.albumId ?: 0
                            )
                            .withString(
                                "player_video_img", baseVideoInfo?.cover ?: ""
                            ).withBoolean(
                                "is_long_video",
                                baseVideoInfo?.albumType == "2"
                            )
                            .navigation(context)
                    }
                }
            }
            // The resource string is used as a format pattern, with lastEpisode as its single
            // argument.
            val text = itemView.context.getString(com.obvovan.base.R.string.update_to_nummber)
            with(itemView.findViewById<TextView>(R.id.label_update)){
                String.format(text, baseVideoInfo?.lastEpisode).also { this.text = it }
            }
         }

     }
}
