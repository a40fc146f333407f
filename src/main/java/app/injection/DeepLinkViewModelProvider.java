/*
 * Each get() builds a new DeepLinkViewModelFactory from the held DeepLinkActivityComponent's
 * appComponent and self fields, so every caller receives a distinct factory.
 */
package app.injection;

public final class DeepLinkViewModelProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public DeepLinkViewModelProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent component = this.activityComponent;
        return new DeepLinkViewModelFactory(component.appComponent, component.self);
    }
}
