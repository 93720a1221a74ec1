// Stand-in for GSYVideoPlayer (a video renderer, not served here): the standard controls, shown and
// hidden by player state: the top and bottom bars, the start button and the loading spinner.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        startDismissControlViewTimer();
    }

    /**
     * The library's controls also show or hide the thumb, the lock button and a thin bottom
     * progress bar with each state; here only these four views are set.
     */
    private void show(boolean bars, boolean start, boolean loading) {
        setViewShowState(mTopContainer, bars ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mBottomContainer, bars ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mStartButton, start ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        show(true, true, false);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(true, false, true);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(true, true, false);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(true, true, false);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(true, false, true);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(true, true, false);
    }

    @Override
    protected void changeUiToError() {
        show(true, true, false);
    }

    /** Public here: the owner clears the controls when it opens a sheet over the player. */
    public void changeUiToClear() {
        show(false, false, false);
    }

    protected void changeUiToPlayingClear() {
        show(false, false, false);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(false, false, true);
    }

    protected void changeUiToCompleteClear() {
        show(false, true, false);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }
}
