/*
 * Binds each VipProducts entry to an item_gold_2_vip row, showing its name, its price as text and
 * an icon picked from its time type.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvovan.base.billing.VipProducts
import com.obvovan.profile.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class Gold2VipAdapter : BaseQuickAdapter<VipProducts, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VipProducts?) {
        // A null item returns early and leaves the recycled row showing its previous content.
        item ?: return

        holder.getView<TextView>(R.id.tvTitle).text = item.name
        holder.getView<TextView>(R.id.tvPrice).text = item.price.toString()

        val tvType = holder.getView<ImageView>(R.id.ivG2VType)
        tvType.setImageResource(
            when (item.timeType) {
                1 -> R.mipmap.ic_day_g2v
                2 -> R.mipmap.ic_week_g2v
                3 -> R.mipmap.ic_month_g2v
                else -> R.mipmap.ic_day_g2v
            }
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_gold_2_vip, parent)
    }
}
