package app.injection;

import bankinput.BankInputFormFragment;
import bankinput.BankRegistrationFragment;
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
import webpage.WebPageFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Members injector for BankRegistrationActivity. It only sets the activity's androidInjector,
 * which covers the app-wide activities and service plus four bank-flow fragments.
 */
public final class BankRegistrationActivityInjector implements AndroidInjector {
    public final BankRegistrationActivityInjector self = this;
    public final AppComponent component;
    /**
     * The field names don't match the fragments they serve. loginInjectorFactory is for
     * BankRegistrationFragment, registrationInjectorFactory for BankInputFormFragment,
     * cardInjectorFactory for BankSelectionFragment, and deepLinkInjectorFactory for
     * WebPageFragment.
     */
    public BankRegistrationFragmentFactoryProvider loginInjectorFactory;
    public BankInputFormFragmentFactoryProvider registrationInjectorFactory;
    public BankSelectionFragmentFactoryProvider cardInjectorFactory;
    public WebPageFragmentFactoryProvider deepLinkInjectorFactory;

    public BankRegistrationActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        this.loginInjectorFactory = new BankRegistrationFragmentFactoryProvider(this);
        this.registrationInjectorFactory = new BankInputFormFragmentFactoryProvider(this);
        this.cardInjectorFactory = new BankSelectionFragmentFactoryProvider(this);
        this.deepLinkInjectorFactory = new WebPageFragmentFactoryProvider(this);
    }

    /**
     * Every call builds a new map and a new DispatchingAndroidInjector, so activity instances
     * share no injector. Any argument other than a BankRegistrationActivity fails at the cast with
     * ClassCastException.
     */
    @Override
    public final void inject(Object instance) {
        BankRegistrationActivity activity = (BankRegistrationActivity) instance;
        // The 22 is the number of b(...) calls below: 18 activity and service entries plus 4
        // fragment entries. Adding or removing an entry changes this count.
        sf.t_2.a_2 builder = sf.t_2.c(22);
        // The AppComponent field names don't follow the keys (HomeActivity maps to
        // remoteConfigFactory), so check each pairing here rather than by name.
        builder.b(HomeActivity.class, this.component.remoteConfigFactory);
        builder.b(NewWebLoginActivity.class, this.component.pageCacheFactory);
        builder.b(AccountRegistrationActivity.class, this.component.notificationFactory);
        builder.b(DeepLinkActivity.class, this.component.accountFactory);
        builder.b(ForceUpdateActivity.class, this.component.basketFactory);
        builder.b(WithdrawnActivity.class, this.component.withdrawnInjector);
        builder.b(MaintenanceModeActivity.class, this.component.maintenanceInjector);
        builder.b(WebViewActivity.class, this.component.webViewInjector);
        builder.b(ProductSearchActivity.class, this.component.productSearchInjector);
        builder.b(OnboardingFlutterActivity.class, this.component.onboardingFlutterInjector);
        builder.b(CountrySwitcherFlutterActivity.class, this.component.countrySwitcherInjector);
        builder.b(OneTrustFlutterActivity.class, this.component.oneTrustInjector);
        builder.b(FcmService.class, this.component.fcmServiceInjector);
        builder.b(BankRegistrationActivity.class, this.component.bankRegistrationInjector);
        builder.b(CardListActivity.class, this.component.cardListInjector);
        builder.b(CardRegistrationActivity.class, this.component.cardRegistrationInjector);
        builder.b(OnboardingActivity.class, this.component.onboardingInjector);
        builder.b(DPayRegistrationActivity.class, this.component.dPayRegistrationInjector);
        // These four fragment keys use this injector's own providers, which were built with this
        // injector.
        builder.b(BankRegistrationFragment.class, this.loginInjectorFactory);
        builder.b(BankInputFormFragment.class, this.registrationInjectorFactory);
        builder.b(BankSelectionFragment.class, this.cardInjectorFactory);
        builder.b(WebPageFragment.class, this.deepLinkInjectorFactory);
        activity.androidInjector = new DispatchingAndroidInjector<>(builder.a(), sf.k0_2.i);
    }
}
