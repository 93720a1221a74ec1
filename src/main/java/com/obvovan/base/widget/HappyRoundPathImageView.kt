/*
 * Clips an image view's drawing to a circle, to a rounded rectangle with one radius, or to a
 * rounded rectangle with a separate radius for each corner. The shape is chosen by a pathType
 * attribute that is read once at construction. Radii come from pathRadius and the four corner
 * attributes, and each falls back to its field default when absent. onDraw builds the clip path
 * from the current width and height, clips the canvas and then lets the image view draw inside it.
 * Any other mode draws unclipped.
 */
package com.obvovan.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.obvovan.base.R

import me.goldze.mvvmhabit.utils.ConvertUtils

class HappyRoundPathImageView : AppCompatImageView {
    /**
     * These must equal the integer values of the pathType attribute, because getInt stores that
     * value directly in currMode; any value other than 1, 2 or 3 draws without clipping.
     */
    private val MODE_CIRCLE = 1
    private val MODE_ROUND = 2
    private val MODE_ROUND_ONE_SIDE = 3

    private var MODE_NONE = 0

    private var currMode = MODE_NONE

    /**
     * Radius for mode 2: 10 dp converted to pixels, used when pathRadius is not set.
     */
    private var currRound: Int = ConvertUtils.dp2px(10f)

    /**
     * Per-corner radii for mode 3 in pixels; 0 leaves that corner square.
     */
    private var topLeftRadius = 0

    private var topRightRadius = 0

    private var bottomLeftRadius = 0

    private var bottomRightRadius = 0

    var clipPath: Path? = null

    var clipRect: RectF? = null

    /**
     * Both shorter constructors chain into the three-argument one, so the attributes are read
     * however the view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        obtainStyledAttrs(context, attrs, defStyleAttr)
    }

    private fun obtainStyledAttrs(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        clipPath = Path()
        clipRect = RectF()
        // defStyleAttr is passed on so a theme style can supply these attributes; no default style
        // resource is used.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.PathRoundImageView, defStyleAttr, 0
        )
        currMode = if (array.hasValue(R.styleable.PathRoundImageView_pathType)) {
            array.getInt(R.styleable.PathRoundImageView_pathType, MODE_NONE)
        } else MODE_NONE
        currRound = if (array.hasValue(R.styleable.PathRoundImageView_pathRadius)) {
            array.getDimensionPixelSize(R.styleable.PathRoundImageView_pathRadius, currRound)
        } else currRound
        topLeftRadius = if (array.hasValue(R.styleable.PathRoundImageView_topLeftRadius)) {
            array.getDimensionPixelSize(R.styleable.PathRoundImageView_topLeftRadius, topLeftRadius)
        } else topLeftRadius
        topRightRadius = if (array.hasValue(R.styleable.PathRoundImageView_topRightRadius)) {
            array.getDimensionPixelSize(
                R.styleable.PathRoundImageView_topRightRadius,
                topRightRadius
            )
        } else topRightRadius
        bottomLeftRadius = if (array.hasValue(R.styleable.PathRoundImageView_bottomLeftRadius)) {
            array.getDimensionPixelSize(
                R.styleable.PathRoundImageView_bottomLeftRadius,
                bottomLeftRadius
            )
        } else bottomLeftRadius
        bottomRightRadius = if (array.hasValue(R.styleable.PathRoundImageView_bottomRightRadius)) {
            array.getDimensionPixelSize(
                R.styleable.PathRoundImageView_bottomRightRadius,
                bottomRightRadius
            )
        } else bottomRightRadius
        // Recycled only after every value has been copied into fields.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is rebuilt for the current size on every draw.
        clipPath?.reset()
        if (currMode == MODE_CIRCLE) {
            // Uses the smaller side, so a 200 by 100 view gets a circle of radius 50 centred at
            // (100, 50); integer division drops the half pixel for odd sizes.
            val radius = width.coerceAtMost(height) / 2
            clipPath?.addCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                radius.toFloat(),
                Path.Direction.CW
            )
            clipPath?.let { canvas.clipPath(it) }
        } else if (currMode == MODE_ROUND) {
            clipPath?.addRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(),
                currRound.toFloat(), currRound.toFloat(), Path.Direction.CW
            )
            clipPath?.let { canvas.clipPath(it) }
        } else if (currMode == MODE_ROUND_ONE_SIDE) {
            clipRect?.set(0f, 0f, width.toFloat(), height.toFloat())
            clipRect?.let {
                // The array holds an x and y radius for each corner in the order top-left,
                // top-right, bottom-right, bottom-left.
                clipPath?.addRoundRect(
                    it, floatArrayOf(
                        topLeftRadius.toFloat(), topLeftRadius.toFloat(), topRightRadius.toFloat(),
                        topRightRadius.toFloat(), bottomRightRadius.toFloat(),
                        bottomRightRadius.toFloat(), bottomLeftRadius.toFloat(),
                        bottomLeftRadius.toFloat()
                    ), Path.Direction.CW
                )
            }
            clipPath?.let { canvas.clipPath(it) }
        }
        // The clip is applied before super.onDraw, so the image is drawn only inside the shape.
        super.onDraw(canvas)
    }
}
