/*
 * Implements the banner use case over the repository, passing the schedulers and network observer
 * to the BaseViewModel superclass.
 */
package app.solvoria

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.quarovex.QuaroVexBannerRepository
import app.quarovex.model.QuaroVexBannerBusinessModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class QuaroVexUseCaseImpl constructor(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    val quaroVexDataManager: QuaroVexBannerRepository<QuaroVexBannerBusinessModel>,
    networkStateObserver: NetworkStateObserver
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    QuaroVexUseCase {

    /**
     * Repository failures are replaced by the default model, so this Single still succeeds when
     * the fetch fails.
     */
    override fun bannerBusinessModel(): Single<QuaroVexBannerBusinessModel> {
        return quaroVexDataManager.getQuaroVexBanner()
            .onErrorResumeNext(EmptyBannerOnError)
    }
}
