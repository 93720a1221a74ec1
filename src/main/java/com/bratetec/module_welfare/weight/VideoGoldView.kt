/*
 * VideoGoldView inflates a layout with a gold-amount label and an icon, fills them from XML
 * attributes, and then lets callers switch between a watched and an unwatched look and start or
 * stop a scale animation. The child references are set only in initView, which only the
 * attribute-taking constructors call. A view built with just a Context keeps both references null,
 * so every setter then does nothing.
 */
package com.bratetec.module_welfare.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bratetec.module_welfare.R

/**
 * 看视频金币view
 */
class VideoGoldView : ConstraintLayout {

    /**
     * Stays null until initView runs, which is why each use goes through a null-checked call.
     */
    private var goldText: TextView? = null
    private var iconView: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    //初始化view
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with this as the parent attaches the layout's children, so the findViewById
        // calls below can reach them.
        View.inflate(context, R.layout.view_video_gold, this)
        goldText = findViewById(R.id.tvGold)
        iconView = findViewById(R.id.ivItem)

        //属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoGoldView)
        // The icon is replaced only when itemIcon is set; otherwise the layout's own image stays.
        typedArray.getDrawable(R.styleable.VideoGoldView_itemIcon)?.let {
            iconView?.setImageDrawable(it)
        }
        // An absent itemName yields null here, which leaves the label empty.
        goldText?.text = typedArray.getString(R.styleable.VideoGoldView_itemName)
        // The TypedArray is recycled only after every attribute has been read from it.
        typedArray.recycle()
    }

    //看完视频后的状态
    public fun setDoneView(isDone: Boolean = false) {
        if (isDone) {
            iconView?.setImageResource(R.drawable.ic_watch_ad_doned)
            // The watched state uses a white label and the done icon; the default false restores
            // the yellow label and the plain icon.
            goldText?.setTextColor(resources.getColor(com.obvovan.base.R.color.white))
        } else {
            iconView?.setImageResource(R.drawable.ic_watch_ad)
            goldText?.setTextColor(resources.getColor(R.color.color_F8E857))
        }
    }

    //金钱缩放
    public fun setGoldAnim(isAnim: Boolean = false) {
        if (isAnim) {
            // One Animation instance runs on both the icon and the whole view, so the icon scales
            // inside a parent that is also scaling.
            val anim = AnimationUtils.loadAnimation(context, R.anim.scale_anim)
            iconView?.startAnimation(anim)
            startAnimation(anim)
        } else {
            // Passing false stops the animation on both views, matching the two starts above.
            iconView?.clearAnimation()
            clearAnimation()
        }
    }

    public fun setItemText(text: String) {
        goldText?.text = text
    }
}
