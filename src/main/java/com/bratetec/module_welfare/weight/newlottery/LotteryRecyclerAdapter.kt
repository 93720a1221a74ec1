/*
 * LotteryRecyclerAdapter binds lottery cells whose adapter positions map to data indices through
 * posMap. Indices 3 and 5 are swapped and the rest map to themselves. The selection is kept as a
 * data index, and setSelectionPosition turns the old and new indices back into adapter positions
 * with findFakePos. That way only those cells are refreshed. Every holder reads the same label and
 * bitmap lists the adapter was built with.
 */
package com.bratetec.module_welfare.weight.newlottery

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bratetec.module_welfare.R

class LotteryRecyclerAdapter(
    var desList: MutableList<String>,
    var mListBitmap: MutableList<Bitmap?>,
    var onClick: LotteryView.LotteryListener
) : RecyclerView.Adapter<LotteryRecyclerAdapter.LuckyDrawItem>() {

    /**
     * Holds a data index, not an adapter position; -1 means no cell is highlighted.
     */
    private var selectionPosition: Int = -1//选中的位置

    override fun getItemCount(): Int =
        desList.size

    var currentHolder: LuckyDrawItem? = null
    /**
     * Keys are adapter positions and values are data indices, e.g. adapter position 3 shows
     * desList[5] and mListBitmap[5].
     */
    var posMap: Map<Int, Int> = mapOf(
        0 to 0,
        1 to 1,
        2 to 2,
        3 to 5,
        4 to 4,
        5 to 3,
        6 to 6,
        7 to 7,
        8 to 8,
    )

    /**
     * Reverse lookup by linear scan, e.g. realPos 5 gives adapter position 3; a value missing from
     * posMap, such as 9, gives -1.
     */
    fun findFakePos(realPos: Int): Int {
        for ((key, value) in posMap) {
            if (value == realPos) {
                return key
            }
        }
        return -1
    }


    fun resetAll() {
        selectionPosition = -1
        notifyDataSetChanged()
    }


    fun setSelectionPosition(selectPos: Int) {
        val lastPos = selectionPosition
        selectionPosition = selectPos

        // When nothing was selected before, every cell is rebound to clear any state.
        if (lastPos == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(findFakePos(lastPos))
        }

        // The new cell is refreshed by its adapter position, e.g. selecting index 3 rebinds
        // adapter position 5.
        notifyItemChanged(findFakePos(selectPos))
    }

    override fun onBindViewHolder(
        holder: LuckyDrawItem,
        position: Int
    ) {
        // After binding, this holds whichever holder was bound most recently.
        currentHolder = holder
        val rPos = posMap[position]
        // Adapter positions above 8 have no mapping, so their holders are not updated here.
        if (rPos!=null){
            holder.init(rPos, selectionPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LuckyDrawItem {
        return LuckyDrawItem(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_lucky_draw,
                    parent,
                    false
                ),
            desList,
            mListBitmap,
            onClick
        )
    }

    class LuckyDrawItem(
        itemView: View,
        var desList: MutableList<String>, var mListBitmap: MutableList<Bitmap?>,
        var onClick: LotteryView.LotteryListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val iconView: ImageView = itemView.findViewById(R.id.iv_lottery)
        private val nameView: TextView = itemView.findViewById(R.id.tv_lottery_name)
        private val shadowView: View = itemView.findViewById(R.id.view_shadow)

        fun init(realPos: Int, selectPos: Int) {

            iconView.visibility = View.VISIBLE
            nameView.visibility = View.VISIBLE
            // realPos indexes both lists, so each must hold at least nine entries; a null bitmap
            // leaves the icon blank.
            iconView.setImageBitmap(mListBitmap[realPos])
            nameView.text = desList[realPos]
            // The shadow is shown only on the cell whose data index matches the selection.
            if (selectPos == realPos) {
                shadowView.visibility = View.VISIBLE
            } else {
                shadowView.visibility = View.GONE
            }
        }
    }
}
