/*
 * Creates a NewCategoryContentMembersInjector for each NewCategoryContentFragment, handing on the
 * app component and the deep-link activity component that hosts it.
 */
package app.injection;

import app.category.NewCategoryContentFragment;
import dagger.android.AndroidInjector;

public final class NewCategoryContentFragmentSubcomponentFactory
    implements AndroidInjector.Factory<NewCategoryContentFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public NewCategoryContentFragmentSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public AndroidInjector<NewCategoryContentFragment> create(NewCategoryContentFragment instance) {
    // getClass throws NullPointerException on a null fragment before the members injector is
    // built.
    instance.getClass();
    return new NewCategoryContentMembersInjector(appComponent, deepLinkActivityComponent);
  }
}
