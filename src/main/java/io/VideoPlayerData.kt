package io

/**
 * Mutable; savePlaybackData writes to it and play seeks from it.
 */
data class VideoPlayerData(
  var playbackWindowIndex: Int = 0,
  var playbackPosition: Long = 0L,
  var isEnded: Boolean = false,
) {
  /** isEnded, under the name the home banner pager uses. */
  @set:JvmName("setEndedValue")
  var ended: Boolean
    get() = isEnded
    set(value) {
      isEnded = value
    }
}
