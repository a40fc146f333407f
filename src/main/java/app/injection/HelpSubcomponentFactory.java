/*
 * Creates PayHelpFragment injectors. Each create call returns a new HelpMembersInjector built from
 * the stored app component alone, which is the only state this factory keeps.
 */
package app.injection;

import app.pay.PayHelpFragment;
import dagger.android.AndroidInjector;

public final class HelpSubcomponentFactory implements AndroidInjector.Factory<PayHelpFragment> {
  public final AppComponent component;

  public HelpSubcomponentFactory(AppComponent component, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<PayHelpFragment> create(PayHelpFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new HelpMembersInjector(component);
  }
}
