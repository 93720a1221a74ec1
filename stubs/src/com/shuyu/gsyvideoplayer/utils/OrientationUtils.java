// Stand-in for GSYVideoPlayer (a video renderer, not served here): turning the screen with the device,
// which has no sensor here; it keeps whether turning is on.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private boolean enable = true;

    /** The last argument stands for the library's OrientationOption; none is used. */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, Object orientationOption) {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
        enable = false;
    }
}
