/*
 * Sets a ViewModelFragment's view model factory from the app component's static helper. As this
 * works on the base type, any fragment routed to this injector gets just that one field.
 */
package app.injection;

import app.common.ViewModelFragment;
import dagger.android.AndroidInjector;

public final class ViewModelFragmentMembersInjector implements AndroidInjector<ViewModelFragment> {
    public final AppComponent component;

    public ViewModelFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector
    public void inject(ViewModelFragment viewModelFragment) {
        viewModelFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
    }
}
