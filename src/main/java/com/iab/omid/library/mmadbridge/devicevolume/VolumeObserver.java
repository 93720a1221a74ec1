/*
 * Watches system settings for changes and reports the music-stream volume, as turned into a float
 * by volumeCalculator, to volumeListener. register seeds and reports the current value before
 * subscribing; each later onChange recomputes it, and the listener is called only when the new
 * value differs from the stored one.
 */
package com.iab.omid.library.mmadbridge.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver
{
	public final Context context;
	public final AudioManager audioManager;
	public final a_2 volumeCalculator;
	public final c volumeListener;
	public float currentVolume;
	
	public VolumeObserver(Handler handler, Context context, a_2 volumeCalculator, c volumeListener)
	{
		// The handler decides which thread onChange runs on.
		super(handler);
		
		this.context = context;
		this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		this.volumeCalculator = volumeCalculator;
		this.volumeListener = volumeListener;
	}
	
	@Override
	public void onChange(boolean selfChange)
	{
		super.onChange(selfChange);
		
		float volume = this.readVolumeRatio();
		// Any change under Settings.System fires this, so a change to an unrelated setting yields
		// the same float and is dropped here.
		if (this.hasVolumeChanged(volume))
		{
			this.currentVolume = volume;
			this.notifyVolumeChanged();
		}
	}

	public void register()
	{
		this.currentVolume = this.readVolumeRatio();
		this.notifyVolumeChanged();
		// Passing true also delivers changes to descendant URIs of Settings.System.
		this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}
	
	public void unregister()
	{
		this.context.getContentResolver().unregisterContentObserver(this);
	}
	
	public final boolean hasVolumeChanged(float volume)
	{
		return (volume != this.currentVolume);
	}
	
	public final void notifyVolumeChanged()
	{
		this.volumeListener.a(this.currentVolume);
	}
	
	public final float readVolumeRatio()
	{
		int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return this.volumeCalculator.a(currentVolume, maxVolume);
	}
}
