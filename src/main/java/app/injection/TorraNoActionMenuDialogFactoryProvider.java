/*
 * Hands ProductSearchActivity's injector map a TorraNoActionMenuDialog factory whose create
 * ignores the dialog and returns a new members injector.
 */
package app.injection;

/** ProductSearchActivity's provider for TorraNoActionMenuDialog: a new injector factory on each get(). */
public final class TorraNoActionMenuDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public TorraNoActionMenuDialogFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        // Only the app component is passed, so this injector gets no navigator from the activity
        // component.
        return (dagger.android.AndroidInjector.Factory<app.torrano.TorraNoActionMenuDialog>) instance ->
                new TorraNoActionMenuMembersInjector(activityComponent.appComponent);
    }
}
