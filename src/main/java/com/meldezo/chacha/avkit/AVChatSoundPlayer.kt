package com.meldezo.chacha.avkit

import android.content.Context
import android.media.MediaPlayer
import com.meldezo.chacha.R

/** Plays the call tones in a loop: the ring of an incoming call, the tone while an outgoing call connects. */
class AVChatSoundPlayer(private val context: Context) {

    companion object {
        const val incomingRing = "incoming"
        const val connectingRing = "connecting"
    }

    private var player: MediaPlayer? = null

    /** Stops any tone playing, then starts the one of type. */
    fun play(type: String) {
        stop()
        val sound = if (type == incomingRing) R.raw.avchat_ring else R.raw.avchat_connecting
        player = MediaPlayer.create(context, sound)?.apply {
            isLooping = true
            start()
        }
    }

    fun stop() {
        player?.run {
            stop()
            release()
        }
        player = null
    }
}
