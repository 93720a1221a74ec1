/*
 * Shows recharge products in one of two row layouts. The constructor flag picks the layout for
 * every position. Both layouts mark the row whose position equals mChooseIndex, and setChoose
 * moves that mark by rebinding the old and new rows. The newer layout also rearranges its title
 * and hot tag after layout, once real widths are known.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.utils.colorIdToColor
import com.obvovan.base.utils.dp2px
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemRechargeBinding
import com.obvovan.profile.databinding.OldItemRechargeBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class RechargeAdapter(private val isAudit: Boolean) : BaseMultiItemAdapter<RechargeBean>() {
    /**
     * Position drawn as selected by both item types; starts at 0.
     */
    var mChooseIndex = 0

    /**
     * View type ids registered in init and returned by onItemViewType: 0 for the old layout, 1 for
     * the new one.
     */
    var ITEM_OLD = 0
        private set
    val ITEM_NEW = 1

    init {
        addItemType(ITEM_OLD, object : OnMultiItemAdapterListener<RechargeBean, OldRechargeVH> {
            override fun onBind(
                holder: OldRechargeVH, position: Int, item: RechargeBean?
            ) {
                // A null tag leaves the tag view unchanged, and an empty tag hides it with GONE.
                with(holder.binding.tvHot) {
                    item?.tag?.apply {
                        this@with.text = this
                        visibility = if (length > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                with(holder.binding.textView) {
                    this.text = item?.name
                }

                // An empty intro becomes INVISIBLE, so it keeps its space in this layout.
                with(holder.binding.textView2) {
                    item?.intro?.apply {
                        this@with.text = this@apply
                        visibility = if (this@apply.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                }

                // The literal dollar sign comes before the price, and no prefix field is used
                // here.
                holder.binding.tvPrice.text = "$${item?.price}"

                // Both branches set the icon, background and price colour, so a recycled row never
                // keeps the previous row's highlight.
                if (mChooseIndex == position) {
                    holder.binding.imageView.isSelected = true
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_ture)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.red_ED0564))
                } else {
                    holder.binding.imageView.isSelected = false
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                    holder.binding.tvPrice.setTextColor(colorIdToColor(com.obvovan.base.R.color.color_1f1e22))
                }
            }

            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): OldRechargeVH {
                return OldRechargeVH(parent)
            }

            // Every row spans the full width when a grid layout manager is used.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

        })

        addItemType(ITEM_NEW, object : OnMultiItemAdapterListener<RechargeBean, RechargeVH> {
            // Places the hot tag beside the title if it fits on one line, otherwise below it
            private fun adjustTitleLayout(vh: RechargeVH) {
                val containerWidth = vh.binding.llParentView.width
                val titleTextWidth = vh.binding.textView.width
                val hotTagWidth = vh.binding.tvHot.width
                val lineCount = vh.binding.textView.lineCount
                // Eight dp of spacing counts against the width. If dp2px(8) were 24, a 200 px
                // title plus a 60 px tag would need 284 px, which is at least a 280 px container,
                // so the tag goes below.
                val exceedsWidth = titleTextWidth + hotTagWidth + dp2px(8) >= containerWidth

                if (lineCount <= 1 && !exceedsWidth) {
                    vh.binding.llTitle.orientation = LinearLayout.HORIZONTAL
                    (vh.binding.tvHot.layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = 0
                        vh.binding.tvHot.layoutParams = this
                    }
                } else {
                    vh.binding.llTitle.orientation = LinearLayout.VERTICAL
                    (vh.binding.tvHot.layoutParams as LinearLayout.LayoutParams).apply {
                        // The top gap is added only when the tag is visible, so a hidden tag adds
                        // no space.
                        if (vh.binding.tvHot.visibility == View.VISIBLE) {
                            topMargin = dp2px(4)
                            vh.binding.tvHot.layoutParams = this
                        } else {
                            topMargin = 0
                            vh.binding.tvHot.layoutParams = this
                        }
                    }
                }
            }

            override fun onBind(
                holder: RechargeVH, position: Int, item: RechargeBean?
            ) {
                holder.binding.tvHot.apply {
                    item?.tag?.apply {
                        text = this
                        // Unlike the old layout, an empty tag or intro here is removed with GONE.
                        visibility = if (this.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                with(holder.binding.textView) {
                    this.text = item?.name
                    // The call is posted so it runs after layout. Before layout, the widths and
                    // lineCount are still zero or stale from the recycled row.
                    this.post {
                        adjustTitleLayout(holder)
                    }
                }

                holder.binding.textView2.apply {
                    item?.intro?.apply {
                        text = this
                        visibility = if (length > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
                // The global AppConfig.mIsAudit flag, not the constructor flag, picks the price
                // format. Audit mode shows googlePrice with no prefix. Otherwise a null
                // pricePrefix falls back to "$", so price 4.99 becomes "$4.99".
                if (AppConfig.mIsAudit) {
                    holder.binding.tvPrice.text = "${item?.googlePrice ?: 0.0}"
                    holder.binding.tvOriPrice.visibility = View.GONE
                } else {
                    holder.binding.tvPrice.text = "${item?.pricePrefix ?: "$"}${item?.price ?: 0.0}"
                    holder.binding.tvOriPrice.visibility = View.GONE
                }

                // This type changes only the icon and background on selection, and the price
                // colour stays as the layout sets it.
                if (mChooseIndex == position) {
                    holder.binding.imageView.isSelected = true
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_ture)
                } else {
                    holder.binding.imageView.isSelected = false
                    holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                }
            }

            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): RechargeVH {
                return RechargeVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

        })

        // The type ignores position and list, so all rows use one layout: the new one when isAudit
        // is true, the old one otherwise.
        onItemViewType { position, list ->
            if (isAudit) {
                ITEM_NEW
            } else {
                ITEM_OLD
            }
        }
    }

    /**
     * Rebinds the previously chosen row to clear it, then the new row to mark it.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(mChooseIndex)
    }

    /**
     * The binding is inflated against parent without attaching, and RecyclerView adds the root
     * itself.
     */
    inner class RechargeVH(
        var parent: ViewGroup,
        var binding: ItemRechargeBinding = ItemRechargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    inner class OldRechargeVH(
        var parent: ViewGroup,
        var binding: OldItemRechargeBinding = OldItemRechargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
