package io

import androidx.media3.common.p_2
import androidx.media3.common.y_2

open class VideoSizeLogListener : p_2.c_2 {
  override fun p(videoSize: y_2) {
    wx.a_2.a.b("width: ${videoSize.a}, " + "height: ${videoSize.b}, pixelWidthHeightRatio: ${videoSize.d}")
  }

  /**
   * Final, so subclasses always keep the first-frame log.
   */
  final override fun G() {
    wx.a_2.a.b("Rendered first frame")
  }
}
