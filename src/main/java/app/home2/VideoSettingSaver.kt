/*
 * Writes each received video setting into the shared AutoPlaySettings holder, replacing the
 * previous setting.
 */
package app.home2

import com.quamenix.data.preferences.entity.VideoSetting
import io.AutoPlaySettings

object VideoSettingSaver : Function1<VideoSetting, Unit> {
    override fun invoke(videoSetting: VideoSetting) {
        AutoPlaySettings.videoSetting = videoSetting
    }
}
