/*
 * Creates injectors for SingleFilterFragment. create() throws on a null or wrongly typed argument,
 * then returns a new SingleFilterFragmentMembersInjector holding the app component and the
 * DeepLinkActivityComponent given to this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.filter.SingleFilterFragment;

public final class SingleFilterFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public SingleFilterFragmentInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((SingleFilterFragment) obj).getClass();
        return new SingleFilterFragmentMembersInjector(this.component, this.activityComponent);
    }
}
