/*
 * Fills a MessageListFragment's fields: the navigator comes from the deep-link activity component,
 * a new debounce source is created here, and the remaining values come from the app component.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.message2.MessageListFragment;
import dagger.android.AndroidInjector;

public final class MessageListFragmentSubcomponent implements AndroidInjector<MessageListFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public MessageListFragmentSubcomponent(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(MessageListFragment instance) {
    // This is the one field tied to the hosting deep-link activity; it is rebuilt on each inject
    // call.
    instance.navigator = deepLinkActivityComponent.createActivityComponentFactory();
    instance.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.endpoint = appComponent.getEndpoint();
    // The connectivity value is read through a provider at inject time, while the endpoint and
    // network monitor come from direct getters.
    instance.apiParameter = appComponent.getConnectivityProvider().get();
    instance.networkStateObserver = appComponent.getNetworkStatusMonitor();
    // Each injection receives its own DebouncedBooleanSource instead of a shared one.
    instance.doubleClickPreventer = new DebouncedBooleanSource();
    instance.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
  }
}
