/*
 * Draws a list of category labels as TextViews, colours the selected one orange, and on a click
 * asks the search view model to refine by that category's id. Binding and click handling share
 * categoryData, selectedIndex and selectedView. updateData must supply the view model before a
 * click can refine, because refineByType does nothing while it is null.
 */
package com.obvovan.search.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.search.dto.SearchCategoryInfo
import com.example.firebase.eventPoint.EventPointUtil

class SearchCategoryAdaptor(val context: Context) : RecyclerView.Adapter<SearchCategoryAdaptor.CategoryItemViewHolder>() {
    private var categoryData : List<SearchCategoryInfo>? = null
    /**
     * Starts at 0, so the first category shows as selected on the first bind.
     */
    private var selectedIndex = 0
    /**
     * Remembers the last highlighted view so that a later selection can turn it grey again.
     */
    private var selectedView : TextView? = null
    private var viewModel : SearchListViewModel? = null

    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only stores the list and the view model; the caller refreshes the list afterwards.
     */
    fun updateData(viewModel: SearchListViewModel, data : List<SearchCategoryInfo>?) {
        categoryData = data
        this.viewModel = viewModel
    }

    /**
     * The click handler calls this before it updates selectedIndex, so the comparison is with the
     * old selection. For example, with 0 selected and item 2 clicked, item 0 turns grey, item 2
     * turns orange, and selectedIndex becomes 2.
     */
    fun highlightCategory(index : Int, categoryItemView : TextView) {
        if (index != selectedIndex) {
            selectedView?.setTextColor(context.getColor(R.color.gray_88888c))
        }
        categoryItemView.setTextColor(context.getColor(R.color.orange_ff0055))
        selectedView = categoryItemView
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val categoryItemView = holder.itemView as TextView
        val categoryItem = categoryData?.get(pos)
        // Holders are recycled, so each bind resets the colour to grey first. Otherwise a view
        // reused from the selected row would stay orange.
        categoryItemView.setTextColor(context.getColor(R.color.gray_88888c))
        if (pos == selectedIndex) {
            highlightCategory(pos, categoryItemView)
        }

        categoryItemView.text = categoryItem?.name
        // The listener keeps this bind's position and item.
        categoryItemView.setOnClickListener { onCategoryClick(categoryItem, this, pos, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val view = LayoutInflater.from(context).inflate(com.obvovan.search.R.layout.view_search_category_item, parent, false)
        return CategoryItemViewHolder(view as TextView)
    }

    /**
     * Falls back to the default label until data is set.
     */
    fun getCurrentSelectText() : CharSequence?{
        return categoryData?.getOrNull(selectedIndex)?.name ?: "全部"
    }

    override fun getItemCount(): Int {
        return categoryData?.size ?: 0
    }

    fun refineByType(typeId: Int) {
        viewModel?.refine(typeId)
    }

    companion object {
        private fun onCategoryClick(category: SearchCategoryInfo?, adaptor: SearchCategoryAdaptor, index: Int, view: View) {
            // A null category or id ends the click with no event, no highlight and no refine.
            val typeId = category?.id?.toInt() ?: return

            EventPointUtil.clickReelshort()
            adaptor.highlightCategory(index, view as TextView)
            adaptor.selectedIndex = index
            adaptor.refineByType(typeId)
        }
    }
}
