package app.injection;

/** ProductSearchActivity's provider for WebViewFragment: a new injector factory on each get(), with this activity's navigator. */
public final class WebViewFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public WebViewFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<app.webview.WebViewFragment2>) instance ->
                new WebViewFragmentMembersInjector(activityComponent.appComponent, activityComponent.selfComponent::createNavigator);
    }
}
