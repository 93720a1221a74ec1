/*
 * Mutable holder pairing an id with a watch index, an episode id and a track flag, both numbers
 * starting at -1.
 */
package com.obvovan.base.bean

class VideoChangeDto {
    var isTrack = false

    var id = ""
    var watchIndex = -1
    var episodeId = -1
}
