/*
 * Playback event that carries the URL of the media to play.
 */
package com.obvovan.detail.event

data class PlayEventPlay(val url : String) : PlayEvent()
