/*
 * A dialog that sets its window gravity when created and sizes its window against the default
 * display. The width is either the screen width minus a fixed padding or a fraction of the screen
 * width, and the height can optionally be a fraction too. These values are read only in onCreate,
 * so setSize and setWidthPadding must be called before the dialog is first created or shown.
 */
package com.obvovan.base.widget.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.utils.NumberUtils

open class CusDialog(
    context: Context,
    theme: Int,
    val gravity: Int = Gravity.CENTER
) : AppCompatDialog(context, theme) {

    private var wScale = .9f
    /**
     * 0 leaves the window height as the theme and layout set it.
     */
    private var hScale = 0f
    private var widthPadding = -1

    constructor(context: Context) : this(context, 0)

    fun initView(v: View?) {
        if (v != null) {
            setContentView(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(gravity)
        val wm = ApplicationContext.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.defaultDisplay
        val params = window?.attributes
        val screenSize = Point()
        display?.getSize(screenSize)
        params?.run {
            // widthPadding of -1 means unset, so wScale applies. Example: on a 1080px screen, 0.9
            // gives 972px, and padding 100 gives 980px.
            width = if (widthPadding != -1) {
                screenSize.x - widthPadding.toFloat()
            } else {
                NumberUtils.multiply(screenSize.x, wScale)
            }.toInt()
        }
        // Example: 0.5 on a 2000px-tall screen gives 1000px.
        if (hScale != 0f) {
            params?.height = NumberUtils.multiply(screenSize.y, hScale).toInt()
        }
        window?.attributes = params
    }

    fun setSize(wScale: Float, hScale: Float) {
        this.wScale = wScale
        this.hScale = hScale
    }

    fun setWidthPadding(padding: Int) {
        widthPadding = padding
    }
}
