/*
 * Gives a CvvErrorDialog a view-model factory built from the app component; that is the only field
 * set. Any other type throws ClassCastException.
 */
package app.injection;

import app.cardregistration.CvvErrorDialog;
import dagger.android.AndroidInjector;

public final class ProductSearchFieldInjector implements AndroidInjector {
    public final AppComponent component;

    public ProductSearchFieldInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ((CvvErrorDialog) instance).viewModelFactory = AppComponent.createViewModelFactory(component);

    }
}
