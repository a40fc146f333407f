/*
 * Pairs the loading and error streams with a single-result banner fetch for the banner view model.
 */
package app.solvoria

import app.account.presenter.StreamsHolder
import app.quarovex.model.QuaroVexBannerBusinessModel
import io.reactivex.rxjava3.core.Single

interface QuaroVexUseCase : StreamsHolder {
    fun bannerBusinessModel(): Single<QuaroVexBannerBusinessModel>
}
