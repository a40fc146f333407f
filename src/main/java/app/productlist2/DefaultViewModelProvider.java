/*
 * A stateless factory that returns a new ProductCategoryTabViewModel on each get(), with
 * InstanceHolder exposing one shared factory instance.
 */
package app.productlist2;

import dagger.internal.Factory;

public final class DefaultViewModelProvider implements Factory {
  @Override
  public final Object get() {
    return new ProductCategoryTabViewModel();
  }

  public static final class InstanceHolder {
    public static final DefaultViewModelProvider INSTANCE = new DefaultViewModelProvider();
  }
}
