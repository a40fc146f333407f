/*
 * Builds a MessageListFragmentSubcomponent for each fragment from the app component and the
 * deep-link activity component it holds.
 */
package app.injection;

import app.message2.MessageListFragment;
import dagger.android.AndroidInjector;

public final class MessageListFragmentSubcomponentFactory
    implements AndroidInjector.Factory<MessageListFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public MessageListFragmentSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public AndroidInjector<MessageListFragment> create(MessageListFragment instance) {
    // A null fragment makes getClass throw NullPointerException, so create never returns an
    // injector for a missing instance.
    instance.getClass();
    return new MessageListFragmentSubcomponent(appComponent, deepLinkActivityComponent);
  }
}
