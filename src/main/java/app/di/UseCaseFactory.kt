/*
 * Acts as a single Factory for eleven case numbers and ten kinds of object, choosing what to build
 * by the case value fixed at construction. All ten providers are typed Provider<*>, and each
 * builder casts their values to what its constructor needs, so the type held in a slot changes
 * from case to case and a wrong binding shows up only as a ClassCastException when get runs. get
 * sends cases 0 and 1 through accountLinkageRepository, whose two paths build the same
 * AccountLinkageRepositoryImpl in the same way; cases 2 to 9 call their own builders, and every
 * other value falls to case10. Each call reads the providers again and constructs a new object.
 */
package app.di

import app.account.AuthStateSource
import app.account.DataCleaner
import app.account.linkage.AccountLinkageRepository
import app.account.linkage.AccountLinkageRepositoryImpl
import app.account.linkage.AccountRemoteDataSource
import app.account.linkage.LinkageLocalStore
import app.account.settings.AccountSettings
import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import app.basket.BasketPreferences
import app.catalogue.CatalogueUseCase
import app.cms.home.HomeFileStorage
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import app.store.ConsentView
import app.cookie.CookieWriter
import app.data.Converter
import app.data.ErrorMapper
import app.data.RegionInfo
import app.favorites.FavoriteListActions
import app.favorites.FavoriteListViewModel
import app.history.SearchHistoryLocalDataSource
import app.home4.HomeContract
import app.home4.MembershipViewModel
import app.payment.PaymentDataManager
import app.prefs.MutablePreferences
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.ProductCacheDao
import app.product2.ProductApi
import app.productlist2.FilterStore
import app.productlist2.ProductListViewModel
import app.productlist2.ProductListViewModel2
import app.productlist2.ProductListViewModel3
import app.productlist2.ProductRankingViewModel
import app.productlist2.ProductSearchSource
import app.productlist2.RecentlyViewedListUseCase
import app.productlist2.RecentlyViewedViewModel
import app.productlist2.SearchRepository2
import app.remoteconfig.RemoteConfigSource
import store.StoreLocalDataSource
import store.StoreRepository
import store.list.StoreListUseCase
import app.store.remote.StoreRemoteSource
import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import javax.inject.Provider
import location.LocationSource
import notification.NotificationUseCase
import dagger.internal.Factory
import java.io.File
import io.reactivex.rxjava3.core.Scheduler

/**
 * Builds one of several bindings, selected by [case].
 */
public class UseCaseFactory(@JvmField public val remoteDataSourceProvider: Provider<*>, @JvmField public val localDataSourceProvider: Provider<*>, @JvmField public val memberMapperProvider: Provider<*>, @JvmField public val cookieDataManagerProvider: Provider<*>, @JvmField public val accountSettingMapperProvider: Provider<*>, @JvmField public val devicesDataManagerProvider: Provider<*>, @JvmField public val apiParameterProvider: Provider<*>, @JvmField public val localErrorMapperProvider: Provider<*>, @JvmField public val scheduleLocalProvider: Provider<*>, @JvmField public val scheduleRemoteProvider: Provider<*>, @JvmField public val case: Int) : Factory<Any> {

    // Cases 0 and 1 both build the account linkage repository.
    public fun accountLinkageRepository(): AccountLinkageRepository = when (case) {
        // When accountLinkageRepository is called directly on a factory whose case is 2 to 10, it
        // takes the case1 path and casts the slots as for linkage, which throws ClassCastException
        // unless those providers also hold the linkage types.
        0 -> case0()
        else -> case1()
    }

    /**
     * Slot names do not match this case's contents: for example scheduleLocalProvider yields
     * UserSettings and scheduleRemoteProvider a SessionStore.
     */
    private fun case0(): AccountLinkageRepository = let {
       val remote = remoteDataSourceProvider.get() as AccountRemoteDataSource
       val local = localDataSourceProvider.get() as LinkageLocalStore
       // The cast is only to Converter<*, *>, so the mapper's type arguments are not checked here
       // or at the constructor call.
       val memberMapper = memberMapperProvider.get() as Converter<*, *>
       val cookieDataManager = cookieDataManagerProvider.get() as CookieWriter
       val accountSettingMapper = accountSettingMapperProvider.get() as Converter<*, *>
       val devicesDataManager = devicesDataManagerProvider.get() as AuthStateSource
       // Only the region and brand fields of RegionInfo reach the repository, as its first two
       // constructor arguments.
       val apiParameter = apiParameterProvider.get() as RegionInfo
       val apiErrorHandler = localErrorMapperProvider.get() as ErrorMapper
       val accountPreferences = scheduleLocalProvider.get() as UserSettings
       val regionPreferences = scheduleRemoteProvider.get() as SessionStore
       // The argument order differs from the read order: region and brand lead, and
       // accountSettingMapper goes before cookieDataManager.
       AccountLinkageRepositoryImpl(apiParameter.region, apiParameter.brand, remote, local, memberMapper, accountSettingMapper, cookieDataManager, devicesDataManager, apiErrorHandler, accountPreferences, regionPreferences)
    }

    /**
     * Reads and constructs exactly as case0 does, so a change to one path has to be copied to the
     * other for cases 0 and 1 to keep building the same object.
     */
    private fun case1(): AccountLinkageRepository = let {
       val remote = remoteDataSourceProvider.get() as AccountRemoteDataSource
       val local = localDataSourceProvider.get() as LinkageLocalStore
       val memberMapper = memberMapperProvider.get() as Converter<*, *>
       val cookieDataManager = cookieDataManagerProvider.get() as CookieWriter
       val accountSettingMapper = accountSettingMapperProvider.get() as Converter<*, *>
       val devicesDataManager = devicesDataManagerProvider.get() as AuthStateSource
       val apiParameter = apiParameterProvider.get() as RegionInfo
       val apiErrorHandler = localErrorMapperProvider.get() as ErrorMapper
       val accountPreferences = scheduleLocalProvider.get() as UserSettings
       val regionPreferences = scheduleRemoteProvider.get() as SessionStore
       AccountLinkageRepositoryImpl(apiParameter.region, apiParameter.brand, remote, local, memberMapper, accountSettingMapper, cookieDataManager, devicesDataManager, apiErrorHandler, accountPreferences, regionPreferences)
    }

    /**
     * Here the ten slots hold ten distinct types; for example localDataSourceProvider yields a
     * CookieWriter and the LinkageLocalStore comes from localErrorMapperProvider, unlike in cases
     * 0 and 1.
     */
    private fun case2(): DataCleaner = let {
       // Casts run left to right, so the first slot holding the wrong type throws before
       // DataCleaner is constructed and before the later providers are read.
       DataCleaner(remoteDataSourceProvider.get() as RemoteDataSource, localDataSourceProvider.get() as CookieWriter, memberMapperProvider.get() as ProductCacheDao, cookieDataManagerProvider.get() as BasketPreferences, accountSettingMapperProvider.get() as SearchHistoryLocalDataSource, devicesDataManagerProvider.get() as StoreLocalDataSource, apiParameterProvider.get() as HomeFileStorage, localErrorMapperProvider.get() as LinkageLocalStore, scheduleLocalProvider.get() as File, scheduleRemoteProvider.get() as MutablePreferences)
    }

    /**
     * The last two slots are both cast to Scheduler, so the compiler cannot catch a swap between them.
     */
    private fun case3(): FavoriteListViewModel = let {
       // In this case apiParameterProvider yields a BelnolixSink and localErrorMapperProvider an
       // AppStateBase, not the RegionInfo and ErrorMapper they hold for the linkage cases.
       FavoriteListViewModel(remoteDataSourceProvider.get() as FavoriteListActions, localDataSourceProvider.get() as CatalogueUseCase, memberMapperProvider.get() as AccountSettings, cookieDataManagerProvider.get() as ConsentView, accountSettingMapperProvider.get() as StoreListUseCase, devicesDataManagerProvider.get() as AnalyticsTracker2, apiParameterProvider.get() as BelnolixSink, localErrorMapperProvider.get() as AppStateBase, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    /**
     * The eighth and ninth slots are both Scheduler. AppStateBase comes last here, unlike the other
     * view-model cases.
     */
    private fun case4(): MembershipViewModel = let {
       // ConsentView arrives through apiParameterProvider, the seventh slot, while the list view
       // models in cases 5 to 9 take it from localDataSourceProvider.
       MembershipViewModel(remoteDataSourceProvider.get() as HomeContract, localDataSourceProvider.get() as AccountSettings, memberMapperProvider.get() as NotificationUseCase, cookieDataManagerProvider.get() as RecentlyViewedListUseCase, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as PaymentDataManager, apiParameterProvider.get() as ConsentView, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as AppStateBase)
    }

    /**
     * Cases 5 to 9 share one slot layout and differ only in the first slot's type. It is
     * ProductSearchSource for 5, 6 and 9, SearchRepository2 for 7 and RecentlyViewedListUseCase
     * for 8. The last three slots are all Scheduler.
     */
    private fun case5(): ProductListViewModel = let {
       // With three Scheduler slots in a row, any permutation of those providers passes every
       // cast, so their order depends only on how the providers are bound.
       ProductListViewModel(remoteDataSourceProvider.get() as ProductSearchSource, localDataSourceProvider.get() as ConsentView, memberMapperProvider.get() as FavoriteListActions, cookieDataManagerProvider.get() as FilterStore, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as BelnolixSink, apiParameterProvider.get() as AppStateBase, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    private fun case6(): ProductListViewModel2 = let {
       // Reads the slots exactly as case5 does; only the constructed class differs.
       ProductListViewModel2(remoteDataSourceProvider.get() as ProductSearchSource, localDataSourceProvider.get() as ConsentView, memberMapperProvider.get() as FavoriteListActions, cookieDataManagerProvider.get() as FilterStore, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as BelnolixSink, apiParameterProvider.get() as AppStateBase, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    private fun case7(): ProductRankingViewModel = let {
       // A provider set bound for case 5, 6 or 9 would fail at this first cast unless its first
       // value also implements SearchRepository2.
       ProductRankingViewModel(remoteDataSourceProvider.get() as SearchRepository2, localDataSourceProvider.get() as ConsentView, memberMapperProvider.get() as FavoriteListActions, cookieDataManagerProvider.get() as FilterStore, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as BelnolixSink, apiParameterProvider.get() as AppStateBase, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    private fun case8(): RecentlyViewedViewModel = let {
       // The RecentlyViewedListUseCase is read from remoteDataSourceProvider here, whereas case4
       // reads the same type from cookieDataManagerProvider.
       RecentlyViewedViewModel(remoteDataSourceProvider.get() as RecentlyViewedListUseCase, localDataSourceProvider.get() as ConsentView, memberMapperProvider.get() as FavoriteListActions, cookieDataManagerProvider.get() as FilterStore, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as BelnolixSink, apiParameterProvider.get() as AppStateBase, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    private fun case9(): ProductListViewModel3 = let {
       // Any provider binding that passes the casts in case5 also passes every cast here.
       ProductListViewModel3(remoteDataSourceProvider.get() as ProductSearchSource, localDataSourceProvider.get() as ConsentView, memberMapperProvider.get() as FavoriteListActions, cookieDataManagerProvider.get() as FilterStore, accountSettingMapperProvider.get() as AnalyticsTracker2, devicesDataManagerProvider.get() as BelnolixSink, apiParameterProvider.get() as AppStateBase, localErrorMapperProvider.get() as Scheduler, scheduleLocalProvider.get() as Scheduler, scheduleRemoteProvider.get() as Scheduler)
    }

    /**
     * The first two slots are both Scheduler, so the compiler does not check their order.
     */
    private fun case10(): StoreListUseCaseImpl = let {
       // This layout has nothing in common with the view-model cases: the middle slots carry
       // network status, product api, store, reactive preferences, location, remote store and
       // remote config sources.
       StoreListUseCaseImpl(remoteDataSourceProvider.get() as Scheduler, localDataSourceProvider.get() as Scheduler, memberMapperProvider.get() as NetworkStatusMonitor, cookieDataManagerProvider.get() as ProductApi, accountSettingMapperProvider.get() as StoreRepository, devicesDataManagerProvider.get() as ReactivePreferences, apiParameterProvider.get() as LocationSource, localErrorMapperProvider.get() as StoreRemoteSource, scheduleLocalProvider.get() as RemoteConfigSource, scheduleRemoteProvider.get() as AppStateBase)
    }

    /**
     * Maps the case value to its builder; 0 and 1 reach case0 and case1 through the when inside
     * accountLinkageRepository.
     */
    public override fun get(): Any {
       when(case){
           0 -> return accountLinkageRepository()
           1 -> return accountLinkageRepository()
           2 -> return case2()
           3 -> return case3()
           4 -> return case4()
           5 -> return case5()
           6 -> return case6()
           7 -> return case7()
           8 -> return case8()
           // The else branch below catches every value outside 0 to 9, including negative numbers
           // and anything above 10, and builds case10's StoreListUseCaseImpl.
           9 -> return case9()
           else -> return case10()
       }
    }
}
