package com.bratetec.module_welfare.weight.newlottery

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The lottery's 3x3 grid of prizes. A draw runs the highlight along the prizes in data order and
 * stops on the drawn one.
 */
class LotteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically() = false
        }
    }
    private var adapter: LotteryRecyclerAdapter? = null
    private var listener: LotteryListener? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The names and pictures are indexed alike, one per prize. */
    fun setDataAndListener(desList: List<String>, bitmaps: List<Bitmap>, listener: LotteryListener) {
        this.listener = listener
        adapter = LotteryRecyclerAdapter(desList.toMutableList(), bitmaps.toMutableList<Bitmap?>(), listener)
        recyclerView.adapter = adapter
    }

    /** Two full rounds, each step slower than the last, then the stop on index and onEnd. */
    fun startLottery(index: Int) {
        val count = adapter?.itemCount ?: return
        if (count == 0) return
        step(0, count * 2 + index, count)
    }

    private fun step(step: Int, last: Int, count: Int) {
        adapter?.setSelectionPosition(step % count)
        if (step == last) {
            listener?.onEnd()
        } else {
            postDelayed({ step(step + 1, last, count) }, 60L + 8L * step)
        }
    }

    /** Clears the highlight. */
    fun resetLottery() {
        adapter?.resetAll()
    }

    interface LotteryListener {
        fun onEnd()
        fun onClickLottery()
    }
}
