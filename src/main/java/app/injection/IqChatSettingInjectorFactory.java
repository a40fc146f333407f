/*
 * Acts as the injector factory for the chat settings fragment. create casts its argument to that
 * fragment and checks it for null. It then returns a new ConnectivityFieldInjector sharing the app
 * and home activity components held here.
 */
package app.injection;

import app.settings2.IqChatSettingFragment;
import dagger.android.AndroidInjector;

public final class IqChatSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public IqChatSettingInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        IqChatSettingFragment iqChatSettingFragment = (IqChatSettingFragment) obj;
        // Throws NullPointerException on a null argument, since the cast above accepts null.
        iqChatSettingFragment.getClass();
        return new ConnectivityFieldInjector(this.component, this.module);
    }
}
