/*
 * Sends the id of a received video setting back as the Flutter call's success result.
 */
package app.account.presenter

import com.quamenix.data.preferences.entity.VideoSetting

class VideoSettingIdCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) :
    (VideoSetting) -> Unit {
    override fun invoke(videoSetting: VideoSetting) {
        val id = videoSetting.id
        this.result.success(id)
    }
}
