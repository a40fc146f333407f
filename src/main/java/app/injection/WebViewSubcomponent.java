/*
 * Builds and injects the graph for one WebViewActivity. The constructor stores the app component
 * and the activity, then creates one provider object for each hosted fragment type. inject sets
 * the activity's view-model factory, navigator and store use case, and then a
 * DispatchingAndroidInjector. Its map joins the app component's activity and service factories
 * with these providers and four providers written inline. Fragment injectors that take a navigator
 * through a buildDependencies reference get a newly built Navigator bound to this activity.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
/* Not in the build: app.message2.MessageFragment, no file holds it.
import app.message2.MessageFragment;
*/
import app.message2.MessageListFragment;
import app.navigation.Navigator;
import app.order.status2.OrderStatusFragment;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import storefilter.StoreListFilterDialog;
import app.storeselect.OfflineErrorBottomSheet;
import app.webview.WebLoginFragment;
import app.webview.WebViewFragment;
import app.webview.WebViewFragment2;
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

public final class WebViewSubcomponent implements AndroidInjector {

    public final AppComponent component;
    public final WebViewActivity activity;
    /**
     * Alias of this, set before the constructor body runs, so the providers created there receive
     * a non-null subcomponent; self::buildDependencies resolves against this same instance.
     */
    public final WebViewSubcomponent self = this;
    /**
     * Fragment providers, each created once in the constructor. createInjector reads these fields,
     * so they must be set before inject runs.
     */
    public WebViewFragmentFactoryProvider injectorFactoryHome;
    public WebLoginFragmentFactoryProvider injectorFactoryNewWebLogin;
    public MessageListFactoryProvider injectorFactoryMessageList;
    /* Not in the build: app.message2.MessageFragment, which no file holds (nor its injector).
    public MessageFactoryProvider injectorFactoryMessage;
    */
    public OrderStatusFactoryProvider injectorFactoryOrderStatus;
    public StoreListFilterFactoryProvider injectorFactoryStoreListFilter;
    public OfflineErrorFactoryProvider injectorFactoryOfflineError;
    public WebViewFlutterContainerFactoryProvider injectorFactoryFlutterContainer;

    /**
     * Creates every fragment provider up front. None of them builds an injector until the
     * dispatcher calls its get while a fragment is being injected.
     */
    public WebViewSubcomponent(AppComponent component, WebViewActivity instance) {
        this.component = component;
        this.activity = instance;
        injectorFactoryHome = new WebViewFragmentFactoryProvider(self);
        injectorFactoryNewWebLogin = new WebLoginFragmentFactoryProvider(self);
        injectorFactoryMessageList = new MessageListFactoryProvider(self);
        /* Not in the build: MessageFragment.
        injectorFactoryMessage = new MessageFactoryProvider(self);
        */
        injectorFactoryOrderStatus = new OrderStatusFactoryProvider(self);
        injectorFactoryStoreListFilter = new StoreListFilterFactoryProvider(self);
        injectorFactoryOfflineError = new OfflineErrorFactoryProvider(self);
        injectorFactoryFlutterContainer = new WebViewFlutterContainerFactoryProvider(self);
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any instance that is not a WebViewActivity.
        WebViewActivity instance2 = (WebViewActivity) instance;
        instance2.viewModelFactory = AppComponent.createViewModelFactory(component);
        // buildDependencies returns a new object per call, so the activity's navigator is a
        // different Navigator from the ones made later for fragments.
        instance2.navigator = buildDependencies();
        instance2.storeDetailUseCase = AppComponent.createBasketSummary(component);
        // Called only for its effect on the app component; nothing from it is assigned to the
        // activity.
        AppComponent.initNotificationSettings(component);
        // Set last. Fragments attached to the activity look up this injector when they inject
        // themselves, so inject must run before any hosted fragment injects itself.
        instance2.androidInjector = createInjector();
    }

    /**
     * Same argument list and order as the navigator in AccountRegistrationSubcomponent.
     * Navigator takes its parameters by position.
     */
    public final Navigator buildDependencies() {
        // Seven arguments are read from the app component's providers at each call, so each
        // navigator gets the values those providers give when it is built.
        return new Navigator(
                activity,
                AppComponent.createEndpointRequest(component),
                component.commonPreferences.get(),
                component.regionPreferences.get(),
                component.featureFlagsConfiguration.get(),
                component.paymentDataManager.get(),
                component.storeSelectionLocal.get(),
                component.remoteConfigRemote.get(),
                component.abTestPreferences.get(),
                IoSchedulerFactory.io2(),
                MainThreadSchedulerFactory.mainThread2()
        );
    }

    /**
     * The dispatcher looks up the exact runtime class of the instance being injected, so a
     * subclass does not match its parent's entry. A class missing from the map makes the
     * dispatcher's inject throw IllegalArgumentException.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // 26 only sizes the builder; 29 entries are put below, and the builder grows as needed.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(26);
        // The first 18 entries map activities and FcmService to the app component's providers, the
        // same set as AccountRegistrationSubcomponent's map.
        builder.put(HomeActivity.class, component.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, component.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, component.notificationFactory);
        builder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, component.basketFactory);
        builder.put(WithdrawnActivity.class, component.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, component.maintenanceFactory);
        builder.put(WebViewActivity.class, component.webViewFactory);
        builder.put(ProductSearchActivity.class, component.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, component.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, component.countrySwitcherFlutterFactory);
        builder.put(OneTrustFlutterActivity.class, component.oneTrustFlutterFactory);
        builder.put(FcmService.class, component.fcmFactory);
        builder.put(BankRegistrationActivity.class, component.bankRegistrationFactory);
        builder.put(CardListActivity.class, component.cardListFactory);
        builder.put(CardRegistrationActivity.class, component.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, component.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, component.dPayRegistrationFactory);
        // From here on, the entries are fragments and dialogs hosted by this activity, served by
        // providers bound to this subcomponent or to the app component.
        builder.put(WebViewFragment.class, injectorFactoryHome);
        // WebLoginFragment gets the same injector as WebViewFragment: both providers build a
        // WebViewFragmentMembersInjector over the app component and this subcomponent.
        builder.put(WebLoginFragment.class, injectorFactoryNewWebLogin);
        builder.put(MessageListFragment.class, injectorFactoryMessageList);
        /* Not in the build: MessageFragment.
        builder.put(MessageFragment.class, injectorFactoryMessage);
        */
        builder.put(OrderStatusFragment.class, injectorFactoryOrderStatus);
        // This provider and the next only forward to app-level factory providers, so their
        // injectors receive only the app component and not this subcomponent.
        builder.put(StoreListFilterDialog.class, injectorFactoryStoreListFilter);
        builder.put(OfflineErrorBottomSheet.class, injectorFactoryOfflineError);
        // Served by WebViewFlutterContainerFactoryProvider, whose factory binds the app component
        // and self::buildDependencies.
        builder.put(FlutterSingleContainerFragment.class, injectorFactoryFlutterContainer);
        // The message box's tabs and push prompt, the order status tab's list and a web page's
        // location prompt, with the injectors of Home's map and this activity's navigator.
        builder.put(app.message2.DeliverySegmentFragment.class, new DeliverySegmentInjectorFactoryProvider(component, this::buildDependencies));
        // Inline provider: each get returns a factory that ignores the dialog instance and builds
        // an ActivityFieldInjector from the app component and buildDependencies.
        builder.put(app.message2.PushNotificationDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<app.message2.PushNotificationDialog>) dialog -> new ActivityFieldInjector(component, this::buildDependencies));
        builder.put(app.order.status2.OrderStatusListFragment.class, new OrderStatusListInjectorFactoryProvider(component, this::buildDependencies));
        // Same shape as the push-dialog entry, but for PermissionFragment: a
        // PermissionFragmentInjector over the app component and buildDependencies.
        builder.put(permission.PermissionFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<permission.PermissionFragment>) dialog -> new PermissionFragmentInjector(component, this::buildDependencies));
        // buildOrThrow throws IllegalArgumentException if a class is put twice, so adding an entry
        // for a class already listed fails at inject time.
        com.google.common.collect.ImmutableMap injectors = builder.buildOrThrow();
        com.google.common.collect.ImmutableMap empty = com.google.common.collect.ImmutableMap.of();
        // The empty second map means no injector is found by string key; every lookup goes through
        // the class-keyed map above.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, empty);
    }

    /** The injector factory of WebViewFragment in this activity: WebViewFragmentMembersInjector. */
    public static final class WebViewFragmentFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public WebViewFragmentFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // This provider and WebLoginFragmentFactoryProvider pass the subcomponent itself,
            // whereas the message-list and order-status providers pass a buildDependencies method
            // reference.
            return (AndroidInjector.Factory<WebViewFragment2>) instance -> new WebViewFragmentMembersInjector(subcomponent.component, subcomponent);
        }
    }

    /** The injector factory of WebLoginFragment in this activity: the same fields as WebViewFragment. */
    public static final class WebLoginFragmentFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public WebLoginFragmentFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // Same body as WebViewFragmentFactoryProvider.get; the factory is typed for
            // WebViewFragment2 and ignores the instance it is given.
            return (AndroidInjector.Factory<WebViewFragment2>) instance -> new WebViewFragmentMembersInjector(subcomponent.component, subcomponent);
        }
    }

    /** The injector factory of MessageListFragment (the message box) in this activity. */
    public static final class MessageListFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public MessageListFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // The factory ignores the fragment and passes buildDependencies as a method reference,
            // so any navigator obtained through it is built for this activity.
            return (AndroidInjector.Factory<MessageListFragment>) instance -> new CheckoutMembersInjector2(subcomponent.component, subcomponent::buildDependencies);
        }
    }

    /** The injector factory of OrderStatusFragment (the order status) in this activity. */
    public static final class OrderStatusFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public OrderStatusFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // Builds a HomeInjector from the app component and the buildDependencies reference;
            // the fragment instance is not used.
            return (AndroidInjector.Factory<OrderStatusFragment>) instance -> new HomeInjector(subcomponent.component, subcomponent::buildDependencies);
        }
    }

    /** The injector factory of StoreListFilterDialog (the store list's filter sheet) in this activity. */
    public static final class StoreListFilterFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public StoreListFilterFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // Creates a new StoreListFilterInjectorFactoryProvider on each call and returns its
            // get result, so this class only adapts the app-level provider to this map.
            return new StoreListFilterInjectorFactoryProvider(subcomponent.component).get();
        }
    }

    /** The injector factory of OfflineErrorBottomSheet (the offline sheet) in this activity. */
    public static final class OfflineErrorFactoryProvider implements javax.inject.Provider<Object> {
        public final WebViewSubcomponent subcomponent;

        public OfflineErrorFactoryProvider(WebViewSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // Same adapter pattern as StoreListFilterFactoryProvider, over
            // OfflineErrorInjectorFactoryProvider and the app component alone.
            return new OfflineErrorInjectorFactoryProvider(subcomponent.component).get();
        }
    }
}
