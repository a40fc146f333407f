/*
 * Creates the injector for the CVV error dialog. The returned ProductSearchFieldInjector is built
 * from the app component alone, so the card registration subcomponent passed to the constructor
 * plays no part in it.
 */
package app.injection;

import app.cardregistration.CvvErrorDialog;
import dagger.android.AndroidInjector;

public final class CvvErrorDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CvvErrorDialogInjectorFactory(AppComponent appComponent, CardRegistrationSubcomponent cardRegistrationSubcomponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        CvvErrorDialog cvvErrorDialog = (CvvErrorDialog) obj;
        // getClass throws NullPointerException when obj is null; the cast before it lets null
        // through.
        cvvErrorDialog.getClass();
        return new ProductSearchFieldInjector(this.component);
    }
}
