/*
 * Returns a new TorraNoActionMenuMembersInjector for each TorraNo action menu dialog, built from
 * the app component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.torrano.TorraNoActionMenuDialog;

public final class TorraNoActionMenuSubcomponentFactory implements AndroidInjector.Factory<TorraNoActionMenuDialog> {
   public final AppComponent component;

   public TorraNoActionMenuSubcomponentFactory(AppComponent component, HomeActivityComponent homeActivityComponent) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<TorraNoActionMenuDialog> create(TorraNoActionMenuDialog instance) {
      // Throws NullPointerException when the dialog is null; the dialog is not otherwise used
      // here.
      instance.getClass();
      return new TorraNoActionMenuMembersInjector(this.component);
   }
}
