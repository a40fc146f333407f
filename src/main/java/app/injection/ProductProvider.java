package app.injection;

import ft.a_2;

public final class ProductProvider implements a_2<Object> {
  public final HomeActivityComponent module;

  public ProductProvider(HomeActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call returns a new factory made from this module's app component and subcomponent.
    return new ProductAlbumSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
