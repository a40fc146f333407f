/*
 * Acts as the injector factory for the order pick bottom sheet. create casts and null-checks its
 * argument, then returns a new OrderPickMembersInjector. That injector shares the app component
 * and the deep link activity component stored here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pickup.OrderPickBottomSheet;

public final class OrderPickInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public OrderPickInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        OrderPickBottomSheet orderPickBottomSheet = (OrderPickBottomSheet) obj;
        orderPickBottomSheet.getClass();
        return new OrderPickMembersInjector(this.component, this.module);
    }
}
