/*
 * Shows category labels as text rows, one of them highlighted as selected, and turns a tap into a
 * filter call on SearchViewModel. updateData supplies the labels and the view model. mType, fixed
 * at construction, decides whether a tap calls refineSort, refineTime, refineCategory or
 * refineDrama. A tap moves currentSelectIndex and redraws every row, so the highlight follows the
 * tap.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.vm.SearchViewModel
import com.example.firebase.eventPoint.EventPointUtil

class SearchCategoryAdaptor(val context: Context, private var mType: String = "") :
    RecyclerView.Adapter<SearchCategoryAdaptor.CategoryItemViewHolder>() {

    /**
     * Stays null until updateData runs, and while it is null the list has no rows.
     */
    private var data: List<CategoryBean>? = null

    //当前选中的 item
    var currentSelectIndex = 0

    //当前被点击的
    private var selectedView: TextView? = null

    /**
     * Set only by updateData, so a tap before that moves the highlight but reaches no view model.
     */
    private var viewModel: SearchViewModel? = null

    /**
     * Called only for drama taps, just before refineDrama, with the label's isShortDrama value.
     */
    var dramaClickInterfaceImpl: DramaClickInterface? = null

    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /*短剧*/
        const val TYPE_DRAMA = "drama"
        const val TYPE_TIME = "time"

        //所有短剧 -1
        const val TYPE_CLICK_ALL = -1

        //只看短剧
        const val TYPE_CLICK_SHORT = 1
        //只看长视频
        const val TYPE_CLICK_LONG = 2


        const val TYPE_CATEGORY = "category"
        const val TYPE_SORT = "sort"
    }

    /**
     * 当前被点击的
     */
    fun getCurrentSelectText(): CharSequence? {
        // Until data is set, sort lists fall back to "most watched" and every other type to "all".
        return data?.getOrNull(currentSelectIndex)?.labelName ?: if (mType == TYPE_SORT)
            // getOrNull also gives the fallback when the index is past the end, for example index
            // 5 with three labels.
            MyResUtils.getString(R.string.global_str_most_watch)
        else
            MyResUtils.getString(R.string.global_str_all)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // A null list and an empty list both give -1, and any other list gives the label's
        // labelId, so labelId 7 gives 7L.
        return if (data?.isEmpty() != false) -1L else {
            data?.get(position)?.let {
                return@let it.labelId.toLong()
            } ?: -1
        }
    }

    /**
     * Gives the main color when position equals currentSelectIndex and remembers that view in
     * selectedView; any other position gets the secondary text color.
     */
    private fun highlightItem(position: Int, view: TextView) {
        if (position != currentSelectIndex) {
            view.setTextColor(context.getColor(R.color.second_text_color))
        } else {
            view.setTextColor(context.getColor(R.color.app_main_color))
            selectedView = view
        }

    }

    /**
     * Replaces the labels and the view model without notifying the adapter and without resetting
     * currentSelectIndex.
     */
    public fun updateData(
        viewModel: SearchViewModel,
        data: List<CategoryBean>?
    ) {
        this.data = data
        this.viewModel = viewModel
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        // The click listener captures this value, so a tap selects the position the row had when
        // it was bound.
        val realPosition = holder.adapterPosition
        val bean = data?.get(realPosition)
        val view = holder.itemView as TextView
        //默认样式
        view.setTextColor(context.getColor(R.color.gray_88888c))
        if (realPosition == currentSelectIndex) {
            highlightItem(realPosition, view)
        }
        view.text = bean?.labelName
        view.setOnClickListener {
            MyLogUtils.test("click:id:${bean?.labelId}")

            bean?.let { clicked ->
                val id = clicked.labelId
                EventPointUtil.clickReelshort()
                currentSelectIndex = realPosition
                // Only this full redraw clears the old highlight, because each bind first resets
                // the text to gray.
                notifyDataSetChanged()
                // An mType that matches none of the four constants still moves the highlight but
                // makes no refine call.
                when (mType) {
                    TYPE_SORT -> {
                        viewModel?.refineSort(id)
                    }

                    TYPE_TIME -> {
                        viewModel?.refineTime(id)
                    }

                    TYPE_CATEGORY -> {
                        viewModel?.refineCategory(id)
                    }

                    TYPE_DRAMA -> {
                        dramaClickInterfaceImpl?.dramaClick(clicked.isShortDrama)
                        viewModel?.refineDrama(id)
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(com.obvovan.search.R.layout.view_search_category_item, parent, false)

        return CategoryItemViewHolder(itemView)
    }

    interface DramaClickInterface {
        fun dramaClick(type: Int)
    }

}
