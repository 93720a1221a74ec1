/*
 * Watches system settings and reports the music stream volume to a listener when it changes. c()
 * takes a first reading, reports it at once and registers for changes. Each onChange rereads the
 * level and notifies only if the computed value differs from the last one. d() unregisters the
 * observer.
 */
package com.iab.omid.library.unity3d.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final a_2 volumeCalculator;
    public final c volumeListener;
    // Last volume reported to the listener
    public float currentVolume;

    // Current music stream volume as computed from the stream's level and maximum
    public final float readVolumeRatio() {
        int currentVolumeInput = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolumeInput = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Both raw integers go to volumeCalculator, whose float result is what gets stored and
        // reported.
        return volumeCalculator.a(currentVolumeInput, maxVolumeInput);
    }

    public final void notifyVolumeChanged() {
        volumeListener.a(currentVolume);
    }

    public final boolean hasVolumeChanged(float newVolume) {
        return newVolume != currentVolume;
    }

    public d(Handler handler, Context context, a_2 volumeCalculator, c listener) {
        super(handler);
        this.context = context;

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        this.volumeCalculator = volumeCalculator;
        this.volumeListener = listener;
    }

    public void c() {
        currentVolume = readVolumeRatio();
        notifyVolumeChanged();
        // With notifyForDescendants true, any change under Settings.System fires onChange, not
        // only volume changes. That is why onChange compares before notifying.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = readVolumeRatio();

        // Exact float comparison: a settings change that leaves the stream at the same level, say
        // 5 of 15 before and after, sends nothing.
        if (hasVolumeChanged(newVolume)) {
            currentVolume = newVolume;
            notifyVolumeChanged();
        }
    }
}
