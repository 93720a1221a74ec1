/*
 * Binds recharge history records to item_moneydetail rows. Each row shows a formatted date. Its
 * text then follows one of two branches keyed on charge_type: a purchase line with the order
 * amount, or a signed gold change line.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.formatyyMMddHHmm
import com.obvovan.profile.R
import com.obvovan.profile.recharge.bean.RechargeDetailData
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MoneyDetailAdapter : BaseQuickAdapter<RechargeDetailData, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RechargeDetailData?) {
        item ?: return
        // create_time is multiplied by 1000 before formatting, so it is read as seconds and passed
        // on as milliseconds.
        holder.getView<TextView>(R.id.tvDate).text = formatyyMMddHHmm(item.create_time * 1000)

        // Type 0 shows the product name and puts order_amount into the pay notice template, and
        // every other type uses desc and the gold notice template.
        if (item.charge_type == 0) {
            holder.getView<TextView>(R.id.tvPayType).text = "${item.product_name}"
            holder.getView<TextView>(R.id.tvDes).text = String.format(MyResUtils.getString(com.obvovan.base.R.string.global_str_pay_notice), item.order_amount)
        } else {
            // Type 1 gives "+" and all other values give "-", so type 1 with amount 50 becomes
            // "+50" inside the gold notice.
            val prefix = when (item.charge_type) {
                1 -> "+"
                2 -> "-"
                else -> "-"
            }
            holder.getView<TextView>(R.id.tvPayType).text = item.desc
            holder.getView<TextView>(R.id.tvDes).text = String.format(MyResUtils.getString(com.obvovan.base.R.string.global_str_gold_notice), "$prefix${item.amount}")
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_moneydetail, parent)
    }
}
