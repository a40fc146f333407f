/*
 * Injects a BankRegistrationActivity by giving it a dispatching injector that can build injectors
 * for the app-wide activity and service classes and for two bank-input fragments. The constructor
 * creates the two fragment factory providers once and passes them this injector. Each inject()
 * call then builds a new class-keyed map from the AppComponent's factory providers plus these two,
 * and wraps it in a DispatchingAndroidInjector. The activity's fragments are later resolved
 * through that dispatcher by their class.
 */
package app.injection;

import bankinput.BankInputFormFragment;
/* Not in the build: bankinput.BankRegistrationFragment and webpage.WebPageFragment, which no
   file holds (nor their providers).
import bankinput.BankRegistrationFragment;
*/
import bankinput.BankSelectionFragment;
import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;
/* Not in the build: WebPageFragment.
import webpage.WebPageFragment;
*/

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BankRegistrationActivityInjector implements AndroidInjector {
    /**
     * Always refers to this same instance.
     */
    public final BankRegistrationActivityInjector self = this;
    /**
     * Parent component; inject() reads its factory providers for every app-wide map entry.
     */
    public final AppComponent component;
    /* Not in the build: BankRegistrationFragment.
    public BankRegistrationFragmentFactoryProvider loginInjectorFactory;
    */
    public BankInputFormFragmentFactoryProvider registrationInjectorFactory;
    public BankSelectionFragmentFactoryProvider cardInjectorFactory;
    /* Not in the build: WebPageFragment.
    public WebPageFragmentFactoryProvider deepLinkInjectorFactory;
    */

    public BankRegistrationActivityInjector(AppComponent appComponent) {
        // component is assigned before the fragment providers are created, and each provider
        // receives this injector. Each provider is made once here and reused by every map that
        // inject() builds, so all dispatchers from one activity injector share the same provider
        // objects.
        this.component = appComponent;
        /* Not in the build: BankRegistrationFragment.
        this.loginInjectorFactory = new BankRegistrationFragmentFactoryProvider(this);
        */
        this.registrationInjectorFactory = new BankInputFormFragmentFactoryProvider(this);
        this.cardInjectorFactory = new BankSelectionFragmentFactoryProvider(this);
        /* Not in the build: WebPageFragment.
        this.deepLinkInjectorFactory = new WebPageFragmentFactoryProvider(this);
        */
    }

    /**
     * Builds a new dispatcher on every call and overwrites the activity's androidInjector, so
     * injecting the same activity twice replaces the earlier dispatcher.
     */
    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for anything but a BankRegistrationActivity, before
        // any map is built.
        BankRegistrationActivity activity = (BankRegistrationActivity) instance;
        // The expected size is only a capacity hint for the builder; the map holds the twenty
        // entries put below, eighteen taken from AppComponent and two fragment providers.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(22);
        // Each key is a class and each value is the provider the dispatcher calls to get that
        // class's AndroidInjector.Factory; these eighteen are the AppComponent's own provider
        // fields.
        builder.put(HomeActivity.class, this.component.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, this.component.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, this.component.notificationFactory);
        builder.put(DeepLinkActivity.class, this.component.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, this.component.basketFactory);
        builder.put(WithdrawnActivity.class, this.component.withdrawnInjector);
        builder.put(MaintenanceModeActivity.class, this.component.maintenanceInjector);
        builder.put(WebViewActivity.class, this.component.webViewFactory);
        builder.put(ProductSearchActivity.class, this.component.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, this.component.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, this.component.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, this.component.oneTrustFactory);
        builder.put(FcmService.class, this.component.fcmFactory);
        builder.put(BankRegistrationActivity.class, this.component.bankRegistrationFactory);
        builder.put(CardListActivity.class, this.component.cardListFactory);
        builder.put(CardRegistrationActivity.class, this.component.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, this.component.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, this.component.dPayRegistrationFactory);
        /* Not in the build: BankRegistrationFragment.
        builder.put(BankRegistrationFragment.class, this.loginInjectorFactory);
        */
        builder.put(BankInputFormFragment.class, this.registrationInjectorFactory);
        // buildOrThrow, used after this entry, throws IllegalArgumentException if any class key
        // was put twice, so a duplicate key fails at injection time. The second, empty map means
        // there are no string-keyed factories, and a class absent from the first map cannot be
        // injected through the resulting dispatcher.
        builder.put(BankSelectionFragment.class, this.cardInjectorFactory);
        /* Not in the build: WebPageFragment.
        builder.put(WebPageFragment.class, this.deepLinkInjectorFactory);
        */
        activity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), com.google.common.collect.ImmutableMap.of());
    }
}
