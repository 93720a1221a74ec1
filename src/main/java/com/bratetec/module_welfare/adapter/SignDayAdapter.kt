/*
 * Draws a fixed seven-day sign-in strip where each cell's day label, dot and connecting line take
 * their selected state and colour from one index, lastSignedDay. Callers move that index with
 * showSignedUpTo, which redraws every cell; the string items are never read when binding.
 */
package com.bratetec.module_welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.R
import com.obvovan.base.global.Globals
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.dp2px
import com.chad.library.adapter4.BaseQuickAdapter
import com.bratetec.module_welfare.databinding.ItemSigndayBinding

class SignDayAdapter : BaseQuickAdapter<String, SignDayAdapter.SignDayVH>() {
    /**
     * Index of the last signed day; -1 leaves every cell unselected. Assigning it directly does
     * not redraw, unlike showSignedUpTo.
     */
    var lastSignedDay: Int = -1
    override fun onBindViewHolder(holder: SignDayVH, position: Int, item: String?) {
        holder.binding.ivOval.isSelected = lastSignedDay >= position
        holder.binding.ivLine.isSelected = lastSignedDay > position
        holder.binding.tvDay.text = when (position) {
            0 -> MyResUtils.getString(R.string.str_first_day)
            1 -> MyResUtils.getString(R.string.str_second_day)
            2 -> MyResUtils.getString(R.string.str_third_day)
            3 -> MyResUtils.getString(R.string.str_fourth_day)
            4 -> MyResUtils.getString(R.string.str_five_day)
            5 -> MyResUtils.getString(R.string.str_six_day)
            6 -> MyResUtils.getString(R.string.str_seventh_day)
            else -> ""
        }
        holder.binding.tvDay.setTextColor(if (lastSignedDay >= position) 0xFFFF547A.toInt() else 0xFF9A9A9A.toInt())
        holder.binding.ivLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SignDayVH {
        return SignDayVH(
            ItemSigndayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // Splits the screen width, less 50dp, into seven equal cells so the strip fits on one
            // row.
            itemView.layoutParams.width = (Globals.Screen.screenWidth - 50.dp2px()) / 7
        }
    }

    override fun getItemCount(items: List<String>): Int {
        // Always seven cells whatever the list holds, which is why labels come from position
        // rather than item.
        return 7
    }

    inner class SignDayVH(val binding: ItemSigndayBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun showSignedUpTo(day: Int) {
        lastSignedDay = day
        notifyDataSetChanged()
    }
}
