/*
 * Checks that the instance is a MessageFragment and returns a new MessageFragmentInjector. That
 * injector carries the app component and the home activity component held here.
 */
package app.injection;

import app.message.MessageFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class MessageFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent module;

    public MessageFragmentInjectorFactory(AppComponent appComponent,HomeActivityComponent module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public AndroidInjector create(Object messageFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException; the
        // fragment is not kept.
        Preconditions.checkNotNull((MessageFragment) messageFragment);
        return new MessageFragmentInjector(this.appComponent,module);
    }
}
