/*
 * Serializable pairing of a display name with its numeric playback speed.
 */
package com.obvovan.base.bean

import java.io.Serializable

data class VideoSpeedEntity(
    val speedName:String,
    val speedValue:Float
):Serializable
