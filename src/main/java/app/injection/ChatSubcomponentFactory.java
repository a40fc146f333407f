/*
 * Creates the ChatFragment injector. Each create call returns a fresh ChatMembersInjector bound to
 * the stored app component and home activity component, and the fragment is not kept.
 */
package app.injection;

import app.chat.ChatFragment;
import dagger.android.AndroidInjector;

public final class ChatSubcomponentFactory implements AndroidInjector.Factory<ChatFragment> {
  public final AppComponent component;

  public final HomeActivityComponent module;

  public ChatSubcomponentFactory(AppComponent component, HomeActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ChatFragment> create(ChatFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new ChatMembersInjector(component, module);
  }
}
