/*
 * Packs three different object builds into one factory class. An int chosen at construction
 * selects whether get() returns a HomeViewModel (0), a SearchProductsViewModel (1) or a
 * ProductSearchRepository (any other value). The thirteen provider slots carry no fixed type: each
 * branch of get() casts them to what its constructor needs, so what a slot means depends on
 * variant. Construction only stores references, and nothing checks until get() runs that each slot
 * holds the type its branch expects.
 */
package app.home2;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.account.settings.AccountSettings;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.BelnolixSink;
import app.account.presenter.StringResources;
import app.productlist2.ProductSearchRepository;
import app.productlist2.ProductSearchSource;
import app.productlist2.RecentlyViewedListUseCase;
import app.productlist2.SearchProductsViewModel;
import app.productlist2.SearchRepository2;
import app.iq.chat.IqChatRepository;
import app.cms.home.CmsRepository;
import app.cms.home.HomeDataSource;
import app.store.ConsentView;
import app.prefs.SessionStore;
import dagger.internal.Factory;
import app.favorite.data.FavoriteDataManager;
import app.favorites.FavoriteListActions;
import mapping.MappingDataManager;
import app.order.status.OrderStatusContract;
import app.product2.ProductApi;
import app.product.ProductDataManager;
import javax.inject.Provider;
import app.remoteconfig.RemoteConfigSource;
import scheduling.Scheduler;
import app.history.SearchHistoryRepository;
import app.config.AppStateBase;
import app.config.NetworkStatusMonitor;

/**
 * One instance serves a single variant for its whole life, because variant is final.
 */
public final class ViewModelSwitchProvider implements Factory {
  /**
   * Raw Provider slot. It supplies StringResources in variant 0 and the IO Scheduler in variant 1
   * and the default branch.
   */
  public final Provider primaryProvider;

  /**
   * Typed as Factory in the constructor but stored as Provider. It yields HomeUseCase in variant 0
   * and the main-thread Scheduler otherwise.
   */
  public final Provider secondaryProvider;

  public final Provider tertiaryProvider;

  public final Provider quaternaryProvider;

  public final Provider quinaryProvider;

  public final Provider senaryProvider;

  /**
   * This slot's type shifts even between the two search branches: AccountSettings for variant 0,
   * ProductDataManager for variant 1, MappingDataManager for the default branch.
   */
  public final Provider septenaryProvider;

  public final Provider octonaryProvider;

  public final Provider nonaryProvider;

  public final Provider denaryProvider;

  public final Provider undenaryProvider;

  public final Provider duodenaryProvider;

  public final Provider tredenaryProvider;

  // Chooses which object get() builds from the providers.
  public final int variant;

  /**
   * Argument order fixes the slot numbering. Both targets other than HomeViewModel receive the
   * same thirteen dependency types, yet providers 7 to 11 must be supplied in a different order
   * for variant 1 than for the default branch.
   */
  public ViewModelSwitchProvider(Provider primaryProvider,
      Factory secondaryProvider, Provider tertiaryProvider,
      Provider quaternaryProvider, Provider quinaryProvider,
      Provider senaryProvider, Provider septenaryProvider,
      Provider octonaryProvider, Provider nonaryProvider, Provider denaryProvider,
      Provider undenaryProvider, Provider duodenaryProvider, Provider tredenaryProvider,
      int variant) {
    this.variant = variant;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
    this.quinaryProvider = quinaryProvider;
    this.senaryProvider = senaryProvider;
    this.septenaryProvider = septenaryProvider;
    this.octonaryProvider = octonaryProvider;
    this.nonaryProvider = nonaryProvider;
    this.denaryProvider = denaryProvider;
    this.undenaryProvider = undenaryProvider;
    this.duodenaryProvider = duodenaryProvider;
    this.tredenaryProvider = tredenaryProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object get() {
    // Any variant other than 0 or 1, such as 2 or -1, reaches the default branch and builds a
    // ProductSearchRepository.
    switch (variant) {
      case 0:
      // The explicit casts run in argument order. If a slot holds the wrong type, the
      // ClassCastException arises at the first mismatched slot, and the providers after it are not
      // called.
      return new HomeViewModel(
          (StringResources) primaryProvider.get(), (HomeUseCase) secondaryProvider.get(), (ProductSearchSource) tertiaryProvider.get(), (SearchRepository2) quaternaryProvider.get(), (RecentlyViewedListUseCase) quinaryProvider.get(), (FavoriteListActions) senaryProvider.get(), (AccountSettings) septenaryProvider.get(), (OrderStatusContract) octonaryProvider.get(), (AppStateBase) nonaryProvider.get(), (AnalyticsTracker2) denaryProvider.get(), (BelnolixSink) undenaryProvider.get(), (ConsentView) duodenaryProvider.get(), (IqChatRepository) tredenaryProvider.get());

      case 1:
      {
        // Each dependency is fetched into a local first, in slot order, and then passed to the
        // constructor in a different order. For example, slot 12 (HomeDataSource) becomes the
        // first constructor argument, and slot 1 (the IO scheduler) the twelfth.
        Scheduler ioScheduler = (Scheduler) primaryProvider.get();
        Scheduler mainThreadScheduler = (Scheduler) secondaryProvider.get();
        NetworkStatusMonitor networkStatusMonitor = (NetworkStatusMonitor) tertiaryProvider.get();
        ProductApi productApi = (ProductApi) quaternaryProvider.get();
        SearchHistoryRepository searchHistoryRepository = (SearchHistoryRepository) quinaryProvider.get();
        FavoriteDataManager favoriteDataManager = (FavoriteDataManager) senaryProvider.get();
        ProductDataManager productDataManager = (ProductDataManager) septenaryProvider.get();
        MappingDataManager mappingDataManager = (MappingDataManager) octonaryProvider.get();
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) nonaryProvider.get();
        CmsRepository cmsRepository = (CmsRepository) denaryProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) undenaryProvider.get();
        HomeDataSource homeDataSource = (HomeDataSource) duodenaryProvider.get();
        SessionStore sessionStore = (SessionStore) tredenaryProvider.get();
        return new SearchProductsViewModel(
            homeDataSource, cmsRepository, favoriteDataManager, searchHistoryRepository, mappingDataManager, sessionStore, productDataManager, remoteConfigSource, productApi, analyticsTracker, networkStatusMonitor, ioScheduler, mainThreadScheduler);
      }

      default:
      {
        // Uses the same fetch-then-reorder pattern as variant 1, but slots 7 through 11 are read
        // as MappingDataManager, RemoteConfigSource, CmsRepository, AnalyticsTracker and
        // ProductDataManager. The constructor call takes its arguments in the same order as in
        // variant 1.
        Scheduler ioScheduler = (Scheduler) primaryProvider.get();
        Scheduler mainThreadScheduler = (Scheduler) secondaryProvider.get();
        NetworkStatusMonitor networkStatusMonitor = (NetworkStatusMonitor) tertiaryProvider.get();
        ProductApi productApi = (ProductApi) quaternaryProvider.get();
        SearchHistoryRepository searchHistoryRepository = (SearchHistoryRepository) quinaryProvider.get();
        FavoriteDataManager favoriteDataManager = (FavoriteDataManager) senaryProvider.get();
        MappingDataManager mappingDataManager = (MappingDataManager) septenaryProvider.get();
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) octonaryProvider.get();
        CmsRepository cmsRepository = (CmsRepository) nonaryProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) denaryProvider.get();
        ProductDataManager productDataManager = (ProductDataManager) undenaryProvider.get();
        HomeDataSource homeDataSource = (HomeDataSource) duodenaryProvider.get();
        SessionStore sessionStore = (SessionStore) tredenaryProvider.get();
        return new ProductSearchRepository(
            homeDataSource, cmsRepository, favoriteDataManager, searchHistoryRepository, mappingDataManager, sessionStore, productDataManager, remoteConfigSource, productApi, analyticsTracker, networkStatusMonitor, ioScheduler, mainThreadScheduler);
      }

    }
  }
}
