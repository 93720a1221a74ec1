package com.obvovan.base.net.req

/**
 * The episode a play record is for: the series id (vid) and the episode id (mid), as text.
 */
class VideoDetailReq {
    var vid: String = ""
    var mid: String = ""
}
