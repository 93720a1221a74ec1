/*
 * Shows a list of VipBean plans in a RecyclerView, drawing every row with one of two layouts
 * picked once from the constructor flag isAudit: the new layout when true, the old one when false.
 * Both layouts read the same selection field, mChooseIndex, to highlight one row; setChoose moves
 * that highlight by rebinding the old and new rows. The new layout also posts layoutTitle after
 * binding, so the title row is laid out again only once the views have been measured.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.billing.VipBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.utils.colorIdToColor
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.stringIdToText
import com.obvovan.base.utils.visible
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemVipBinding
import com.obvovan.profile.databinding.OldItemVipBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class VipOpenAdapter(private val isAudit: Boolean) : BaseMultiItemAdapter<VipBean>() {
    private var oldItemType = 0
    private val newItemType = 1
    val ITEM_OLD get() = oldItemType
    val ITEM_NEW get() = newItemType

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * before any call to setChoose.
     */
    var mChooseIndex = 0

    init {
        addItemType(oldItemType, object : OnMultiItemAdapterListener<VipBean, OldVipVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): OldVipVH {
                return OldVipVH(
                    OldItemVipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: OldVipVH, position: Int, item: VipBean?) {
                // When tag is null this block sets nothing, so a recycled view keeps the text and
                // visibility from its previous item.
                holder.binding.tvHot.let {
                    val tag = item?.tag
                    if (tag != null) {
                        it.text = tag
                        it.visibility = if (tag.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }

                holder.binding.textView.text = item?.name

                // A null intro leaves the visibility as it was, while the next line still sets the
                // text.
                holder.binding.textView2.let {
                    val intro = item?.intro
                    if (intro != null) {
                        it.visibility = if (intro.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
                holder.binding.textView2.text = item?.intro

                holder.binding.tvPrice.text = "$" + item?.price

                // The bound position is compared with mChooseIndex, so highlighting depends on
                // setChoose notifying both affected rows.
                if (mChooseIndex == position) {
                    holder.binding.imageView.isSelected = true
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_vipopen_ture)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.color_6D3BFF))
                } else {
                    holder.binding.imageView.isSelected = false
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_vip_false)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.color_1f1e22))
                }
            }

            // Returning true makes every row span all columns if the adapter is placed in a grid
            // or staggered layout.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        })
        addItemType(newItemType, object : OnMultiItemAdapterListener<VipBean, NewVipVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): NewVipVH {
                return NewVipVH(
                    ItemVipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: NewVipVH, position: Int, item: VipBean?) {
                holder.binding.tvHot.let {
                    val tag = item?.tag
                    if (tag != null) {
                        it.text = tag
                        it.visibility = if (tag.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }

                holder.binding.textView.text = item?.name
                // Widths and lineCount are 0 until the views are measured, so layoutTitle is
                // posted to run after layout instead of being called directly here.
                holder.binding.textView.post {
                    // 标题布局调整
                    layoutTitle(holder)
                }


                if (item != null) {
                    item.intro.let {
                        if (it != null && it.isNotEmpty()) {
                            holder.binding.textView2.visible()
                            holder.binding.textView2.text =
                                if (item.timeType == 2 && item.timeNum == 12) {
                                    stringIdToText(com.obvovan.base.R.string.str_12_m_vip_des)
                                } else {
                                    it
                                }
                        } else {
                            holder.binding.textView2.gone()
                        }
                    }
                } else {
                    holder.binding.textView2.gone()
                }

                // The price here follows the global AppConfig.mIsAudit flag, not the isAudit value
                // passed to this adapter, so the two can differ.
                if (AppConfig.mIsAudit) {
                    holder.binding.tvPrice.text = item?.googlePrice?.toString() ?: "0.0"
                    holder.binding.tvOriPrice.visibility = View.GONE
                } else {
                    // Missing values fall back to "$" and 0.0, so a null item shows "$0.0".
                    holder.binding.tvPrice.text = "${item?.pricePrefix ?: "$"}${item?.price ?: 0.0}"
                    holder.binding.tvOriPrice.visibility = View.GONE
                }
                if (mChooseIndex == position) {
                    holder.binding.imageView.isSelected = true
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_vipopen_ture)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.color_6D3BFF))
                } else {
                    holder.binding.imageView.isSelected = false
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_vip_false)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.color_1f1e22))
                }
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        })
        // The position and list are ignored, so every row in one adapter instance has the same
        // view type.
        onItemViewType { _, _ -> resolveItemType() }
    }

    private fun resolveItemType(): Int {
        return if (isAudit) ITEM_NEW else ITEM_OLD // 如果是审核模式，使用新的项类型，否则使用旧的项类型
    }

    /**
     * The row at the previous index is notified before the index changes so it rebinds as
     * unselected; choosing the same position notifies that row twice.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(mChooseIndex)
    }

    /**
     * Switches the title row to vertical when the title and hot tag together would not fit on one
     * line, or when the title already wraps.
     */
    private fun layoutTitle(holder: NewVipVH) {
        val containerWidth = holder.binding.llParentView.width
        val textViewWidth = holder.binding.textView.width
        val hotViewWidth = holder.binding.tvHot.width
        val lineCount = holder.binding.textView.lineCount
        val offset = 8.dp2px()
        // For example, with textView 220 px, tvHot 60 px and an offset of 16 px, the total is 296;
        // in a 300 px container that stays horizontal if lineCount is 1, but in a 296 px container
        // it turns vertical.
        val totalWidth = textViewWidth + hotViewWidth + offset
        val isExceedingWidth = totalWidth >= containerWidth

        val isTitleVertical = isExceedingWidth || lineCount > 1
        if (isTitleVertical) {
            // 标题换行
            holder.binding.llTitle.orientation = LinearLayout.VERTICAL
            // The cast requires tvHot to sit directly inside a LinearLayout; the parameters object
            // is assigned back so the changed margin is applied.
            val hotTagParams = holder.binding.tvHot.layoutParams as LinearLayout.LayoutParams
            // The 4 dp top gap is added only when the tag is visible, so a hidden tag leaves no
            // extra space under the title.
            if (holder.binding.tvHot.visibility == View.VISIBLE) {
                hotTagParams.topMargin = 4.dp2px()
                holder.binding.tvHot.layoutParams = hotTagParams
            } else {
                hotTagParams.topMargin = 0
                holder.binding.tvHot.layoutParams = hotTagParams
            }
        } else {
            // 标题不换行
            holder.binding.llTitle.orientation = LinearLayout.HORIZONTAL
            val hotTagParams = holder.binding.tvHot.layoutParams as LinearLayout.LayoutParams
            // The margin is reset because a recycled holder may still carry the vertical-layout
            // margin.
            hotTagParams.topMargin = 0
            holder.binding.tvHot.layoutParams = hotTagParams
        }
    }


    /**
     * Inner classes keep a reference to the adapter; each holder exposes its view binding for the
     * matching onBind.
     */
    inner class OldVipVH(val binding: OldItemVipBinding) : RecyclerView.ViewHolder(binding.root)
    inner class NewVipVH(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)
}
