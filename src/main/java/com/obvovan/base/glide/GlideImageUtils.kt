/*
 * Loads image URLs into ImageViews through Glide, switching to animated GIF loading when the URL's
 * last dot-separated segment is gif. load, loadCenter and loadCenterInside follow the same flow:
 * return early on a null view or context, trim the URL, pick the GIF or static path with isGif,
 * and skip placeholder and error drawables whose id is 0. loadCenterCropImg instead applies the
 * shared centerCropApply preset to the raw URL. The RequestOptions presets are mutable shared
 * fields, so reassigning one changes every later call that reads it.
 */
package com.obvovan.base.glide

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

object GlideImageUtils {
    /**
     * All three presets keep the memory cache, cache original and transformed data on disk
     * (DiskCacheStrategy.ALL) and disable animation. They differ only in crop: defApply has none,
     * centerCropApply center-crops and loadAvatarOp crops to a circle.
     */
    var defApply: RequestOptions = RequestOptions().skipMemoryCache(false).diskCacheStrategy(
        DiskCacheStrategy.ALL
    ).dontAnimate()

    /**
     * Read by loadCenterCropImg on every call, so a new value takes effect on the next load.
     */
    var centerCropApply: RequestOptions = RequestOptions().skipMemoryCache(false)
        .diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).centerCrop().dontAnimate()
    var loadAvatarOp = RequestOptions().skipMemoryCache(false).circleCrop().diskCacheStrategy(
        DiskCacheStrategy.ALL
    ).dontAnimate()

    /**
     * Cross-fade lasting 300 ms, with cross-fading of the previous drawable enabled; nullable and
     * reassignable.
     */
    var drawableCrossFadeFactory: DrawableCrossFadeFactory? =
        DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

    fun isGif(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // Extension is the last non-empty segment after splitting on dots
        val arr = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return arr[arr.size - 1].equals("gif", ignoreCase = true)
    }

    /**
     * Zero for failIcon or placeholderIcon means none is set, since Android resource ids are never
     * 0. The URL is trimmed before the GIF check and the load.
     */
    fun load(url: String?, imageView: ImageView?, failIcon: Int = 0, placeholderIcon: Int = 0) {
        // A null view is ignored silently, while a view without a context is logged before
        // returning.
        imageView ?: return
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        val trimmedUrl = url?.trim()
        // asGif asks Glide for an animated GIF result, so the static options below do not apply to
        // this branch.
        if (isGif(trimmedUrl)) {
            val requestBuilder = Glide.with(imageView.context).asGif().load(trimmedUrl)
            if (placeholderIcon != 0) {
                requestBuilder.placeholder(placeholderIcon)
            }
            if (failIcon != 0) {
                requestBuilder.error(failIcon)
            }
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            val requestBuilder =
                Glide.with(imageView.context).load(trimmedUrl).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            if (placeholderIcon != 0) {
                requestBuilder.placeholder(placeholderIcon)
            }
            if (failIcon != 0) {
                requestBuilder.error(failIcon)
            }
            requestBuilder.into(imageView)
        }
    }

    fun loadCenter(url: String?, imageView: ImageView?, failIcon: Int = 0, placeholderIcon: Int = 0) {
        imageView ?: return
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        val trimmedUrl = url?.trim()
        // Unlike the static branch, this GIF path sets no placeholder, error icon, disk strategy
        // or crop, so failIcon and placeholderIcon affect only non-GIF URLs here.
        if (isGif(trimmedUrl)) {
            Glide.with(imageView.context).asGif().load(trimmedUrl)
                .into(imageView)
        } else {
            // centerCrop scales the image to fill the view and cuts off whatever overflows.
            val requestBuilder = Glide.with(imageView.context)
                .load(trimmedUrl)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                .centerCrop()
            if (placeholderIcon != 0) {
                requestBuilder.placeholder(placeholderIcon)
            }
            if (failIcon != 0) {
                requestBuilder.error(failIcon)
            }
            requestBuilder.into(imageView)
        }
    }

    /**
     * Applies centerCropApply to the untrimmed url. Any exception from building the request is printed
     * and dropped.
     */
    fun loadCenterCropImg(url: String?, imageView: ImageView?) {
        try {
            // The ?. check covers both a null view and a null context, and lets imageView be used
            // as non-null below.
            if (imageView?.context == null) {
                return
            }
            Glide.with(imageView.context).load(url).apply(centerCropApply).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCenterInside(url: String?, imageView: ImageView?, failIcon: Int = 0, placeholderIcon: Int = 0) {
        imageView ?: return
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        val trimmedUrl = url?.trim()
        if (isGif(trimmedUrl)) {
            val requestBuilder = Glide.with(imageView.context).asGif().load(trimmedUrl)
            if (placeholderIcon != 0) {
                requestBuilder.placeholder(placeholderIcon)
            }
            if (failIcon != 0) {
                requestBuilder.error(failIcon)
            }
            requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(imageView)
        } else {
            // Same as load except for centerInside, which shrinks an image to fit inside the view
            // but does not enlarge a smaller one.
            val requestBuilder =
                Glide.with(imageView.context).load(trimmedUrl).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).centerInside()
            if (placeholderIcon != 0) {
                requestBuilder.placeholder(placeholderIcon)
            }
            if (failIcon != 0) {
                requestBuilder.error(failIcon)
            }
            requestBuilder.into(imageView)
        }
    }
}
