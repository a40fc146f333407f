package app.lanlerio

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The IQ chat ("LanleRio") content per page and the speech-bubble counter; LanleRioRepository
 * implements it. The second group of members gives the same calls under the names and argument
 * order that IqChatRepositoryImpl uses.
 */
interface LanleRioDataSource<T : Any> {

    @Suppress("LongParameterList")
    fun fetchLanleRio(
        page: String,
        appType: String,
        category: String?,
        randomPattern: Boolean?,
        subCategory: String?,
        productId: String?,
        gender: String?
    ): Completable

    fun observeLanleRio(page: String, key: String): Observable<T>

    fun getSpeechBubbleCloseCounter(): Single<Int>

    fun setSpeechBubbleCloseCounter(counter: Int)

    fun observePageLanleRio(page: String): Observable<T>

    @Suppress("LongParameterList")
    fun fetchLanleRioWithKey(
        page: String,
        key: String,
        category: String?,
        subCategory: String?,
        productId: String?,
        gender: String?,
        randomPattern: Boolean?
    ): Completable

    /** The speech bubble counter (how often the bubble was closed). */
    fun getSpeechCounter(): Single<Int> = getSpeechBubbleCloseCounter()

    fun setSpeechCounter(counter: Int) = setSpeechBubbleCloseCounter(counter)

    /** The content of page stored under key. */
    fun loadIqData(page: String, key: String): Observable<T> = observeLanleRio(page, key)

    fun loadIqDataByPage(page: String): Observable<T> = observePageLanleRio(page)

    /** Fetches the app content of page and stores it under key; sizeModal goes out as randomPattern. */
    @Suppress("LongParameterList")
    fun fetchIqContentByPage(
        page: String,
        key: String,
        category: String?,
        subCategory: String?,
        gender: String?,
        productId: String?,
        sizeModal: Boolean?
    ): Completable = fetchLanleRioWithKey(page, key, category, subCategory, productId, gender, sizeModal)

    /** Fetches the content of page for appType; sizeModal goes out as randomPattern. */
    @Suppress("LongParameterList")
    fun fetchIqContentByAppType(
        page: String,
        appType: String,
        gender: String?,
        sizeModal: Boolean?,
        category: String?,
        subCategory: String?,
        productId: String?
    ): Completable = fetchLanleRio(page, appType, category, sizeModal, subCategory, productId, gender)
}
