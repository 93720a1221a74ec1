/*
 * Loads remote images into an ImageView through Glide, taking the animated GIF path when the URL's
 * last dot-separated part is gif. load trims the URL, tests it with isGif, then builds a request
 * that caches both source and decoded data on disk and sets the placeholder and error drawables
 * only for nonzero ids.
 */
package com.obvovan.libapplovin.glide

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object AdGlideImageUtils {

    fun isGif(url: String?) : Boolean {
        // compares the part after the last dot, ignoring trailing empty parts
        if(url.isNullOrEmpty())  return false
        return url.split(".").let{
            // For example, "pic.GIF" splits into "pic" and "GIF" and matches, since the test
            // ignores case.
            it.dropLastWhile{ it.isEmpty() }.toTypedArray()[it.dropLastWhile{ it.isEmpty() }.toTypedArray().size-1].equals(
                "gif", true )
        }
    }

    /**
     * A null view or a view without a context ends the call with no request made, and passing 0
     * for an icon leaves that drawable unset.
     */
    fun load(url: String?, imageView: ImageView?, failIcon: Int = 0, placeholderIcon: Int = 0) {
        if (imageView == null) {
            return
        }
        if(imageView.context == null){
            Log.i("TAG", "loadImg context is null")
            return
        }
        val trimmedUrl = url?.trim()
        if (isGif(trimmedUrl)) {
            Glide.with(imageView.context)
                .asGif()
                .load(trimmedUrl)
                .apply {
                    if (placeholderIcon != 0)
                        placeholder(placeholderIcon)
                    if (failIcon != 0)
                        error(failIcon)
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(trimmedUrl)
                .apply {
                    if (placeholderIcon != 0)
                        placeholder(placeholderIcon)
                    if (failIcon != 0)
                        error(failIcon)
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

    }

    /**
     * Shared options that keep the memory cache, cache everything on disk and turn off the load
     * animation.
     */
    var defApply: RequestOptions = RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
}
