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
        // MediaPlayer.create returns null when creation fails, so every use goes through player?.
        player = MediaPlayer.create(ctx,R.raw.music_get_gold1);
    }

    fun playGoldMusic(){
        CoroutineScope(Dispatchers.IO).launch {
            player?.run {
                if(this.isPlaying){
                    this.stop();
                    // A stopped player needs prepare() before start(), so a repeat tap restarts
                    // the sound from the beginning.
                    this.prepare();
                }
                this.start();
            }
        }
    }

    fun release(){
        player?.run {
            this.stop();
            this.release();
        }
    }
}
