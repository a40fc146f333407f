package app.injection;

/** ProductSearchActivity's provider for WebLoginFragment: a new injector factory on each get(), with this activity's navigator. */
public final class WebLoginFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public WebLoginFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<app.webview.WebViewFragment2>) instance ->
                new WebViewFragmentMembersInjector(activityComponent.appComponent, activityComponent.selfComponent::createNavigator);
    }
}
