package com.obvovan.detail.play

/**
 * Readies the episode after the playing one: it keeps the source to take next ("" for none) until
 * another is prepared or it is released. The player here reads no media ahead, so nothing is
 * fetched.
 */
class PrepareVideoUtils {
    var preparedUrl = ""
        private set

    fun prepareVideo(url: String) {
        preparedUrl = url
    }

    fun release() {
        preparedUrl = ""
    }
}
