/*
 * Creates MessageListFragment injectors. Each create call returns a new WebViewMembersInjector
 * built from the stored app component, the only value this factory keeps.
 */
package app.injection;

import app.message2.MessageListFragment;
import dagger.android.AndroidInjector;

public final class StoreSubcomponentFactory implements AndroidInjector.Factory<MessageListFragment> {
  public final AppComponent component;

  public StoreSubcomponentFactory(AppComponent component, HomeActivityComponent homeActivityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<MessageListFragment> create(MessageListFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new WebViewMembersInjector(component);
  }
}
