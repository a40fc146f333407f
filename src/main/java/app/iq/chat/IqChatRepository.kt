/*
 * Declares the IQ chat contract: reading the speech quota and incrementing or resetting its
 * counter, fetches by page or by app type that return nothing, building a query URL for a page
 * route, and Observable streams of IQ data and stored chat settings. The chatSettings extension
 * below only forwards to getChatSettings().
 */
package app.iq.chat

import app.iq.config.LanleRioBusinessModel
import app.page.PageRoute
import com.quamenix.data.preferences.entity.IqChatSetting
import io.reactivex.rxjava3.core.Observable

interface IqChatRepository {
    fun hasRemainingSpeechQuota(): Boolean

    fun fetchIqContentByPage(
        page: String,
        key: String,
        category: String?,
        subCategory: String?,
        gender: String?,
        productId: String?,
        sizeModal: Boolean?
    )

    fun buildIqUrl(
        iqBaseUrl: String, pageInfo: PageRoute, cxPageName: String?,
        abPatternName: String?, isPdp: Boolean, isSize: Boolean
    ): String

    /**
     * Pairs with hasRemainingSpeechQuota and resetSpeechCounter. In the implementation, all three
     * read or write the same stored counter.
     */
    fun incrementSpeechCounter()

    fun loadIqData(
        page: String,
        key: String
    ): Observable<LanleRioBusinessModel>

    fun fetchIqContentByAppType(
        page: String, appType: String, gender: String? = null,
        sizeModal: Boolean? = null, category: String? = null,
        subCategory: String? = null, productId: String? = null
    )

    fun loadIqDataByPage(page: String): Observable<LanleRioBusinessModel>

    fun resetSpeechCounter()

    fun getChatSettings(): Observable<IqChatSetting>

}

/**
 * The stored IQ chat setting stream, under the property name HomeNavViewModel reads. An extension,
 * so that its getter does not clash with getChatSettings() on the JVM.
 */
val IqChatRepository.chatSettings: Observable<IqChatSetting>
    get() = getChatSettings()
