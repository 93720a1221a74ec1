// Stand-in for GSYVideoPlayer (a video renderer, not served here): the one media player the views share.
// It reads no media: a source plays for DURATION_MS on a clock that runs at the player's speed.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    /** How long every source plays here. */
    public static final long DURATION_MS = 60_000;

    private static GSYVideoManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private GSYVideoView listener;
    private Player player;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    public Player getPlayer() {
        return player;
    }

    /** A new player for the source; on the next main-thread turn it is prepared, or fails if there is no source. */
    public void prepare(String url, float speed) {
        releaseMediaPlayer();
        final Player prepared = new Player(speed);
        player = prepared;
        main.post(() -> {
            if (player != prepared || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            } else {
                listener.onPrepared();
            }
        });
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.position();
    }

    /**
     * The library reports the length its player reads from the media; here every prepared source
     * gives the fixed DURATION_MS, and 0 when there is no player.
     */
    public long getDuration() {
        return player == null ? 0 : DURATION_MS;
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Nothing is cached here. */
    public void clearAllDefaultCache(Context context) {
    }

    /** The playing source: a position that runs while started, and the end reached on time. */
    public final class Player {
        private final Runnable end = this::reachEnd;
        private float speed;
        private long position;
        private long startedAt = -1;

        Player(float speed) {
            this.speed = speed;
        }

        boolean isPlaying() {
            return startedAt >= 0;
        }

        long position() {
            if (!isPlaying()) {
                return position;
            }
            // Unlike the library, which asks the decoder for the position, the position here is
            // computed from the clock: a player started at 10000 ms with speed 1.5 reads 10000 +
            // 2000 × 1.5 = 13000 ms after 2000 ms of uptime, and never more than DURATION_MS.
            return Math.min(DURATION_MS, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
        }

        void start() {
            if (!isPlaying()) {
                startedAt = SystemClock.uptimeMillis();
                main.postDelayed(end, (long) ((DURATION_MS - position) / speed));
            }
        }

        void pause() {
            position = position();
            startedAt = -1;
            main.removeCallbacks(end);
        }

        void seekTo(long to) {
            boolean playing = isPlaying();
            pause();
            position = Math.max(0, Math.min(DURATION_MS, to));
            if (playing) {
                start();
            }
        }

        void setSpeed(float to) {
            boolean playing = isPlaying();
            pause();
            speed = to;
            if (playing) {
                start();
            }
        }

        public void release() {
            pause();
        }

        private void reachEnd() {
            position = DURATION_MS;
            startedAt = -1;
            if (player == this && listener != null) {
                listener.onAutoCompletion();
            }
        }
    }
}
