package catalogue.gender

import cms.CmsBlock
import app.catalogue.content.CmsBusinessModelMap
import app.cms.home.HomeDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.config.NetworkStatusMonitor
import app.account.presenter.BaseViewModel

class CategoryRepositoryImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    private val cmsDataManager: HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>,
) :
    BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    CategoryRepository {

    /**
     * Every call starts a new fetch, even when that gender is already stored.
     */
    override fun categoriesFor(gender: String): Observable<CmsBlock> {
        // The fetch goes to execute rather than being returned, so its results reach callers only
        // through the category menu read below.
        cmsDataManager.loadCategoryMenu(gender).execute()
        // only the entries stored under the requested gender are passed on
        return cmsDataManager.observeCategoryMenu(gender)
            .filter(GenderPairFilter(gender))
            .map(PairSecondMapper)
    }
}
