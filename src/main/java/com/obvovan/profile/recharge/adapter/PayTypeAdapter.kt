/*
 * Lists payment method labels as single-choice rows. One selected index is kept, and each rebind
 * marks only the row at that index as selected.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemPaytypeBinding
import com.chad.library.adapter4.BaseQuickAdapter

class PayTypeAdapter(var type: Int = 0) : BaseQuickAdapter<String, PayTypeAdapter.PayTypeVH>() {
    /**
     * Position shown as selected; it starts at 0, so the first row is selected before any call to
     * setChoose.
     */
    var mChooseIndex = 0

    /**
     * Notifies the old and new positions so both rows rebind, and choosing the current position
     * just rebinds it twice.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(mChooseIndex)
    }

    override fun onBindViewHolder(holder: PayTypeVH, position: Int, item: String?) {
        holder.binding.tvPayType.text = item
        // The background is always the unselected drawable, so selection shows only through the
        // icon's selected state.
        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
        holder.binding.imageView.apply {
            // Only type 1 replaces the icon; other types keep the icon from the layout.
            if (type == 1) {
                setImageResource(R.drawable.icon_popups_more_true)
            }
            isSelected = mChooseIndex == position
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PayTypeVH {
        return PayTypeVH(parent)
    }

    inner class PayTypeVH(var parent: ViewGroup, var binding: ItemPaytypeBinding = ItemPaytypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
