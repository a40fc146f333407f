/*
 * Logs playback state, errors and playing changes through Timber at debug level. The class is open
 * so that a caller can pass a subclass to VideoPlayerManager.play in place of this default.
 */
package io

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException

open class PlayerLogListener : Player.Listener {
  override fun onPlaybackStateChanged(playbackState: Int) {
    // Raw values 1 to 4 are the Player STATE_ constants; any other value logs UNKNOWN.
    timber.log.Timber.d("state is ${when (playbackState) {
      1 -> "STATE_IDLE"
      2 -> "STATE_BUFFERING"
      3 -> "STATE_READY"
      4 -> "STATE_ENDED"
      else -> "UNKNOWN"
    }}")
  }

  override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
    timber.log.Timber.d("Error: ${error.message ?: ""}")
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    timber.log.Timber.d("isPlayingChanged: ${if (isPlaying) "STATE_PLAYING" else "STATE_NOT_PLAYING"}")
  }
}
