package io

import androidx.media3.common.p_2
import androidx.media3.exoplayer.ExoPlaybackException

open class PlayerLogListener : p_2.c_2 {
  /**
   * Maps the four player state codes to names; any other value logs UNKNOWN.
   */
  override fun x(playbackState: Int) {
    wx.a_2.a.b("state is ${when (playbackState) {
      1 -> "STATE_IDLE"
      2 -> "STATE_BUFFERING"
      3 -> "STATE_READY"
      4 -> "STATE_ENDED"
      else -> "UNKNOWN"
    }}")
  }

  override fun Y(error: ExoPlaybackException) {
    // A null message logs an empty string.
    wx.a_2.a.b("Error: ${error.message ?: ""}")
  }

  override fun O(isPlaying: Boolean) {
    wx.a_2.a.b("isPlayingChanged: ${if (isPlaying) "STATE_PLAYING" else "STATE_NOT_PLAYING"}")
  }
}
