/*
 * Creates a RankingCellMembersInjector for each ranking cell instance, passing along the app and
 * home activity components this factory was built with.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.productlist.RankingCellFactory;

public final class RankingCellSubcomponentFactory implements AndroidInjector.Factory<RankingCellFactory> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public RankingCellSubcomponentFactory(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<RankingCellFactory> create(RankingCellFactory instance) {
      // A null instance ends here with NullPointerException; the instance is not stored.
      instance.getClass();
      return new RankingCellMembersInjector(this.component, this.dependencies);
   }
}
