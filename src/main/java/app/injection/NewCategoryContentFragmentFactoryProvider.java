package app.injection;

/** ProductSearchActivity's provider for NewCategoryContentFragment: a new injector factory on each get(), with this activity's navigator. */
public final class NewCategoryContentFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public NewCategoryContentFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<app.category.NewCategoryContentFragment>) instance ->
                new NewCategoryContentMembersInjector(activityComponent.appComponent, activityComponent.selfComponent::createNavigator);
    }
}
