/*
 * These process-wide mutable settings decide whether video may load by itself. PLAY_AUTO always
 * allows it, PLAY_OFF never does, and PLAY_WIFI follows networkStatus.wifiEnable, which defaults
 * to false.
 */
package io

import com.quamenix.data.preferences.entity.VideoSetting

object AutoPlaySettings {
  var videoSetting: VideoSetting = VideoSetting.DEFAULT
  var networkStatus: NetworkStatus = NetworkStatus()

  /** Whether videos may play by themselves now: the policy below. */
  fun isAutoPlayAllowed(): Boolean = AutoPlayPolicy.isAutoPlayAllowed()

  object AutoPlayPolicy {
    fun isAutoPlayAllowed(): Boolean {
      // Both properties are copied to locals, so each decision reads one snapshot of each.
      val setting = videoSetting
      val networkStatus = networkStatus
      return when (setting) {
        VideoSetting.PLAY_AUTO -> true
        VideoSetting.PLAY_WIFI -> networkStatus.wifiEnable
        VideoSetting.PLAY_OFF -> false
      }
    }
  }
}
