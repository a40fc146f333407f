/*
 * Maps a WithdrawalFragment to a new WithdrawalMembersInjector that carries the app component and
 * home activity component stored by this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import withdrawal.WithdrawalFragment;

public final class WithdrawalInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public WithdrawalInjectorFactory(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast rejects other types and requireNonNull then catches null, so create either
        // throws or returns a new injector.
        Objects.requireNonNull((WithdrawalFragment) instance);
        return new WithdrawalMembersInjector(component, activityModule);
    }
}
