package com.iab.omid.library.unity3d.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver {

    public final Context O8〇oO8〇88;
    public final AudioManager 〇Ooo;
    public final a_2 〇O8;
    public final c 〇o0〇o0;
    // Last volume reported to the listener
    public float 〇oO;

    // Current music stream volume as computed from the stream's level and maximum
    public final float O8〇oO8〇88() {
        int currentVolumeInput = 〇Ooo.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolumeInput = 〇Ooo.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return 〇O8.a(currentVolumeInput, maxVolumeInput);
    }

    public final void 〇O8() {
        〇o0〇o0.a(〇oO);
    }

    public final boolean 〇Ooo(float newVolume) {
        return newVolume != 〇oO;
    }

    public d(Handler handler, Context context, a_2 volumeCalculator, c listener) {
        super(handler);
        this.O8〇oO8〇88 = context;

        this.〇Ooo = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        this.〇O8 = volumeCalculator;
        this.〇o0〇o0 = listener;
    }

    public void c() {
        // The starting volume is read and reported once, so the listener has a value before any
        // change.
        〇oO = O8〇oO8〇88();
        〇O8();
        // With descendants included, any change under the system settings URI triggers onChange.
        O8〇oO8〇88.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d() {
        // Must follow c(), or the observer stays registered with the resolver.
        O8〇oO8〇88.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = O8〇oO8〇88();

        // Settings changes unrelated to volume also arrive here; only a volume that differs from
        // the last one is reported.
        if (〇Ooo(newVolume)) {
            〇oO = newVolume;
            〇O8();
        }
    }
}
