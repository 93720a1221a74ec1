/*
 * Plays a gold-collect clip through one MediaPlayer created at construction. Each playGoldMusic
 * call starts a new IO coroutine that restarts the clip. release frees the player. Both lock this
 * instance.
 */
package com.bratetec.module_welfare.utils

import android.content.Context
import android.media.MediaPlayer
import com.bratetec.module_welfare.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicUtil(ctx:Context) {

    var player:MediaPlayer? = null

    init {
        // MediaPlayer.create returns null on failure; player then stays null and every later call
        // does nothing.
        player = MediaPlayer.create(ctx,R.raw.music_get_gold1);
    }

    fun playGoldMusic(){
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@MusicUtil) {
                player?.run {
                    // A stopped MediaPlayer must be prepared before it can start again. Stopping a
                    // clip that is still playing therefore restarts it from the beginning.
                    if(this.isPlaying){
                        this.stop();
                        this.prepare();
                    }
                    this.start();
                }
            }
        }
    }

    // Synchronized with the sound's coroutine; a sound still pending afterwards finds no player.
    @Synchronized
    fun release(){
        player?.run {
            this.stop();
            this.release();
        }
        player = null
    }
}
