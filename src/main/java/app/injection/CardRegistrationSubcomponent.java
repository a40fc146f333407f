/*
 * Injects a CardRegistrationActivity by giving it a dispatching injector that finds child injector
 * factories by class. The map joins the app component's activity and service factories with two
 * providers made here, for CvvErrorDialog and CardRegistrationFragment. Each of those providers
 * receives this subcomponent. The providers are built once in the constructor and reused, while
 * the map and its injector are rebuilt on every inject call.
 */
package app.injection;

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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import com.google.common.collect.ImmutableMap;
import app.cardregistration.CardRegistrationFragment;
import app.cardregistration.CvvErrorDialog;
/* Not in the build: app.webpage.WebPageFragment, which no file holds (nor its provider).
import app.webpage.WebPageFragment;
*/

public final class CardRegistrationSubcomponent implements AndroidInjector {
    /**
     * The app-wide component; its factory fields fill the first eighteen map entries.
     */
    public final AppComponent appComponent;

    /**
     * A reference to this instance, which providers given this subcomponent can read as the parent
     * for the factories they create.
     */
    public final CardRegistrationSubcomponent selfComponent = this;

    /**
     * Registered under CvvErrorDialog.class. It is created once per subcomponent and reused by
     * every map built in inject.
     */
    public CvvErrorDialogInjectorFactoryProvider homeProvider;

    /**
     * Registered under CardRegistrationFragment.class, created once in the constructor.
     */
    public CardRegistrationFragmentFactoryProvider registrationProvider;

    /* Not in the build: WebPageFragment.
    public WebPageFragmentFactoryProvider webProvider;
    */

    public CardRegistrationSubcomponent(AppComponent appComponent) {
        // Set before the providers are built, so it is in place whenever they read this
        // subcomponent's fields.
        this.appComponent = appComponent;

        homeProvider = new CvvErrorDialogInjectorFactoryProvider(this);
        registrationProvider = new CardRegistrationFragmentFactoryProvider(this);
        /* Not in the build: WebPageFragment.
        webProvider = new WebPageFragmentFactoryProvider(this);
        */
    }

    /**
     * Each call builds a new map and a new DispatchingAndroidInjector and stores them on the
     * activity, replacing any earlier one.
     */
    @Override
    public void inject(Object instance) {

        // If the map sends any other type here, the cast throws ClassCastException.
        CardRegistrationActivity activity=(CardRegistrationActivity) instance;

        ImmutableMap.Builder mapBuilder;
        {
            // A local alias, read for each of the app-level entries below.
            final AppComponent component = this.appComponent;
            // The expected size only sets the builder's starting capacity; the map holds the
            // entries actually put, here 20.
            mapBuilder=ImmutableMap.builderWithExpectedSize(21);
            // Each key is a class and each value a provider that is asked for its factory only
            // when an instance of that class is injected. Guava's build() throws
            // IllegalArgumentException on a duplicate key, so each class may be put only once.
            mapBuilder.put(HomeActivity.class, component.remoteConfigFactory);
            mapBuilder.put(NewWebLoginActivity.class, component.pageCacheFactory);
            mapBuilder.put(AccountRegistrationActivity.class, component.notificationFactory);
            mapBuilder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactoryProvider);
            mapBuilder.put(ForceUpdateActivity.class, component.basketFactory);
            mapBuilder.put(WithdrawnActivity.class, component.withdrawnFactory);
            mapBuilder.put(MaintenanceModeActivity.class, component.maintenanceFactory);
            mapBuilder.put(WebViewActivity.class, component.webViewFactory);
            mapBuilder.put(ProductSearchActivity.class, component.productSearchFactory);
            mapBuilder.put(OnboardingFlutterActivity.class,component.onboardingFlutterFactory);
            mapBuilder.put(CountrySwitcherFlutterActivity.class,component.countrySwitcherFactory);
            mapBuilder.put(OneTrustFlutterActivity.class,component.oneTrustFactory);
            mapBuilder.put(FcmService.class,component.fcmFactory);
            mapBuilder.put(BankRegistrationActivity.class,component.bankRegistrationFactory);
            mapBuilder.put(CardListActivity.class,component.cardListFactory);
            mapBuilder.put(CardRegistrationActivity.class,component.cardRegistrationFactory);
            mapBuilder.put(OnboardingActivity.class,component.onboardingFactory);
            mapBuilder.put(DPayRegistrationActivity.class,component.dPayRegistrationFactory);

            // The two entries that point at this subcomponent's own providers rather than at the
            // app component.
            mapBuilder.put(CvvErrorDialog.class, homeProvider);
            mapBuilder.put(CardRegistrationFragment.class, registrationProvider);
            /* Not in the build: WebPageFragment.
            mapBuilder.put(WebPageFragment.class, webProvider);
            */
            // The name-keyed map is empty, so only the class keys above can resolve an injector.
            activity.androidInjector=dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                    mapBuilder.build(),
                    ImmutableMap.of());
        }
    }
}
