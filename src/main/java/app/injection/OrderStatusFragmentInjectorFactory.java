/*
 * Creates injectors for OrderStatusFragment. create() fails fast on a null or
 * non-OrderStatusFragment argument, then returns a new OrderStatusFragmentMembersInjector that
 * receives both the app component and the HomeActivityComponent this factory was built with.
 */
package app.injection;

import dagger.android.AndroidInjector;
import orderstatus.OrderStatusFragment;

public final class OrderStatusFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent fragmentComponent;

    public OrderStatusFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((OrderStatusFragment) obj).getClass();
        return new OrderStatusFragmentMembersInjector(this.component, this.fragmentComponent);
    }
}
