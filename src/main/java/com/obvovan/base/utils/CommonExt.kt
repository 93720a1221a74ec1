/*
 * Extensions for resource lookup, dp conversion, date formatting, category joining, ISO 8601
 * duration parsing, debounced clicks, visibility and screen size. Top-level forms with @JvmName
 * take the receiver as an argument and call the extension. Resource lookups turn failures into ""
 * or 0. The nullable-receiver helpers do nothing or return false or -1 when given null.
 */
package com.obvovan.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.obvovan.base.dto.BaseVideoInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

private val iso8601DateDurationRegex = Regex("""^P(?:(\d+)Y)?(?:(\d+)M)?(?:(\d+)W)?(?:(\d+)D)?$""")

/**
 * Any exception from StringUtils.getString, such as an unknown id or bad format args, gives an
 * empty string rather than null.
 */
fun Int.stringIdToText(vararg args: Any): String? {
    return runCatching {
        StringUtils.getString(this, *args)
    }.getOrDefault("")
}

@JvmName("stringIdToTextOf")
fun stringIdToText(id: Int, vararg args: Any): String? = id.stringIdToText(*args)

fun Int.colorIdToColor(): Int = runCatching {
    ColorUtils.getColor(this)
}.getOrDefault(0)

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 +
 * 0.5 = 28px. It uses the system display metrics, not an activity's.
 */
fun Float.dp2px(): Int {
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Int.dp2px(): Int {
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * 将 m 的时间戳，格式化为 yyyy-MM-dd
 */
fun Long.formatyyMMdd(): String {
    val date = Date(this)
    // SimpleDateFormat built from only a pattern uses the default locale and time zone, so the
    // same timestamp can print a different day in another zone.
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    sdf.format(date)
    return sdf.format(date)
}

/**
 * 将 m 的时间戳，格式化为 yyyy-MM-dd HH:mm
 */
fun Long.formatyyMMddHHmm(): String {
    val date = Date(this)
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    sdf.format(date)
    return sdf.format(date)
}

/**
 * Joins category names with '/' and then strips the trailing one, so names A and B give "A/B". A
 * null or empty category list gives an empty string.
 */
fun BaseVideoInfo.getCategoryStr(): String {
    val result = StringBuilder()
    category?.forEach { item ->
        result.append(item.name).append("/")
    }
    if (!result.isBlank()) {
        result.deleteCharAt(result.length - 1)
    }
    return result.toString()
}

/**
 * Converts an ISO 8601 date duration to days (year = 365, month = 30, week = 7 days).
 */
fun String.iso8601DurationToDays(): Int {
    // Anything the pattern rejects returns 0, including durations with a time part such as PT1H.
    val match = iso8601DateDurationRegex.matchEntire(this) ?: return 0
    val groups = match.groupValues.drop(1)
    // The lambda totals all four groups on the first non-empty one, so the result does not depend
    // on which group triggers it. P1Y2W gives 365 + 14 = 379, and a bare P leaves every group
    // empty and falls through to 0.
    return groups.firstNotNullOfOrNull { group ->
        if (group.isEmpty()) return@firstNotNullOfOrNull null
        val year = groups[0].toLongOrNull() ?: 0L
        val month = groups[1].toLongOrNull() ?: 0L
        val week = groups[2].toLongOrNull() ?: 0L
        val day = groups[3].toLongOrNull() ?: 0L

        val totalDays = year * 365 + month * 30 + week * 7 + day
        // Totals above Int.MAX_VALUE are capped instead of wrapping.
        totalDays.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    } ?: 0
}

fun View?.setClick(block: ((view: View) -> Unit)) {
    this?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
        override fun onDebouncingClick(v: View) {
            block(v)
        }
    })
}

fun View?.setClick(block: ((view: View) -> Unit), duration: Long) {
    this?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(duration) {
        override fun onDebouncingClick(v: View) {
            block(v)
        }
    })
}

fun View.gone() {
    if (this.visibility != View.GONE) this.visibility = View.GONE
}

fun View.visible() {
    if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
}

fun Activity?.isActivityAlive(): Boolean {
    return this != null && !this.isFinishing && !this.isDestroyed
}

fun Context?.screenWidth(): Int {
    // Returns -1 for a null context; otherwise it returns the display's real size, which includes
    // the area taken by system bars.
    if (this == null) return -1
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = Point()
    windowManager.defaultDisplay.getRealSize(outMetrics)
    return outMetrics.x
}

fun Context?.screenHeight(): Int {
    if (this == null) return -1
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = Point()
    windowManager.defaultDisplay.getRealSize(outMetrics)
    return outMetrics.y
}

// The function forms other modules call; each hands on to the extension above.
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

@JvmName("colorIdToColorOf")
fun colorIdToColor(id: Int): Int = id.colorIdToColor()

@JvmName("formatyyMMddOf")
fun formatyyMMdd(time: Long): String = time.formatyyMMdd()

@JvmName("formatyyMMddHHmmOf")
fun formatyyMMddHHmm(time: Long): String = time.formatyyMMddHHmm()

@JvmName("setClickOf")
fun setClick(view: View?, block: ((view: View) -> Unit)) = view.setClick(block)

@JvmName("isActivityAliveOf")
fun isActivityAlive(activity: Activity?): Boolean = activity.isActivityAlive()

@JvmName("screenWidthOf")
fun screenWidth(context: Context?): Int = context.screenWidth()

@JvmName("screenHeightOf")
fun screenHeight(context: Context?): Int = context.screenHeight()
