package flutterdata

import com.quamenix.data.preferences.entity.VideoSetting
import methodchannel.MethodResult

/**
 * Answers GET_VIDEO_PLAYBACK_SETTING with the setting's id (0 autoplay, 1 on Wi-Fi only, 2 off).
 */
class VideoSettingResultCallback(private val result: MethodResult) : (VideoSetting) -> Unit {

    override fun invoke(setting: VideoSetting) {
        result.success(setting.id)
    }
}
