package app.home3

import app.config.AppStateBase
import app.iq.chat.IqChatRepository
import app.iq.config.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IqChatSetting
import io.reactivex.rxjava3.core.Observable

/*
 * The IQ chat's use cases under the names that HomeFragment calls: the speech bubble and the chat
 * setting come from IqChatRepository, the chat's URL from the app's configuration.
 */

/**
 * Asks for the speech bubble of [page] for the app type [appType] and [gender]; the answer comes
 * through [getSpeechBubble]. [isFreeTrial] goes out as the request's fourth flag (sizeModal).
 */
fun IqChatRepository.requestSpeechBubble(page: String, appType: String, gender: String?, isFreeTrial: Boolean) =
    fetchIqContentByAppType(page, appType, gender, isFreeTrial)

/** The IQ content (icon, bubble, cx page name) of [page], as it is fetched. */
fun IqChatRepository.getSpeechBubble(page: String): Observable<LanleRioBusinessModel> = loadIqDataByPage(page)

/** The user's IQ chat setting (icon and message, icon only, off). */
fun IqChatRepository.getIqChatSetting(): Observable<IqChatSetting> = getChatSettings()

/** The base URL of the IQ chat page. */
fun AppStateBase.getIqChatUrl(): String = iqConfiguration()
