package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new HistoryFactory bound to the deep-link subcomponent and its parent
 * component.
 */
public final class HistoryFactoryProvider implements InstanceProvider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public HistoryFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new HistoryFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
