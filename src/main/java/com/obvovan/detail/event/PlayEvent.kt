/*
 * Sealed base for playback events, so a when over them can be exhaustive.
 */
package com.obvovan.detail.event

sealed class PlayEvent
