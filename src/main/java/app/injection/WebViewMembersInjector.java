/*
 * Injects a MessageListFragment with a view-model factory, a network state monitor and an
 * analytics tracker from the app component, plus a NetworkStateObserver made here.
 */
package app.injection;

import app.message2.MessageListFragment;
import app.network.NetworkStateObserver;
import dagger.android.AndroidInjector;

public final class WebViewMembersInjector implements AndroidInjector<MessageListFragment> {
  public final AppComponent component;

  public WebViewMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(MessageListFragment instance) {
    injectMembers(instance);
  }

  private MessageListFragment injectMembers(MessageListFragment instance) {
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.networkStateMonitor = component.networkStateMonitorProvider.get();
    // Constructed directly, so each injected fragment gets its own observer instead of a
    // provider-managed one.
    instance.networkStateObserver = new NetworkStateObserver();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    return instance;
  }
}
