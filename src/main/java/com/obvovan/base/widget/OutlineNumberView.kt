/*
 * Draws one line of text, by default the digit 3, in a heavy sans-serif face, italic or upright,
 * centred in the padded box, with a white copy shifted down and right behind it. Text, size and
 * italic flag are read from XML attributes at construction. The setters can change them later, and
 * each change triggers a redraw. Every onDraw recomputes the text size: a positive configured size
 * wins, otherwise the text is fitted to the box. The top-level functions hold the text and size
 * rules that setText and onDraw apply.
 */
package com.obvovan.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.obvovan.base.R
import kotlin.jvm.JvmOverloads

/**
 * The shadow is shifted by this fraction of the text size on both axes.
 */
private const val TEXT_SHADOW_OFFSET_RATIO = 0.025f

/**
 * Null becomes an empty string, which onDraw treats as nothing to draw.
 */
fun normalizeOutlineText(text: CharSequence?): String = text?.toString().orEmpty()

/**
 * A configured size of zero or less means unset. For example, 0 with a fitted 68.4 gives 68.4,
 * while 48 gives 48 whatever the box size.
 */
fun resolveOutlineTextSize(
    configuredTextSizePx: Float,
    autoFitTextSizePx: Float
): Float = configuredTextSizePx.takeIf { it > 0f } ?: autoFitTextSizePx

/**
 * For example, 40px text puts the shadow 1px right and 1px down.
 */
fun calculateTextShadowOffset(textSizePx: Float): Float = textSizePx * TEXT_SHADOW_OFFSET_RATIO

class OutlineNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create("sans-serif-black", Typeface.ITALIC)
    }

    private val textBounds = Rect()
    private var displayedText: String = "3"
    private var italic = true
    /**
     * Pixels; 0 means fit the text to the view on each draw.
     */
    private var configuredTextSizePx = 0f

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.OutlineNumberView,
            defStyleAttr,
            0
        )
        try {
            // A missing outlineText keeps the default text, and a missing size stays 0, so the
            // text auto-fits.
            displayedText = array.getString(R.styleable.OutlineNumberView_outlineText) ?: displayedText
            configuredTextSizePx = array.getDimension(
                R.styleable.OutlineNumberView_outlineTextSize,
                0f
            )
            italic = array.getBoolean(R.styleable.OutlineNumberView_outlineTextItalic, true)
        } finally {
            array.recycle()
        }

        // Replaces the typeface set in the paint initializer, because the italic flag is known
        // only after the attributes are read.
        updateTypeface()
        contentDescription = displayedText
    }

    private fun updateTypeface() {
        textPaint.typeface = Typeface.create(
            "sans-serif-black",
            if (italic) Typeface.ITALIC else Typeface.NORMAL
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // A zero-size box or empty text draws nothing.
        if (availableWidth <= 0 || availableHeight <= 0 || displayedText.isEmpty()) {
            return
        }

        textPaint.style = Paint.Style.FILL
        // Starts at the box height so the bounds measured at this size can be scaled linearly.
        textPaint.textSize = availableHeight.toFloat()
        textPaint.getTextBounds(displayedText, 0, displayedText.length, textBounds)
        // Each scale is 0.475 of the box divided by the text's extent, and coerceAtLeast prevents
        // dividing by zero for blank glyphs. Example: a 72x120 box with measured width 60 and
        // bounds height 90 gives 0.57 and 0.633, so the fitted size is 120 * 0.57 = 68.4. Capping
        // at 1 stops the text from growing past the box height.
        val widthScale = availableWidth * TEXT_SCALE_FOR_OUTLINE / textPaint.measureText(displayedText).coerceAtLeast(1f)
        val heightScale = availableHeight * TEXT_SCALE_FOR_OUTLINE / textBounds.height().coerceAtLeast(1)
        val autoFitTextSize = textPaint.textSize * minOf(1f, widthScale, heightScale)
        textPaint.textSize = resolveOutlineTextSize(configuredTextSizePx, autoFitTextSize)
        // Measured again at the final size, because the baseline below depends on these bounds.
        textPaint.getTextBounds(displayedText, 0, displayedText.length, textBounds)

        val centerX = paddingLeft + availableWidth / 2f
        val centerY = paddingTop + availableHeight / 2f
        // Puts the middle of the glyph bounds on centerY. With bounds top -50 and bottom 0, the
        // baseline lands 25px below the centre.
        val baseline = centerY - (textBounds.top + textBounds.bottom) / 2f
        val shadowOffset = calculateTextShadowOffset(textPaint.textSize)

        // A white offset copy is drawn first as the outline shadow, then the black text on top.
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        canvas.drawText(displayedText, centerX + shadowOffset, baseline + shadowOffset, textPaint)
        textPaint.color = Color.BLACK
        canvas.drawText(displayedText, centerX, baseline, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 72x120dp plus padding, for example 144x240px at density 2, and resolveSize fits
        // this to the parent's spec.
        val targetWidth = (72 * resources.displayMetrics.density).toInt()
        val targetHeight = (120 * resources.displayMetrics.density).toInt()
        val desiredWidth = targetWidth + paddingLeft + paddingRight
        val desiredHeight = targetHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    fun setItalic(italic: Boolean) {
        // Skips rebuilding the typeface and redrawing when the flag is unchanged.
        if (this.italic == italic) {
            return
        }
        this.italic = italic
        updateTypeface()
        invalidate()
    }

    fun setText(text: CharSequence?) {
        displayedText = normalizeOutlineText(text)
        contentDescription = displayedText
        invalidate()
    }

    fun setNumber(number: Int) = setText(number.toString())

    fun setTextSizeSp(textSizeSp: Float) {
        // A size of zero or less throws IllegalArgumentException, so this call cannot switch the
        // view back to auto-fit.
        require(textSizeSp > 0f) { "Text size must be greater than 0sp." }
        // The conversion applies the user's font scale. No relayout is requested, because
        // onMeasure does not read the text size.
        configuredTextSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSizeSp,
            resources.displayMetrics
        )
        invalidate()
    }

    private companion object {
        const val TEXT_SCALE_FOR_OUTLINE = 0.475f
    }
}
