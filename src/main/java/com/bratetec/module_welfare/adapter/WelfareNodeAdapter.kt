/*
 * Binds the strip of reward nodes shown inside a progress row. When each holder is created, its
 * width is set to the screen width minus 52dp, divided by size. Each node is then coloured in one
 * of two styles, chosen by whether its status is 1.
 */
package com.bratetec.module_welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.base.utils.MyScreenUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.bratetec.module_welfare.bean.DailyContent
import com.bratetec.module_welfare.databinding.ItemWelfareNodeBinding
import com.bratetec.module_welfare.R as WelfareR

class WelfareNodeAdapter : BaseQuickAdapter<DailyContent, WelfareNodeAdapter.NodeVH>() {
    /**
     * Set by WelfareAdapter before it submits a list, and read only when a holder is created. A
     * holder made earlier keeps the width it got at that time.
     */
    var size = 4
    inner class NodeVH(val binding: ItemWelfareNodeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: NodeVH, position: Int, item: DailyContent?) {
        holder.binding.tvNodeGold.text = "+${item?.coin}"
        holder.binding.tvDes.text = item?.name

        // Status 1 gives the in-progress style; any other status, and a null item, gives the done
        // style.
        if (item?.status==1){
            holder.binding.ivFlag.setImageResource(R.drawable.ic_sign_more_gold)
            holder.binding.ivStatus.setImageResource(WelfareR.drawable.bg_circle_unsign)
            holder.binding.tvNodeGold.setTextColor(context.resources.getColor(WelfareR.color.color_sign_main))
            holder.binding.llTop.setBackgroundResource(WelfareR.drawable.bg_watch_video_doing)
            holder.binding.ivArrow.setImageResource(WelfareR.drawable.ic_watch_video_doing)
        }else{
            holder.binding.ivFlag.setImageResource(R.drawable.ic_sign_more_gold_doned)
            holder.binding.ivStatus.setImageResource(WelfareR.drawable.bg_circle_sign)
            holder.binding.tvNodeGold.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.llTop.setBackgroundResource(WelfareR.drawable.bg_watch_video_doned)
            holder.binding.ivArrow.setImageResource(WelfareR.drawable.ic_watch_video_doned)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = NodeVH(
        ItemWelfareNodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ).also {
        val params = it.binding.root.layoutParams
        // On a 1080px screen at density 3, 52dp is 156px, so 4 nodes get 924 / 4 = 231px each.
        val width = (MyScreenUtils.getScreenWidth(context) - MyScreenUtils.dip2px(context, 52f))/ size
        params.width = width
        it.binding.root.layoutParams = params
    }

}
