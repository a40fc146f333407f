package app.injection;

import app.message2.MessageListFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for MessageListFragment, the message box: each get() builds a
 * new factory whose injector is CheckoutMembersInjector2 over the app component and the home
 * activity component.
 */
public final class MessageListInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public MessageListInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<MessageListFragment>) instance -> new CheckoutMembersInjector2(appComponent, module)::inject;
    }
}
