/*
 * Given a page of styles, collects its distinct style IDs, looks up which of them are favorites,
 * and pairs the original response with that favorite ID list. useStyleBookIds chooses style-book
 * IDs and the "sb" type over style-hint IDs and "sh". The favorites lookup never fails the
 * returned Single: an API error or a null result becomes an empty list.
 */
package app.product

import app.account.DispatchAdapter
import app.data.mapApiErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class StyleIdsLoader(val repository: StylesRepository<*, *, *>, val useStyleBookIds: Boolean) : Function1<SPAResponseT<HomeStylingListResult>, Single<Pair<SPAResponseT<HomeStylingListResult>, List<String>>>> {

    val hasStyleBookRef = true

    override fun invoke(response: SPAResponseT<HomeStylingListResult>): Single<Pair<SPAResponseT<HomeStylingListResult>, List<String>>> {
        // Styles lacking the chosen ID are skipped, and style-hint IDs are turned to strings.
        val styleIds = response.result?.styles?.mapNotNull { if (useStyleBookIds) it.styleBookId else it.styleHintId?.toString() }
        // distinct keeps the first occurrence, so IDs [3, 5, 3] are sent as "3,5".
        val styleIds2 = (styleIds ?: emptyList<String>()).distinct()
        val stylesObservable =
            if (styleIds2.isNotEmpty() && hasStyleBookRef) {
                val sType = if (useStyleBookIds) "sb" else "sh"
                // looks up which of the listed styles are favorites
                val collectionRemote = repository.collectionRemote
                val deviceInfoRepository = collectionRemote.deviceInfoRepository
                val favoriteIds = mapApiErrors(
                    collectionRemote.api.getFavoriteStyleIds(deviceInfoRepository.region, deviceInfoRepository.locale, sType, styleIds2.joinToString(",")),
                    collectionRemote.errorHandler
                )
                SingleOnErrorReturn(SingleMap(favoriteIds) { it.result ?: emptyList() }, { _: Throwable -> emptyList<String>() }, null)
            } else {
                // With no IDs no request is made, and the pair carries an empty favorites list.
                Single.just(emptyList<String>())
            }
        return SingleMap(stylesObservable) { favoriteIds: List<String> -> Pair(response, favoriteIds) }
    }
}
