// Stand-in for GSYVideoPlayer (a video renderer, not served here): told when the screen lock is switched.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
