/*
 * Error fallback that drops any Throwable and succeeds with a default banner model, so the banner
 * load ends in success.
 */
package app.solvoria

import app.quarovex.model.QuaroVexBannerBusinessModel
import io.reactivex.rxjava3.core.Single

internal object EmptyBannerOnError : (Throwable) -> Single<QuaroVexBannerBusinessModel> {
    override fun invoke(p1: Throwable): Single<QuaroVexBannerBusinessModel> {
        return Single.just(QuaroVexBannerBusinessModel())
    }
}
