/*
 * Callbacks a video controller uses to switch its UI between states; members with empty default
 * bodies are optional to override.
 */
package com.obvovan.detail.view

interface VideoControllerListener {

    fun changeUiToClear()
    fun changeUiToPlayingShow()
    fun changeUiToPauseShow() {}

    fun changeUiToPreparingShow()
    fun changeUiToCompleteShow()

    fun hideAllWidget()

    fun clickStartIcon() {}

    fun playVideo() {}

    fun followChange(like: Boolean) {}
    fun showVideoList() {}
    fun completeView(isPlanB: Boolean = false) {}
}
