/*
 * Creates injectors for SearchFilterDialogFragment. create() throws on a null or wrongly typed
 * argument, then returns a new SearchFilterDialogFragmentMembersInjector holding the app component
 * and the DeepLinkActivityComponent, which supplies the dialog's navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.filter.SearchFilterDialogFragment;

public final class SearchFilterDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public SearchFilterDialogFragmentInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((SearchFilterDialogFragment) obj).getClass();
        return new SearchFilterDialogFragmentMembersInjector(this.component, this.activityComponent);
    }
}
