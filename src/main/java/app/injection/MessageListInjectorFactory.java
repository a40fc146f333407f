/*
 * Creates a MessageListInjector for a MessageListFragment, giving it the app component and the
 * DeepLinkActivityComponent this factory was built with.
 */
package app.injection;

import app.message2.MessageListFragment;
import dagger.android.AndroidInjector;

public final class MessageListInjectorFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public MessageListInjectorFactory(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * The cast rejects other types and getClass() rejects null. A new injector is returned on
     * every call.
     */
    public final AndroidInjector create(Object obj) {
        ((MessageListFragment) obj).getClass();
        return new MessageListInjector(this.appComponent, this.activityComponent);
    }
}
