/*
 * Static string helpers exposed through a companion object: null-tolerant comparison and emptiness
 * tests, case and character-width conversion, resource lookup with fallbacks, money formatting and
 * span highlighting. The resource lookups pass the raw text to format, which returns the pattern
 * unchanged when there are no arguments or when formatting fails. getValue and the generic isEmpty
 * trim with the same two-ended scan, dropping characters <= ' '. highlight builds its result with
 * SpanUtils, using colors resolved by ColorUtils.
 */
package com.obvovan.base.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

import java.text.NumberFormat
import java.util.IllegalFormatException
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Instantiation always fails because the private constructor runs the throwing init block, even
 * when reached by reflection, so callers use the companion members.
 */
class StringUtils private constructor() {

    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {

        /*
         * Null-safe equivalent of `a.equals(b)`.

         * @param a string a.

         * @param b string b.

         * *
         * @return `true`: equal<br></br>`false`: no equal
         */
        @JvmStatic
        fun equals(a: CharSequence?, b: CharSequence?): Boolean {
            // The identity check also returns true when both arguments are null.
            if (a === b) return true
            var length: Int = 0
            // The also block stores a's length as a side effect; a null argument or differing
            // lengths fall through to false.
            if (a != null && b != null && (a.length.also { length = it }) == b.length) {
                // Strings are compared by content with ==. Other CharSequence types need not
                // define content equality, so they are compared character by character.
                if (a is String && b is String) {
                    return a == b
                } else {
                    for (i in 0..length - 1) {
                        if (a[i] != b[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        fun equalsIgnoreCase(a: String?, b: String?): Boolean {
            // A null a matches only a null b, so ("x", null) is false and (null, null) is true.
            return if (a != null) a.equals(b, ignoreCase = true) else b == null
        }

        /*
         * length of CharSequence.

         * @param s The CharSequence.

         * *
         * @return The length of CharSequence, 0 for null.
         */
        fun length(s: CharSequence?): Int {
            return s?.length ?: 0
        }

        /*
         * Upper first letter and append rest.

         * @param s The string.

         * *
         * @return the string with first letter upper and append rest
         */
        fun upperFirstLetter(s: String?): String {
            if (s == null || s.length == 0) return ""
            // The result is built by subtracting 32 from the first char's code, so 'a' (97)
            // becomes 'A' (65). A string whose first char is not lowercase is returned as is.
            return if (!Character.isLowerCase(s[0])) s else (s[0].toInt() - 32).toChar() + s.substring(1)
        }

        /*
         * Lower first letter and append rest.

         * @param s The string.

         * *
         * @return the string with first letter lower and append rest
         */
        fun lowerFirstLetter(s: String?): String {
            if (s == null || s.length == 0) return ""
            // The first uppercase char is shifted up by 32 codes, so 'A' (65) becomes 'a' (97).
            return if (!Character.isUpperCase(s[0])) s else (s[0].toInt() + 32).toChar() + s.substring(
                1
            )
        }

        /*
         * Reverse string.

         * @param s The string.

         * *
         * @return the string of reverse
         */
        fun reverse(s: String?): String {
            if (s == null) return ""
            val len = s.length
            if (len <= 1) return s
            // The loop swaps only the first mid = len / 2 positions with their mirrors, so an
            // odd-length middle char stays put. For "abc", mid is 1 and one swap gives "cba".
            val mid = len shr 1
            val chars = s.toCharArray()
            var c: Char
            for (i in 0..mid - 1) {
                c = chars[i]
                chars[i] = chars[len - i - 1]
                chars[len - i - 1] = c
            }
            return String(chars)
        }

        /*
         * Return the string.
         *
         * 获取字符串
         *
         * @param id The ID of string.
         */
        fun getString(@StringRes id: Int): String? {
            // With no arguments, format returns the resource text without calling String.format,
            // so a literal '%' comes back untouched.
            return getString(id, *emptyArray<Any>())
        }

        /**
         * Return the string array.
         *
         * 获取字符串数组
         *
         * @param id The ID of string array.
         */
        fun getStringArray(@ArrayRes id: Int): Array<String> {
            try {
                return Utils.getApp().resources.getStringArray(id)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

            // A missing array resource yields a one-element array holding the id as decimal text.
            return arrayOf(id.toString())
        }

        /*
         * Return the string.
         *
         * 获取字符串
         *
         * @param id   The ID of string.
         * *
         * @param formatArgs The format arguments.
         */
        @JvmStatic
        fun getString(@StringRes id: Int, vararg formatArgs: Any): String? {
            try {
                // A missing resource is logged and the id's decimal text is returned. Bad format
                // arguments are handled inside format, which keeps the raw text.
                return format(Utils.getApp().getString(id), *formatArgs)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

            return id.toString()
        }

        /*
         * null 转长度为0的字符串
         *
         * @param s The string.
         * *
         * @return the string of length 0 if string is null.
         */
        fun null2Length0(s: String?): String {
            return s ?: ""
        }

        /*
         * Return the first of these CharSequences is not empty.

         * @param strings The strings.

         * *
         * @return the first of these CharSequences is not empty
         */
        fun one(vararg strings: String): String {
            // Only zero-length strings are skipped, so "  " counts as a hit. With no arguments, or
            // only empty ones, the result is "".
            for (str in strings) {
                if (str.isNotEmpty()) {
                    return str
                }
            }
            return ""
        }


        /*
         * Format the string.

         * @param format The format.

         * *
         * @param args   The args.

         * *
         * @return the formatted string
         */
        @JvmStatic
        fun format(format: String?, vararg args: Any): String? {
            if (format == null) return null
            var output: String? = format
            // Formatting runs only when arguments are passed. On IllegalFormatException the
            // unformatted pattern is returned.
            if (args.size > 0) {
                try {
                    output = String.format(format, *args) // 可能会有format问题
                } catch (e: IllegalFormatException) {
                    e.printStackTrace()
                }

            }
            return output
        }


        /*
         * Return if string is null or white space.

         * @param s The string.

         * *
         * @return `true`: yes<br></br>`false`: no
         */
        @JvmStatic
        fun isSpace(s: String?): Boolean {
            if (s == null) return true
            // Returns false at the first non-whitespace char, so an empty string counts as space.
            run {
                var i = 0
                val len = s.length
                while (i < len) {
                    if (!Character.isWhitespace(s[i])) {
                        return false
                    }
                    ++i
                }
            }
            return true
        }

        /*
         * Return if string is null or empty.

         * @param s The string.

         * *
         * @return `true`: yes<br></br>`false`: no
         */
        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean {
            // The literal String "null" is also treated as empty.
            return s == null || s.length == 0 || "null" == s
        }


        /**
         * 半角转全角
         * input String.
         *
         * @return 全角字符串.
         */
        fun halfToFull(input: String): String? {
            // A space (32) becomes 12288, and codes 33 to 126 are shifted by 65248, so 'A' (65)
            // becomes 65313. Every other char is left unchanged.
            val c = input.toCharArray()
            for (i in c.indices) {
                if (c[i].toInt() == 32) {
                    c[i] = 12288.toChar()
                    continue
                }
                if (c[i].toInt() > 32 && c[i].toInt() < 127)
                    c[i] = (c[i] + 65248).toChar()
            }
            return String(c)
        }

        /*
         * 判空
         *
         * @param s The string.
         * *
         * @return`true`: yes<br></br>`false`: no
         */
        fun isTrimEmpty(s: String?): Boolean {
            // trim here removes every char <= ' ', control chars included, which differs from
            // isSpace's Character.isWhitespace rule.
            return s == null || s.trim { it <= ' ' }.length == 0
        }

        /**
         * 全角转半角
         */
        fun toDBC(s: String?): String {
            if (s == null || s.length == 0) {
                return ""
            }
            val charArray = s.toCharArray()
            var i = 0
            val len = charArray.size
            while (i < len) {
                val char = charArray[i]
                // This is the inverse of toSBC: 12288 becomes a space, and codes 65281 to 65374
                // drop by 65248, so 65313 becomes 'A' (65). Other chars are copied through.
                if (char.code == 12288) {
                    charArray[i] = ' '
                } else if (65281 <= char.code && char.code <= 65374) {
                    charArray[i] = (char.code - 65248).toChar()
                } else {
                    charArray[i] = char
                }
                ++i
            }
            return String(charArray)
        }

        /**
         * 半角转全角
         */
        fun toSBC(s: String?): String {
            if (s == null || s.length == 0) {
                return ""
            }
            val charArray = s.toCharArray()
            var i = 0
            val len = charArray.size
            while (i < len) {
                // Uses the same mapping as halfToFull, but null or empty input returns "".
                if (charArray[i].code == 32) {
                    charArray[i] = 12288.toChar()
                } else if (33 <= charArray[i].code && charArray[i].code <= 126) {
                    charArray[i] = (charArray[i].code + 65248).toChar()
                } else {
                    charArray[i] = charArray[i]
                }
                ++i
            }
            return String(charArray)
        }


        fun getClassName(obj: Any): String {
            // Keeps only the segment after the last dot of the runtime class name, so a nested
            // class keeps its '$' part, for example "Outer$Inner".
            val split = obj.javaClass.getName().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return split[split.size - 1]
        }


        fun parseLocaleMoney(money: Double): String {
            // Fixed US grouping with at least two decimals, so 1234.5 gives "1,234.50" whatever
            // the device locale.
            val national = Locale.US
            val f: NumberFormat = NumberFormat.getNumberInstance(national)
            f.setMinimumFractionDigits(2)
            return f.format(money)
        }

        fun parseLocaleMoney1(money: Double): String {
            // The currency symbol and separators come from the device's default locale.
            val f: NumberFormat = NumberFormat.getCurrencyInstance()
            f.setMinimumFractionDigits(2)
            return f.format(money)
        }

        /**
         * 提取前面的字符串
         * 第一个数字、小数点或逗号以前
         */
        fun extractTextBeforeNumber(input: String): String {
            // The cut happens at the first digit, '.' or ','. "Price 12.5" gives "Price ", and
            // input with no match is returned whole.
            val result = Regex("[\\d.,]").find(input)
            if (result != null) {
                return input.substring(0, result.range.first)
            }
            return input
        }


        fun getDotDecimal(str: String?): String? {
            //保证不会崩溃
            try {
                // Null or empty input, and any parse failure caught below, yield "0.0".
                if (null != str && str.length != 0) {
                    var returnValue = if (null == str) "0.0" else str
                    //这样字符串获取I就不会出错
                    if (returnValue.contains(".")) {
                        // An integer part above 100 drops the fraction, so "150.75" gives "150"
                        // while "99.5" stays. ".5" parses an empty integer part and throws, which
                        // gives "0.0".
                        if (returnValue.substring(0, returnValue.indexOf(".")).toInt() > 100) {
                            returnValue = returnValue.substring(0, returnValue.indexOf("."))
                        }
                    }
                    return returnValue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "0.0"
        }


        fun getValue(s: String?): String? {
            if (s == null) {
                return ""
            }
            var len = s.length
            var st = 0
            var first = 0
            var last = len - 1
            // Two-phase scan: st first advances past leading chars <= ' '. Once a visible char is
            // found, first becomes 1 and last moves back past trailing ones.
            while (st <= last) {
                val result = s[if (first == 0) st else last] <= ' '
                if (first == 0) {
                    if (result) st++ else first = 1
                } else {
                    if (result) last-- else break
                }
            }
            // The trimmed text only decides blankness. A non-blank input is returned untrimmed,
            // while blank input or exactly "null" gives "".
            return s.subSequence(st, last + 1).toString().let {
                if (it == "" || s == "null") {
                    ""
                } else {
                    s
                }
            }
        }


        fun replaceArDigit(input: String): String {
            // Arabic-Indic digits map to ASCII, and every comma and Arabic decimal separator
            // becomes '.', so "١٢,٥" gives "12.5" and "1,000" gives "1.000".
            return input.replace('٠', '0').replace('١', '1').replace('٢', '2').replace('٣', '3').replace('٤', '4').replace('٥', '5').replace('٦', '6').replace('٧', '7').replace('٨', '8').replace('٩', '9').replace(",", ".").replace('٫', '.')
        }

        fun <T> isEmpty(t: T): Boolean {
            // Only a TextView's text or a String is examined. Any other type, or null, counts as
            // empty.
            val s = (t as? TextView)?.text?.toString() ?: (t as? String) ?: return true
            var len = s.length
            var st = 0
            var first = 0
            var last = len - 1
            while (st <= last) {
                val result = s[if (first == 0) st else last] <= ' '
                if (first == 0) {
                    if (result) st++ else first = 1
                } else {
                    if (result) last-- else break
                }
            }
            // Uses the same rule as getValue: empty after trimming, or exactly "null".
            return s.subSequence(st, last + 1).toString().let {
                it == "" || s == "null"
            }
        }

        fun highlight(key: String?, content: String?, resId: Int, highlightId: Int): SpannableStringBuilder {
            var utils: SpanUtils = SpanUtils()
            // A missing key, missing content, or a key not found in the content gives the plain
            // content with no color spans.
            if (key == null || key.isEmpty() || content == null || content.isEmpty() || !content.contains(key)) {
                // 不匹配直接返回
                return utils
                    .append(content ?: "")
                    .create()
            } else {
                // Only the first occurrence is highlighted. The text before and after it gets the
                // resId color.
                var index: Int = content.indexOf(key)
                var spanStr = content.substring(0, index)
                var endStr = content.substring(index + key.length, content.length)
                return utils
                    .append(spanStr).setForegroundColor(ColorUtils.getColor(resId))
                    .append(key).setForegroundColor(ColorUtils.getColor(highlightId))
                    .append(endStr).setForegroundColor(ColorUtils.getColor(resId))
                    .create()
            }
        }
    }
}
