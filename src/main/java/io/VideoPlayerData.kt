package io

/**
 * Mutable; savePlaybackData writes to it and play seeks from it.
 */
data class VideoPlayerData(
  var playbackWindowIndex: Int = 0,
  var playbackPosition: Long = 0L,
  var isEnded: Boolean = false,
)
