/*
 * Shows a list of Daily tasks in two row layouts: rows whose type is 4 get the progress layout
 * with a horizontal strip of nodes, and every other type gets the normal layout. Both binders use
 * updateStatusView for the status button and getWelfareIcon for the icon. The progress binder also
 * uses computeProgress and the one shared nodeAdapter. Each change*Notice method finds the first
 * item of one type, changes its fields in place, then calls set at that item's index so its row is
 * bound again.
 */
package com.bratetec.module_welfare.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.MyScreenUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.bratetec.module_welfare.R
import com.bratetec.module_welfare.bean.Daily
import com.bratetec.module_welfare.databinding.ItemWelfareNomalBinding
import com.bratetec.module_welfare.databinding.ItemWelfareProgressBinding
import com.bratetec.module_welfare.utils.CustomLinearLayoutManager
import com.obvovan.base.R as BaseR

class WelfareAdapter : BaseMultiItemAdapter<Daily>() {
    /**
     * View type keys returned by onItemViewType below; each must equal the key its addItemType
     * call registers.
     */
    val ITEM_NORMAL =0
    val ITEM_PG =1

    /**
     * One node adapter instance serves every progress row; each bind of a type-4 row replaces its
     * size and list.
     */
    var nodeAdapter: WelfareNodeAdapter =
        WelfareNodeAdapter().apply {
            setOnItemClickListener { _, view, position ->

                val item =
                    getItem(position)

            }
        }


    init {
        addItemType(
            ITEM_NORMAL, object : OnMultiItemAdapterListener<Daily, WelfareNomalVH> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                    WelfareNomalVH(ItemWelfareNomalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                override fun onBind(holder: WelfareNomalVH, position: Int, item: Daily?) {
                    // With a null item this passes status 0 and type 0, which reaches the status
                    // switch in updateStatusView and matches no case, so the reused row keeps its
                    // previous button look.
                    updateStatusView(holder.binding.llStatus,holder.binding.tvStatus,item?.status?:0,item?.type?:0)
                    if (item?.type == 3) {
                        holder.binding.tvTitleDes.visibility = View.VISIBLE
                        // Counter text such as "(2/5)" for curNum 2 and totalNum 5.
                        val numStr = String.format(
                            "(%s/%s)",
                            item.curNum,
                            item.totalNum
                        )
                        val spannableString = SpannableString(numStr)
                        // The span below runs from index 1 to 1 plus the length of curNum's text,
                        // so only the current count after "(" is coloured: for "(12/20)" that is
                        // indices 1 to 3, "12".
                        val colorSpan = ForegroundColorSpan(context.getColor(R.color.color_FF6600))


                        // 设置要改变颜色的范围
                        spannableString.setSpan(colorSpan, 1, item.curNum.toString().length+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        holder.binding.tvTitleDes.text = spannableString

                    }else{
                        holder.binding.tvTitleDes.visibility = View.GONE
                    }

                    // Type 5 rows replace the coin reward with a fixed description; the else
                    // branch shows the coin views again because holders are reused across types.
                    if (item?.type == 5) {
                        holder.binding.tvOtherDes.visibility = View.VISIBLE
                        holder.binding.tvOtherDes.text =context.getString(BaseR.string.str_wf_lottery_des)
                        holder.binding.imageView4.visibility = View.GONE
                        holder.binding.tvGold.visibility = View.GONE
                    }else{
                        holder.binding.tvOtherDes.visibility = View.GONE
                        holder.binding.imageView4.visibility = View.VISIBLE
                        holder.binding.tvGold.visibility = View.VISIBLE
                    }
                    // The ad play icon shows only on type 3 rows whose count has not reached the
                    // total.
                    holder.binding.ivAdPlay.visibility = if( item?.type == 3 && (item.curNum!=item.totalNum)) View.VISIBLE else View.GONE
                    holder.binding.imageView3.setImageResource(getWelfareIcon(item?.type?:0))
                    holder.binding.tvTitle.text = item?.name
                    holder.binding.tvGold.text = "+${item?.coin}"

                }

                // （可选）该条目是否可以撑满整个列表。为您的分类占满一行的情况下，请返回 true，例如头部、脚部和分类标题。
                override fun isFullSpanItem(itemType: Int) = true

            })
        addItemType(
            ITEM_PG, object : OnMultiItemAdapterListener<Daily, WelfarePGVH> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                    WelfarePGVH(ItemWelfareProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                override fun onBind(holder: WelfarePGVH, position: Int, item: Daily?) {
                    // The same view is given as background and text target, so llStatus in the
                    // progress layout must be a TextView.
                    updateStatusView(holder.binding.llStatus,holder.binding.llStatus,item?.status?:0,item?.type?:0)
                    holder.binding.pgNode.progress =computeProgress(item)
                    holder.binding.imageView3.setImageResource(getWelfareIcon(item?.type?:0))
                    holder.binding.tvTitle.text = item?.name
                    holder.binding.tvGold.text = context.getString(BaseR.string.str_watch_video_des)
                    // A new layout manager is made on each bind, and the shared nodeAdapter is
                    // attached to this row.
                    holder.binding.rvDayWelfare.layoutManager = CustomLinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                    holder.binding.rvDayWelfare.adapter = nodeAdapter
                    // size must be set before submitList, because WelfareNodeAdapter reads it when
                    // creating holders to size each node. It falls back to 4 when items is null or
                    // empty.
                    nodeAdapter.size = item?.items?.size?.takeIf { it > 0 }?:4
                    nodeAdapter.submitList(item?.items)
                    // One node's share of the width after a 142dp inset, half of it going to each
                    // bar margin. On a 1080px screen at density 3 (426px inset) with 4 nodes: w =
                    // 163, margins 81.
                    val w = (MyScreenUtils.getScreenWidth(context)- MyScreenUtils.dip2px(context, 142f))/ nodeAdapter.size

                    // The cast requires pgNode's parent to give margin layout params; otherwise it
                    // throws ClassCastException.
                    val pgParams =holder.binding.pgNode.layoutParams as ViewGroup.MarginLayoutParams

                    pgParams.marginStart = w /2
                    pgParams.marginEnd = w /2

                    // Setting the params back makes the view request a new layout so the new
                    // margins take effect.
                    holder.binding.pgNode.layoutParams = pgParams

                }

                // （可选）该条目是否可以撑满整个列表。为您的分类占满一行的情况下，请返回 true，例如头部、脚部和分类标题。
                override fun isFullSpanItem(itemType: Int) = true

            })
        // Only type 4 maps to the progress layout; every other value, unknown ones included, uses
        // the normal layout.
        onItemViewType { position, list ->
            if (list[position].type==4) ITEM_PG else ITEM_NORMAL
        }

    }

    /**
     * Types 3 and 4 share one icon; types 5 and 7 and any unlisted type fall to the last drawable.
     */
    fun getWelfareIcon(type: Int): Int {
        return when(type){
             2-> R.drawable.ic_welfare_type1
             3,4-> R.drawable.ic_welfare_type2
             6-> R.drawable.ic_welfare_type4
            else->  R.drawable.ic_welfare_type5
        }
    }

    /**
     * For type 5 the button always reads as "look", whatever the status. For type 3 only status 1
     * shows the claimable style, and any other status shows claimed. Every other type switches on
     * status 3 (claimed), 2 (claimable) or 1 (to do, with different text for type 7). Any other
     * status value leaves the views unchanged.
     */
    fun updateStatusView(statusView: View,textView: TextView,status:Int,type:Int) {

        when(type){
            5->{
                statusView.setBackgroundResource(R.drawable.btn_sign_do_round16)
                textView.setTextColor(context.getColor(BaseR.color.switch_select_color))
                textView.text = context.getString(BaseR.string.str_welfare_look)
            }
            3->{
                if (status==1) {
                    statusView.setBackgroundResource(R.drawable.btn_sign_doned_round16)
                    textView.setTextColor(context.getColor(BaseR.color.white))
                    textView.text = context.getString(BaseR.string.str_welfare_get)
                } else {
                    statusView.setBackgroundResource(R.drawable.btn_sign_geted_round16)
                    textView.setTextColor(context.getColor(R.color.color_B0B0B0))
                    textView.text = context.getString(BaseR.string.str_welfare_geted)
                }
            }
            else ->{
                when(status){
                    3->{
                        statusView.setBackgroundResource(R.drawable.btn_sign_geted_round16)
                        textView.setTextColor(context.getColor(BaseR.color.color_9A9A9A))
                        textView.text = context.getString(BaseR.string.str_welfare_geted)
                    }
                    2->{
                        statusView.setBackgroundResource(R.drawable.btn_sign_doned_round16)
                        textView.setTextColor(context.getColor(BaseR.color.white))
                        textView.text = context.getString(BaseR.string.str_welfare_get)
                    }
                    1->{
                        statusView.setBackgroundResource(R.drawable.btn_sign_do_round16)
                        textView.setTextColor(context.getColor(BaseR.color.switch_select_color))
                        if (type==7){
                            textView.text = context.getString(BaseR.string.str_welfare_doopen)
                        }else{
                            textView.text = context.getString(BaseR.string.str_welfare_do)
                        }

                    }

                }
            }

        }

        LogUtils.dTag("test_log", "dailyType:$type," +
                "status:$status")
    }

    /**
     * Counts one more watched ad on the first type 3 item and returns how many remain. For
     * example, curNum 4 and totalNum 5 become curNum 5 with status 3, and it returns 0. With no
     * type 3 item it returns 0 and changes nothing.
     */
    fun changeAdNotice():Int{
        var daily =  items.firstOrNull { it.type == 3 }
        daily?.apply {
            curNum+=1
            status = if (curNum == totalNum) 3 else 1
            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }
        return (daily?.totalNum?:0) - (daily?.curNum?:0)
    }

    /**
     * Changes no counts; it only sets the status again from curNum against totalNum. The rebind
     * also recomputes the bar in the progress row.
     */
    fun changeWatchNotice(){
        var daily =  items.firstOrNull { it.type == 4 }
        daily?.apply {
            status =  if (curNum >= totalNum) 3 else 1

            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }
    }

    /**
     * Only a status of 1 moves to 2, but the row is bound again in every case.
     */
    fun changeNotice() {
        var daily =  items.firstOrNull { it.type == 7 }
        daily?.apply {
            if (status == 1) {
                status = 2
            }
            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }

    }

    /**
     * Sets the first type 7 item to status 3 whatever its current status, which shows the claimed
     * style.
     */
    fun changeOpenNotice() {
        var daily =  items.firstOrNull { it.type == 7 }
        daily?.apply {
            status = 3
            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }

    }
    /**
     * Sets the first type 2 item to status 3, the claimed style.
     */
    fun changeTrackNotice() {
        var daily =  items.firstOrNull { it.type == 2 }
        daily?.apply {
            status = 3
            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }

    }
    /**
     * Sets the first type 6 item to status 3, the claimed style.
     */
    fun changeVipNotice() {
        var daily =  items.firstOrNull { it.type == 6 }
        daily?.apply {
            status = 3
            set(this@WelfareAdapter.items.indexOf(daily), daily)
        }

    }


    /**
     * Maps curNum onto the nodes' goalNum thresholds as 0..100. totalNum 0, no items, or curNum at
     * or past totalNum or past the last goal gives 100; curNum at or below the first goal gives 0.
     */
    fun computeProgress(item: Daily?): Int {
        val curNum =  item?.curNum?:0
        val totalNum=  item?.totalNum?:0
        if (totalNum==0) return 100
        if (item?.items.isNullOrEmpty()) return 100
        if (totalNum<=curNum) return 100
        // The item cannot be null here, since a null item's null items list already returned 100
        // above.
        val items=  item!!.items
        if (curNum<=items[0].goalNum) return 0

        // Finds the first node whose goal is not below curNum; since the first goal is already
        // passed, a found index is at least 1, and none found means the last goal is passed too.
        var index = 0
        for (i in 0..items.size-1) {
            if (curNum<=items[i].goalNum) {
                index = i
                break
            }
        }
        if (index == 0) return 100

        // Each gap between nodes is worth 100/(size-1) in integer math (33 for 4 nodes), and the
        // partial fraction is measured against the gap to the next goal. Goals 0,10,20,30,
        // totalNum 30, curNum 15: index 2, 33*(5/10) + 33*1 = 49.
        val progress = (100/(items.size-1) *((curNum- items[index-1].goalNum).toFloat()/(items[index].goalNum-items[index-1].goalNum)) + 100/(items.size-1) * (index-1)).toInt()
        // The value is logged before it is returned.
        LogUtils.dTag("test_log", progress)

        return progress

    }

    /**
     * Holder for the normal layout; it exposes its binding so onBind can reach the views.
     */
    inner class WelfareNomalVH(val binding: ItemWelfareNomalBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    /**
     * Holder for the progress layout, used the same way.
     */
    inner class WelfarePGVH(val binding: ItemWelfareProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
