/*
 * Logs each video size change and the first rendered frame. Subclasses may override the size
 * callback, but not the final first-frame one.
 */
package io

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

open class VideoSizeLogListener : Player.Listener {
  override fun onVideoSizeChanged(videoSize: VideoSize) {
    timber.log.Timber.d("width: ${videoSize.width}, " + "height: ${videoSize.height}, pixelWidthHeightRatio: ${videoSize.pixelWidthHeightRatio}")
  }

  final override fun onRenderedFirstFrame() {
    timber.log.Timber.d("Rendered first frame")
  }
}
