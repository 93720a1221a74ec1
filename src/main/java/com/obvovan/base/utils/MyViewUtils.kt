/*
 * Gives a view an elevation shadow. It sets the elevation, sets shadow colors on API 28 and up,
 * and installs an outline provider whose shape depends on the corner radius.
 */
package com.obvovan.base.utils

import android.annotation.TargetApi
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class MyViewUtils {
    companion object{
        /**
         * 设置view的阴影
         * @param view：需要阴影的view
         * @param mRadius：阴影圆角半径
         * @param shadowElevation：阴影扩散半径（当shadowElevation传0的时候，mShadowAlpha不会起作用），当不想要背景，请传0
         * @param shadowColor：阴影颜色
         * @param mShadowAlpha：设置透明度
         */
        fun setViewShadow(view: View?, mRadius: Int, shadowElevation: Int, shadowColor: Int, mShadowAlpha: Float) {
            if (null == view) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.outlineAmbientShadowColor = shadowColor
                view.outlineSpotShadowColor = shadowColor
            }
            // An elevation of 0 draws no shadow, which is why the outline alpha is forced to 1 in
            // that case.
            view.elevation = shadowElevation.toFloat()
            view.outlineProvider = object : ViewOutlineProvider() {
                @TargetApi(21)
                override fun getOutline(view: View, outline: Outline) {
                    val width = view.width
                    val height = view.height
                    // The outline stays empty until the view has a non-zero size.
                    if (width == 0 || height == 0) return
                    val offset = 6
                    outline.alpha = if (shadowElevation == 0) 1f else mShadowAlpha
                    if (mRadius <= 0) {
                        // With square corners the rectangle is larger than the view: a 100x50 view
                        // gives (-2, -4, 112, 50).
                        outline.setRect(-2, -4, width + offset + offset, height)
                    } else {
                        outline.setRoundRect(0, 0, width, height, mRadius.toFloat())
                    }
                }
            }
            // Clipping only applies with rounded corners and uses the view's own bounds.
            view.clipToOutline = mRadius > 0
            view.invalidate()
        }
    }
}
