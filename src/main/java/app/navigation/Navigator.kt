/*
 * Sends each navigation request of one activity to the right kind of screen: a Flutter route in a
 * FlutterSingleContainerFragment, a native fragment pushed on the FragNavController, another
 * activity, or a system intent. Most open methods build a parameter map, turn it into a route with
 * withQueryParams and pass it to navigateToRoute. navigateToRoute reuses the Flutter container on
 * top, or pushes a new one; from a DeepLinkActivity it hands the route to Home instead. Web pages
 * go through openFlutterOrNativeWebView, which reads a debug flag or the remote config to choose
 * the Flutter web view, so they may open after the call returns. The controller is fetched again
 * on every call through getNavController, and pushes are skipped when it is null.
 */
package app.navigation

import app.account2.AccountSettingFragment
import android.app.Activity
import android.content.Intent
import android.net.MailTo
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import app.bridge.withQueryParams
import app.filter.section.CategoryNode
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.ext.startActivityIfAvailable
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.dorritor.kr.catalogue.R
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import app.config.DeepLinkRouter
import app.config.FeatureFlagsConfiguration as FeatureFlags
import app.config.ListingFilterParams
import app.config.MainTab
import app.config.UrlBuilder
import app.config.UsConfig
import dialog.showDialog
import feature.CountrySwitcherTransitionFrom
import feature.FeatureType
import app.flutter2.FlutterSingleContainerFragment
import app.flutter2.OpenFlutterRouteAction
import app.flutter3.FlutterNavigationFragment
import app.injection.NavigationHost
import java.util.Locale
import app.payment.PaymentDataManager
import permission.PermissionFragment
import app.prefs.AbTestPreferences
import app.prefs.CommonPreferences
import app.prefs.SessionStore
import app.product.model.ProductStyleType
import app.productlist2.SearchViewModel as ProductFilter
import app.productlist2.ProductTabList
import app.productlist.ProductListTabFragment
import app.remoteconfig.RemoteConfigDefaults as AppRemoteConfigDataStoreRemote
import app.productfilter.SearchSuggestType
import app.settings2.AppSettingFragment
import app.settings2.ShoppingPreferenceSettingFragment
import storage.StorageMode
import app.storeselect.StoreSelectionFragment
import storeselection.StoreSelectionRepository as StoreSelectionLocal
import storeselection.StoreSelectionKey as StoreSelectionScenario
import bridgemodel.PermissionType
import web.WebLoginBrowserFragment
import app.webview.WebViewFragment
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Scheduler as IoScheduler

/**
 * Central navigation dispatcher for native screens, web views and Flutter routes.
 */
class Navigator(
    activity: FragmentActivity,
    private val urls: UrlBuilder,
    val commonPreferences: CommonPreferences,
    private val regionPreferences: SessionStore,
    val featureFlagsConfiguration: FeatureFlags,
    internal val paymentDataManager: PaymentDataManager,
    private val storeSelectionLocal: StoreSelectionLocal,
    private val remoteConfigRemote: AppRemoteConfigDataStoreRemote,
    private val abTestPreferences: AbTestPreferences,
    subscribeOnScheduler: IoScheduler,
    private val observeOnScheduler: Scheduler,
) {
    /**
     * Kept as a plain Activity. Each call that needs more checks the concrete type here
     * (DeepLinkActivity, HomeActivity, NavigationHost, FragmentActivity), so one Navigator serves
     * any host. Every intent and string resource in this class is built from it.
     */
    val activity: Activity = activity
    /**
     * The remote-config fetch in openFlutterOrNativeWebView subscribes on this scheduler. Its
     * result, and so the web view navigation itself, is delivered on observeOnScheduler.
     */
    private val subscribeOnScheduler: Scheduler = subscribeOnScheduler

    /** The web URL settings (endpoint and region) that screens build page URLs from. */
    val urlSettings: UrlBuilder
        get() = urls

    /**
     * Opens the product list route for the given target key.
     */
    internal fun openProductsByTarget(
        targetKey: String,
        genderKey: String? = null,
        genderName: String? = null,
        genderId: Int? = null,
        classId: Int? = null,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        presetAggregations: ListingFilterParams? = null,
    ) {
        // filterValues below drops null arguments, but fromPersonalization (false) and sort (the
        // preset's sort, or 0) are always sent, and genderName goes under the key title. For
        // example, targetKey "men" with nothing else gives only targetKey,
        // fromPersonalization=false and sort=0.
        val params = mapOf(
            "targetKey" to targetKey,
            "genderKey" to genderKey,
            "title" to genderName,
            "fromPersonalization" to false,
            "genderId" to genderId,
            "classId" to classId,
            "categoryId" to categoryId,
            "subCategoryId" to subCategoryId,
            "colorCodes" to presetAggregations?.colorCodes,
            "sizeCodes" to presetAggregations?.sizeCodes,
            "flagCodes" to presetAggregations?.flagCodes,
            "priceRanges" to presetAggregations?.priceRanges,
            "sort" to (presetAggregations?.sort ?: 0),
        )
        val route = withQueryParams(FeatureType.PRODUCT_LIST.route, params.filterValues { it != null })
        navigateToRoute(path = route)
    }

    /**
     * Builds the PDP route from the product codes plus the saved store selection and pushes it
     * with safePush, so it still opens after the fragment state has been saved (see
     * pushFragmentSafely). A missing changedMethod is sent as "-1" and a missing length as "0.0".
     * The map is not filtered, so null codes reach withQueryParams as they are.
     */
    internal fun openPdp(
        productId: String,
        colorDisplayCode: String?,
        sizeDisplayCode: String?,
        lengthDisplayCode: String?,
        eventId: String?,
        priceGroupSeq: String?,
        changedMethod: String? = null,
        length: String? = null,
    ) {
        // Products opened from a recommendation are tracked with their own event id
        val eventIdStr = if (eventId == "ProductRecommendation") EVENT_ID_PRODUCT_RECO else EVENT_ID_PRODUCT

        // Read on every call, so a store picked since the last PDP was opened is used.
        val localStorageDetails = storeSelectionLocal.loadStoreSelection()

        // eventId "ProductRecommendation" becomes "product_r"; any other value, null included,
        // becomes "product". When no selection type is saved, type is the text "null", because
        // toString() is called on a null value; updateTime stays null.
        val params = mapOf(
            "productId" to productId,
            "priceGroupSeq" to priceGroupSeq,
            "colorDisplayCode" to colorDisplayCode,
            "sizeDisplayCode" to sizeDisplayCode,
            "lengthDisplayCode" to lengthDisplayCode,
            "alterationMethod" to (changedMethod ?: "-1"),
            "alterationLength" to (length ?: "0.0"),
            "eventId" to eventIdStr,
            "g1ImsStoreId6" to localStorageDetails.g1ImsStoreId6,
            "storeName" to localStorageDetails.storeDisplayName,
            "type" to localStorageDetails.storeSelectionType?.rawValue.toString(),
            "updateTime" to localStorageDetails.lastUpdatedTime?.toString(),
        )
        val route = withQueryParams(FeatureType.PDP.route, params)
        navigateToRoute(path = route, safePush = true)
    }

    /**
     * A shorthand for openPdp in which every code is optional and no alteration is given, so the
     * alteration fields take openPdp's "-1" and "0.0".
     */
    internal fun openPdpSimple(
        productId: String,
        colorDisplayCode: String? = null,
        sizeDisplayCode: String? = null,
        lengthDisplayCode: String? = null,
        eventId: String? = null,
        priceGroupSeq: String? = null,
    ) = openPdp(
        productId = productId,
        colorDisplayCode = colorDisplayCode,
        sizeDisplayCode = sizeDisplayCode,
        lengthDisplayCode = lengthDisplayCode,
        eventId = eventId,
        priceGroupSeq = priceGroupSeq,
    )

    /**
     * Opens a class's product list as native tabs, one tab per entry of nextCategories, with
     * selectedKey passed as the preselected tab id. It switches to the Flutter product list only
     * when both keys are missing.
     */
    internal fun openCategoryResults(
        genderId: Int,
        classId: Int,
        searchKind: SearchSuggestType,
        selectedKey: Int?,
        className: String,
        genderKey: String?,
        classKey: String?,
        nextCategories: List<CategoryNode>,
    ) {
        // The fragment and its arguments are built before the key check below. They are dropped
        // unused when that check routes to Flutter instead.
        val fragment = ProductListTabFragment()
        val arguments = Bundle(2).apply {
            // Each node's id serves as both the tab id and the categoryId. The gender and class
            // ids and keys are the same for every tab.
            val entries = nextCategories.map {
                ProductTabList.Item(
                    id = it.id,
                    tabName = it.name,
                    genderId = genderId,
                    classId = classId,
                    categoryId = it.id,
                    targetKey = null,
                    genderKey = genderKey,
                    classKey = classKey,
                    categoryKey = it.key,
                )
            }
            val productTabList = ProductTabList(
                title = className,
                items = ArrayList(entries),
                selectedId = selectedKey,
            )
            putSerializable("productTabList", productTabList)
            putSerializable("search_kind", searchKind)
        }
        fragment.arguments = arguments
        // The Flutter product list is used only when both genderKey and classKey are null or
        // empty; those empty keys are passed on with fromPersonalizationStore=false. If either key
        // is present, the native tab fragment is pushed.
        if (genderKey.isNullOrEmpty() && classKey.isNullOrEmpty()) {
            return navigateToRoute(
                path = withQueryParams(
                    FeatureType.PRODUCT_LIST.route,
                    mapOf(
                        "genderKey" to genderKey,
                        "classKey" to classKey,
                        "fromPersonalizationStore" to false,
                    ),
                ),
            )
        }
        // Nothing is pushed when no controller is available.
        getNavController()?.let { it.pushFragment(fragment, it.defaultTransactionOptions) }
    }

    /**
     * A modal web page with checkLogin false and a title from resources. Its URL comes from the
     * feature flags configuration.
     */
    internal fun openPurchaseHistory() {
        openWebView(
            url = featureFlagsConfiguration.getPurchaseHistoryUrl(),
            title = activity.getString(R.string.text_purchase_history),
            isModal = true,
            checkLogin = false,
        )
    }

    /**
     * The same schemes value is sent as both schemes and targetScheme. filterValues drops every
     * null entry, including the fixed null storeId and title, so those keys never appear, while
     * fromPdp=false always does.
     */
    fun openRecommendationList(
        schemes: String?,
        url: String?,
        eventId: String?,
        itemIds: String?,
        gender: String? = null,
    ) {
        val route = withQueryParams(
            FeatureType.RECOMMENDATION_LIST.route,
            mapOf(
                "schemes" to schemes,
                "targetScheme" to schemes,
                "url" to url,
                "eventId" to eventId,
                "itemIds" to itemIds,
                "gender" to gender,
                "storeId" to null,
                "title" to null,
                "fromPdp" to false,
            ).filterValues { it != null },
        )
        navigateToRoute(route)
    }

    fun openProductSearchResults(
        presetAggregations: ProductFilter.PresetAggregations?,
        isFromSearchScreen: Boolean = false,
        gAEventActionSE1: String? = null,
    ) {
        // With preset filters this opens the Flutter product list for that query; with none it
        // opens the search screen with its bar focused.
        val route = presetAggregations?.let {
            // The filter's ids shift one level in the route: categoryId is sent as classId,
            // subCategoryId as categoryId, and additionalSubCategoryId as subCategoryId.
            // isFromSearch goes as the text "true" or "false", sort falls back to 0, and other
            // nulls are dropped.
            val params = mapOf(
                "q" to it.query,
                "colorCodes" to it.colorCodes,
                "sizeCodes" to it.sizeCodes,
                "flagCodes" to it.flagCodes,
                "priceRanges" to it.priceRanges,
                "sort" to (it.sort ?: 0),
                "genderId" to it.genderId,
                "classId" to it.categoryId,
                "categoryId" to it.subCategoryId,
                "subCategoryId" to it.additionalSubCategoryId,
                "inventoryCondition" to it.inventoryCondition,
                "isFromSearch" to isFromSearchScreen.toString(),
                "gaEventActionSE1" to gAEventActionSE1,
            )
            withQueryParams(FeatureType.PRODUCT_LIST.route, params.filterValues { it != null })
        } ?: withQueryParams(FeatureType.PRODUCT_SEARCH.route, mapOf("isSearchBarFocused" to true))
        navigateToRoute(route)
    }

    fun openShoppingPreferenceSetting() {
        // Only a UsConfig configuration opens this native screen. Every other configuration goes
        // to Home instead.
        if (featureFlagsConfiguration is UsConfig) {
            getNavController()?.let { it.pushFragment(ShoppingPreferenceSettingFragment(), it.defaultTransactionOptions) }
        } else {
            openHome()
        }
    }

    fun openStyling(
        styleIds: List<String>,
        type: ProductStyleType,
    ) {
        // styleIds are joined with commas: ["a1", "b2"] gives "a1,b2", and an empty list gives an
        // empty string. offset always starts at 0.
        val params = mapOf(
            "styleIds" to styleIds.joinToString(","),
            "type" to type.value,
            "offset" to 0,
        )
        val route = withQueryParams(FeatureType.STYLING.route, params)
        navigateToRoute(path = route)
    }

    /**
     * Opens the system details page for this app's own package URI. It is started without an
     * availability check, unlike the dialer and browser methods.
     */
    internal fun openAppSettings() {
        val packageName = activity.packageName
        val uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        activity.startActivity(intent)
    }

    /**
     * Returns at once when the activity is finishing. A URL whose scheme is exactly http is only
     * logged, never opened. Other URLs open in the Flutter web view or, as the fallback, in
     * WebViewActivity.
     */
    internal fun openUrl(
        url: String,
        title: String = "",
        isModal: Boolean = false,
    ) {
        if (activity.isFinishing) return
        val uri = url.toUri()
        if (uri.scheme == "http") {
            timber.log.Timber.w("Ignore http url: $url")
        } else {
            // The fallback, openWebViewActivity, calls openFlutterOrNativeWebView again. So with
            // Flutter off, the choice is made a second time before the activity starts.
            openFlutterOrNativeWebView(url) {
                openWebViewActivity(
                    uri = uri,
                    title = title,
                    isFromIq = false,
                    guestId = "",
                    orderNo = "",
                )
            }
        }
    }

    /**
     * Like openUrl, but the native fallback is a WebLoginBrowserFragment pushed on the stack,
     * carrying title, isModal and checkLogin. A null url passes the http check, since its scheme
     * is null, and reaches openFlutterOrNativeWebView as an empty string.
     */
    internal fun openWebView(
        url: String?,
        title: String = "",
        isModal: Boolean = false,
        checkLogin: Boolean? = false,
    ) {
        val uri = url?.toUri()
        if (uri?.scheme == "http") {
            timber.log.Timber.w("Ignore http url: $url")
        } else {
            // Created before the choice is made, and used only if the native fallback runs.
            val fragment = WebLoginBrowserFragment.Factory.create(url, title, false, isModal, checkLogin, false)
            openFlutterOrNativeWebView(url ?: "") {
                getNavController()?.let { it.pushFragment(fragment, it.defaultTransactionOptions) }
            }
        }
    }

    /** Opens the web page at path (a CMS destination's URL) in the in-app web view, titled pageName. */
    fun openWebPage(path: String, pageName: String = "") = openWebView(path, pageName)

    /** Opens [uri] in the in-app web view, as [openWebView] does for a URL string. */
    internal fun openWebView(
        uri: Uri,
        title: String = "",
        isModal: Boolean = false,
    ) = openWebView(uri.toString(), title, isModal)

    /**
     * Shows the location dialog of [screenCategory]; [acceptAction] runs when the user accepts it
     * (turns GPS on, or answers the location request), and for a location request on a denial too.
     */
    fun showLocationDialog(screenCategory: app.dialog.ScreenCategory, acceptAction: () -> Unit) {
        showPermissionDialog(screenCategory.permissionType, object : PermissionFragment.Listener {
            // Dismissing the dialog without an answer runs nothing.
            override fun onDismiss() {}
            override fun onAccepted() = acceptAction()
            override fun onDenied() { if (screenCategory != app.dialog.ScreenCategory.LOCATION_GPS_OFF) acceptAction() }
        })
    }

    /**
     * Opens the IQ chat window's link (FlutterNavigationFragment) in the web view screen, marked as
     * coming from IQ.
     */
    fun openLink(url: String) {
        openWebViewActivity(url.toUri(), isFromIq = true)
    }

    /**
     * The intent and its extras are built first. openFlutterOrNativeWebView then either opens the
     * URL as a Flutter web view route, leaving out the title, IQ flag, guest id and order number,
     * or starts WebViewActivity with all of them.
     */
    internal fun openWebViewActivity(
        uri: Uri,
        title: String = "",
        isFromIq: Boolean = false,
        guestId: String = "",
        orderNo: String = "",
    ) {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("key_request_url", uri.toString())
            putExtra("key_web_view_title", title)
            putExtra("key_is_from_iq", isFromIq)
            putExtra("key_guest_id", guestId)
            putExtra("key_order_no", orderNo)
        }
        openFlutterOrNativeWebView(uri.toString()) {
            activity.startActivity(intent)
        }
    }

    /**
     * genderName and className are sent as the genderKey and classKey values. Unlike
     * openProductsByTarget, the map is not filtered, so null arguments reach withQueryParams and
     * it decides how they are written. sort defaults to 0.
     */
    internal fun openProductListByGender(
        genderName: String,
        className: String,
        categoryKey: String? = null,
        genderId: Int? = null,
        classId: Int? = null,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        presetAggregations: ListingFilterParams? = null,
    ) {
        val getArguments = mapOf(
            "genderKey" to genderName,
            "classKey" to className,
            "categoryKey" to categoryKey,
            "fromPersonalization" to false,
            "genderId" to genderId,
            "classId" to classId,
            "categoryId" to categoryId,
            "subCategoryId" to subCategoryId,
            "colorCodes" to presetAggregations?.colorCodes,
            "sizeCodes" to presetAggregations?.sizeCodes,
            "flagCodes" to presetAggregations?.flagCodes,
            "priceRange" to presetAggregations?.priceRanges,
            "sort" to (presetAggregations?.sort ?: 0),
        )
        val route = withQueryParams(FeatureType.PRODUCT_LIST.route, getArguments)
        navigateToRoute(path = route)
    }

    /**
     * The same as openProductListByGender with one more level: subcategoryName is sent as
     * subCategoryKey. The preset filters are required here, so their codes always come from
     * presetAggregation.
     */
    fun openProductListBySubcategory(
        genderName: String,
        className: String,
        categoryKey: String?,
        subcategoryName: String,
        genderId: Int?,
        classId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        presetAggregation: ListingFilterParams,
    ) {
        val getArguments = mapOf(
            "genderKey" to genderName,
            "classKey" to className,
            "categoryKey" to categoryKey,
            "subCategoryKey" to subcategoryName,
            "fromPersonalization" to false,
            "genderId" to genderId,
            "classId" to classId,
            "categoryId" to categoryId,
            "subCategoryId" to subCategoryId,
            "colorCodes" to presetAggregation.colorCodes,
            "sizeCodes" to presetAggregation.sizeCodes,
            "flagCodes" to presetAggregation.flagCodes,
            "priceRange" to presetAggregation.priceRanges,
            "sort" to (presetAggregation.sort ?: 0),
        )
        val route = withQueryParams(FeatureType.PRODUCT_LIST.route, getArguments)
        navigateToRoute(path = route)
    }

    internal fun openCouponList(
        tabKey: String? = null,
        resourceType: StorageMode? = null,
    ) {
        // EC maps to "ec" and STORE to "store", lowercased with the default locale. A null or any
        // other mode gives an empty section, and a missing tabKey gives an empty id, so both keys
        // are always sent.
        val resourceTypeKey = when (resourceType) {
            StorageMode.EC -> "EC".lowercase(Locale.getDefault())
            StorageMode.STORE -> "STORE".lowercase(Locale.getDefault())
            else -> ""
        }

        val route = withQueryParams(
            FeatureType.COUPON_LIST.route,
            mapOf(
                "id" to (tabKey ?: ""),
                "section" to resourceTypeKey,
            ),
        )
        navigateToRoute(path = route)
    }

    /**
     * The single entry point for Flutter routes. From a DeepLinkActivity the route goes to
     * HomeActivity as redirectUri, and safePush and popUntilRoute play no part. Otherwise the
     * route runs in the FlutterSingleContainerFragment on top, or a new container is pushed with
     * the route as arg_path.
     */
    internal fun navigateToRoute(
        path: String,
        safePush: Boolean = false,
        popUntilRoute: String? = null,
    ) {
        if (activity is DeepLinkActivity) {
            openHome(redirectUri = path)
        } else {
            val arguments = Bundle()
            arguments.putString("arg_path", path)
            val navController = getNavController()
            when (val currentFragment = navController?.currentFrag) {
                is FlutterSingleContainerFragment -> {
                    // Run the route change now if resumed, otherwise keep it until the fragment resumes
                    currentFragment.pendingAction = null
                    // The pending action is cleared first, so when several routes arrive while the
                    // fragment is not resumed, only the last one runs on resume. A missing
                    // popUntilRoute is passed as an empty string.
                    val action = OpenFlutterRouteAction(currentFragment, path, popUntilRoute.orEmpty())
                    if (currentFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        action.invoke()
                    } else {
                        currentFragment.pendingAction = action
                    }
                }
                else -> {
                    // Reached when the top fragment is not a Flutter container, for example a
                    // native screen, or when there is no current fragment.
                    val fragment = FlutterSingleContainerFragment.Factory.newInstance(arguments)
                    // safePush goes through pushFragmentSafely, which allows state loss once state
                    // is saved. The plain push uses the controller's default options as they are.
                    if (safePush) {
                        getNavController()?.pushFragmentSafely(fragment)
                    } else {
                        getNavController()?.let { it.pushFragment(fragment, it.defaultTransactionOptions) }
                    }
                }
            }
        }
    }

    /**
     * Starts [HomeActivity] and finishes the current activity when it is a [DeepLinkActivity].
     */
    internal fun openHome(
        tab: MainTab? = null,
        isFromOnboarding: Boolean = false,
        showQualtricsInSurvey: Boolean = false,
        redirectUri: String? = null,
    ) {
        val context = activity
        val intent = Intent(context, HomeActivity::class.java)
        // Clear-top with single-top brings back an existing HomeActivity instead of stacking a new
        // one. Coming from onboarding, these flags are replaced, not added to: the activity starts
        // in a new task that clears the old one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (isFromOnboarding) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("fromOnboarding", true)
        }
        if (tab != null) {
            intent.putExtra("bottomNavigationPosition", tab.index)
        }
        if (showQualtricsInSurvey) {
            intent.putExtra("showQualtrics", true)
        }
        // Only a non-empty redirectUri is added. This is how navigateToRoute forwards a route from
        // a deep link to Home.
        if (redirectUri.isNotNullOrEmpty()) {
            intent.putExtra("redirectUri", redirectUri)
        }
        // Only a DeepLinkActivity is finished afterwards; for any other host, what stays in the
        // task depends on the intent flags.
        context.startActivity(intent)
        (context as? DeepLinkActivity)?.finish()
    }

    /**
     * Starts a fresh [HomeActivity] in place of the whole task (the home tabs built again), on
     * [tab] when one is given.
     */
    fun reloadHome(tab: MainTab?) {
        val context = activity
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (tab != null) {
            intent.putExtra("bottomNavigationPosition", tab.index)
        }
        context.startActivity(intent)
    }

    /**
     * Opens a screen that must come before Home; onboarding replaces the whole task.
     */
    fun openScreen(destination: feature.StartDestination) {
        when (destination) {
            feature.StartDestination.ONBOARDING -> activity.startActivity(
                Intent(activity, com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /**
     * Launches the web login screen through the given launcher.
     */
    internal fun openLoginForResult(
        resultLauncher: ActivityResultLauncher<Intent>,
        isRetry: Boolean = false,
    ) {
        // isRetry is passed on, and the from-web-login flag is always false. The result comes back
        // through resultLauncher's registered callback.
        resultLauncher.launch(NewWebLoginActivity.Factory.createIntent(activity, isRetry, false))
    }

    fun openNotificationSettings(tabMembershipNotOpened: Boolean) {
        // Only HomeActivity has tabs to switch. Any other host opens the notification settings
        // route directly.
        when (activity) {
            is HomeActivity -> {
                val currentFragment = getNavController()?.currentFrag
                // The membership tab is selected unless it already is, the settings screen is
                // current or the caller passes tabMembershipNotOpened; the route opens once that
                // tab is shown, so it reaches the membership container.
                if (currentFragment !is AppSettingFragment && !tabMembershipNotOpened &&
                    activity.globalNavigationViewModel.selectedTab.get() != MainTab.MEMBERSHIP) {
                    activity.tabSelectionHandler().pendingCallback = app.home3.TabSelectedCallback(MainTab.MEMBERSHIP.index, activity) {
                        navigateToRoute(FeatureType.NOTIFICATION_SETTINGS.route)
                    }
                    // The callback is stored before the tab is selected, so it is already in place
                    // when the selection happens.
                    activity.selectTab(MainTab.MEMBERSHIP)
                } else navigateToRoute(FeatureType.NOTIFICATION_SETTINGS.route)
            }
            else -> navigateToRoute(FeatureType.NOTIFICATION_SETTINGS.route)
        }
    }

    /**
     * A modal web page for order history; checkLogin keeps openWebView's default of false.
     */
    fun openOrderHistory() {
        openWebView(
            url = featureFlagsConfiguration.orderHistoryUrl,
            title = activity.getString(R.string.text_orderhistory_title),
            isModal = true,
        )
    }

    /**
     * Shows PermissionFragment as a dialog for type. It uses the current fragment's child fragment
     * manager when that fragment is added, so the dialog belongs to the visible screen; otherwise
     * it uses the controller's fragment manager. With no controller, nothing is shown and listener
     * is never called.
     */
    fun showPermissionDialog(
        type: PermissionType,
        listener: PermissionFragment.Listener,
    ) {
        getNavController()?.let { navController ->
            val currentFragment = navController.currentFrag
            val lastFragmentManager = if (currentFragment != null &&
                currentFragment.isAdded
            ) {
                currentFragment.childFragmentManager
            } else {
                navController.fragmentManager
            }
            lastFragmentManager?.let {
                val fragment = PermissionFragment()
                val bundle = Bundle().apply {
                    putSerializable("permission_type", type)
                    putString("display_type", "display_type_dialog")
                    putBoolean("has_back_button", false)
                }
                fragment.arguments = bundle
                fragment.show(it, "")
                // Set after show(). DialogFragment.show only commits a transaction and does not
                // run it at once, so the listener is in place before the dialog's callbacks run.
                fragment.listener = listener
            }
        }
    }

    /**
     * selectedGender is always sent empty, and storeId is passed as given.
     */
    fun openPersonalizedStore(storeId: String) {
        val params = mapOf(
            "storeId" to storeId,
            "selectedGender" to "",
        )
        val route = withQueryParams(FeatureType.PERSONALIZED_STORE.route, params)
        navigateToRoute(path = route)
    }

    /** Opens the detail page of the saved selected store; with no saved store it opens nothing. */
    fun openStoreDetail() = openStoreDetail(storeSelectionLocal.loadStoreSelection().storeId.ifEmpty { null })

    /**
     * A null storeId opens nothing. Otherwise the store's detail URL from the URL builder goes
     * through openUrl, so the http check and the Flutter-or-native choice apply to it.
     */
    fun openStoreDetail(storeId: String?) {
        storeId?.let {
            val url = urls.getDetailUrl(storeId)
            timber.log.Timber.d("openStoreDetail $url")
            openUrl(url, isModal = true)
        }
    }

    /**
     * Goes through openUrl, so the store search page opens in the Flutter web view or in
     * WebViewActivity, titled from resources.
     */
    fun openStoreSearch() = openUrl(
        featureFlagsConfiguration.getStoreSearchUrl(),
        title = activity.getString(R.string.text_storesearch),
    )

    /**
     * Pushes the native store selection screen with no product attached. The product fields are
     * null, the request code is a fixed string, and key chooses the scenario (O2O unless one is
     * given).
     */
    fun openStoreSelection(
        key: StoreSelectionScenario = StoreSelectionScenario.O2O,
    ) {
        timber.log.Timber.d("openStoreSelectionForResult : null")
        val bundle = Bundle().apply {
            putString("product_id", null)
            putString("product_name", null)
            putString("l2id", null)
            putString("product_selected_skuCode", null)
            putString("priceGroupSequence", null)
            putString("request_code", "store_selection_request_code")
            putParcelable("scenario", key)
        }
        getNavController()?.let {
            it.pushFragment(
                StoreSelectionFragment().apply {
                    arguments = bundle
                },
                it.defaultTransactionOptions,
            )
        }
    }

    /**
     * Starts WithdrawnActivity on top of the current activity without any flags.
     */
    fun openWithdrawn() {
        timber.log.Timber.tag("flutter-android")
        timber.log.Timber.d("openWithdrawn: kr KR")
        regionPreferences.getRegionHistory()
        val intent = Intent(activity, WithdrawnActivity::class.java)
        activity.startActivity(intent)
    }

    /** The controller of the current host, as the action classes read it. */
    val navController: FragNavController?
        @JvmName("navController") get() = getNavController()

    /**
     * Asks the host for its controller on each call instead of caching it. Returns null when the
     * activity is not a NavigationHost or when the current fragment's manager is already
     * destroyed, so pushes are skipped during teardown. An exception from the host is recorded,
     * with the activity class name, and then rethrown unchanged.
     */
    fun getNavController(): FragNavController? =
        (activity as? NavigationHost)?.run {
            try {
                // A null current fragment does not count as destroyed, so the controller is still
                // returned in that case.
                if (getFragNavController()?.currentFrag?.fragmentManager?.isDestroyed == true) {
                    null
                } else {
                    getFragNavController()
                }
            } catch (e: Exception) {
                val exception = IllegalStateException("activity class is ${activity::class.java.simpleName}, ", e)
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
                throw e
            }
        }

    /**
     * Pushes AccountSettingFragment as an ordinary stack entry with the default options;
     * showLogout and showLogin are passed in as its arguments.
     */
    fun openAccountDialog(
        showLogout: Boolean,
        showLogin: Boolean,
    ) {
        getNavController()?.let { navController ->
            val fragment = AccountSettingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("showLogout", showLogout)
                    putBoolean("showLogin", showLogin)
                }
            }
            navController.pushFragment(fragment, navController.defaultTransactionOptions)
        }
    }

    /**
     * NEW_TASK is added, and the package extra points the settings screen at this app's own
     * notification page.
     */
    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
        activity.startActivity(intent)
    }

    /**
     * All five values are required strings and are sent unfiltered.
     */
    fun openBopus(
        membershipBarcodeString: String,
        orderNumber: String,
        pickupDueDate: String,
        pickupStoreName: String,
        quantity: String,
    ) {
        val params = mapOf(
            "membershipBarcodeString" to membershipBarcodeString,
            "orderNumber" to orderNumber,
            "pickupDueDate" to pickupDueDate,
            "pickupStoreName" to pickupStoreName,
            "quantity" to quantity,
        )

        navigateToRoute(withQueryParams(FeatureType.BOPUS.route, params))
    }

    /**
     * The cart page URL comes from the URL builder and is shown modally through openWebView.
     */
    fun openCart() {
        openWebView(
            url = urls.getCartUrl(),
            title = activity.getString(R.string.text_cart),
            isModal = true,
        )
    }

    /**
     * The intent is tied to the single browser package set below, so no other browser takes it.
     * The Boolean returned is what startActivityIfAvailable reports.
     */
    fun openInChrome(webUri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, webUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }
        return activity.startActivityIfAvailable(intent)
    }

    /**
     * from is always sent, lowercased with Kotlin's locale-independent lowercase(). Except when
     * coming from onboarding, the call adds the comma-joined region history (["a", "b"] gives
     * "a,b"), the current country code and the current language. A missing language is sent as an
     * empty string.
     */
    fun openCountrySwitcher(from: CountrySwitcherTransitionFrom) {
        val params = mutableMapOf<String, Any>(
            "from" to from.name.lowercase(),
        )
        if (from != CountrySwitcherTransitionFrom.ONBOARDING) {
            val regionPreferences = regionPreferences
            val history = regionPreferences.getRegionHistory().joinToString(separator = ",")
            params.putAll(
                mapOf(
                    "history" to history,
                    "currentCountry" to regionPreferences.resolveLanguage().code,
                    "currentLanguage" to regionPreferences.getLanguage().orEmpty(),
                ),
            )
        }

        val route = withQueryParams(FeatureType.COUNTRY_SWITCHER.route, params)
        val intent = Intent(activity, CountrySwitcherFlutterActivity::class.java).apply {
            // Coming from withdrawal, the switcher starts a new task and clears the old one; in
            // every other case it opens on top.
            if (from == CountrySwitcherTransitionFrom.WITHDRAW) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // The route is passed as arg_path, the same key navigateToRoute gives a Flutter
            // container.
            putExtra("arg_path", route)
            putExtra("arg_transition_from", from.name)
        }
        activity.startActivity(intent)
    }

    /**
     * Opens the dialer for a phone number URI.
     */
    fun openDialer(uri: Uri) {
        // ACTION_DIAL only shows the number in the dialer, so no call is placed and no call
        // permission is needed.
        timber.log.Timber.i("openDialer: $uri")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        activity.startActivityIfAvailable(intent)
    }

    /**
     * Any app that handles ACTION_VIEW for this uri may open it; the return value works as in
     * openInChrome.
     */
    fun openInBrowser(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return activity.startActivityIfAvailable(intent)
    }

    /**
     * Chooses between the Flutter web view route and openFallback. A debug flag in
     * abTestPreferences forces Flutter at once and synchronously. Otherwise the remote config is
     * fetched on subscribeOnScheduler and the choice runs on observeOnScheduler, after this method
     * has returned. A failed fetch opens the fallback.
     */
    private fun openFlutterOrNativeWebView(
        url: String,
        openFallback: () -> Unit,
    ) {
        // The Flutter path always sends the URL as the url query of the web view route, through
        // navigateToRoute.
        val openNext: (isFlutterWebViewEnabled: Boolean) -> Unit = { isFlutterWebViewEnabled ->
            timber.log.Timber.d("flutter WebView: openFlutterOrNativeWebView url $url; isFlutterWebViewEnabled $isFlutterWebViewEnabled")
            if (isFlutterWebViewEnabled) {
                navigateToRoute(withQueryParams(FeatureType.WEB_VIEW.route, mapOf("url" to url)))
            } else {
                openFallback()
            }
        }
        if (abTestPreferences.isFlutterWebViewEnabled()) {
            timber.log.Timber.d("Forcibly enabled flutter WebView from debug menu")
            openNext(true)
        } else {
            remoteConfigRemote
                .callGetRemoteConfigs()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    object : io.reactivex.rxjava3.observers.DisposableSingleObserver<RemoteConfigEntity>() {
                        override fun onSuccess(t: RemoteConfigEntity) {
                            // An exception thrown while opening the Flutter route or the fallback
                            // is logged here and nothing opens; the observer is still disposed.
                            runCatching {
                                openNext(t.flutterWebViewEnabled)
                            }.onFailure { timber.log.Timber.e(it, "openFlutterOrNativeWebView failed for url $url") }
                            // No reference to the subscription is kept, so it is disposed here
                            // once its single result has been handled.
                            dispose()
                        }

                        // Unlike in onSuccess, an exception thrown by the fallback here is not
                        // wrapped in runCatching.
                        override fun onError(e: Throwable) {
                            timber.log.Timber.d("Fetch remote config failed ${e.message}, open native WebView instead")
                            openNext(false)
                            dispose()
                        }
                    },
                )
        }
    }

    /**
     * Sends every non-null field of parameters. Unlike openRecommendationList, targetScheme,
     * storeId and title come from the caller instead of being derived or fixed.
     */
    fun openRecommendationWithParams(parameters: DeepLinkRouter.RecommendationParameters) {
        val params = mapOf(
            "schemes" to parameters.schemes,
            "url" to parameters.url,
            "targetScheme" to parameters.targetScheme,
            "eventId" to parameters.eventId,
            "itemIds" to parameters.itemIds,
            "gender" to parameters.gender,
            "storeId" to parameters.storeId,
            "title" to parameters.title,
            "fromPdp" to parameters.fromPdp,
            "schema" to parameters.schema,
            "platform" to parameters.platform,
            "isAreaAvailable" to parameters.isAreaAvailable,
            "isDiscount" to parameters.isDiscount,
            "isLimitedOffer" to parameters.isLimitedOffer,
            "isNew" to parameters.isNew,
            "isCategoryRanking" to parameters.isCategoryRanking,
        ).filterValues { it != null }

        val route = withQueryParams(FeatureType.RECOMMENDATION_LIST.route, params)
        navigateToRoute(route)
    }

    /**
     * qrOrBarcode is sent as isCamera; openImageSearch passes true.
     */
    fun openScan(qrOrBarcode: Boolean) {
        val params = mapOf(
            "isCamera" to qrOrBarcode,
        )
        val route = withQueryParams(FeatureType.SCAN.route, params)
        navigateToRoute(route)
    }

    /**
     * The query is sent as searchBarText, and the focus flag under the key isFocusOnSearchBar.
     */
    fun openProductSearch(
        query: String,
        isSearchBarFocused: Boolean,
    ) {
        val params = mapOf(
            "searchBarText" to query,
            "isFocusOnSearchBar" to isSearchBarFocused,
        )
        navigateToRoute(withQueryParams(FeatureType.PRODUCT_SEARCH.route, params))
    }

    /**
     * Does nothing when the feature flag is off. The route carries no parameters.
     */
    fun openForYou() {
        if (featureFlagsConfiguration.isForYouEnabled) {
            navigateToRoute(withQueryParams(FeatureType.FOR_YOU.route, mapOf()))
        }
    }

    fun openPlayStore(playStoreUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, playStoreUri)
        activity.startActivityIfAvailable(intent)
    }

    /**
     * The URL comes from the feature flags. The fragment is pushed with pushFragmentSafely, so it
     * still opens after the fragment state has been saved.
     */
    fun openOpFragment() {
        val opFragment = WebViewFragment.newInstance(
            featureFlagsConfiguration.getOpUrl(),
            null,
            false,
        )
        getNavController()?.pushFragmentSafely(opFragment)
    }

    /**
     * Opens the PDP of [productId] in the colour [colorCode]; [from] names the module that it was
     * opened from and goes to the PDP as its event id.
     */
    fun openProductDetail(productId: String, from: String? = null, colorCode: String? = null) =
        openPdpSimple(productId, colorDisplayCode = colorCode, eventId = from)

    /**
     * Opens the product list of the class [classId] of a category module, with a tab for each of
     * [nextCategories] (openCategoryResults).
     */
    fun openProductList(
        genderId: Int,
        classId: Int,
        searchKind: SearchSuggestType,
        selectedKey: Int?,
        className: String,
        genderKey: String?,
        classKey: String?,
        nextCategories: List<CategoryNode>,
    ) = openCategoryResults(genderId, classId, searchKind, selectedKey, className, genderKey, classKey, nextCategories)

    /** Opens the search (openProductSearchResults: with no preset filters, the search screen). */
    fun openSearch(
        presetAggregations: ProductFilter.PresetAggregations?,
        isFromSearchScreen: Boolean = false,
        gAEventActionSE1: String? = null,
    ) = openProductSearchResults(presetAggregations, isFromSearchScreen, gAEventActionSE1)

    /** Opens the camera search (the scan screen with the camera). */
    fun openImageSearch() = openScan(true)

    /** Opens the app route [path] (a route with its query, as buildRouteUri gives it). */
    fun openDeepLink(path: String) = navigateToRoute(path)

    /**
     * Goes through openUrl, so the IQ chat page uses the Flutter web view or WebViewActivity like
     * any other URL, titled from resources.
     */
    fun openIqChat(url: String) {
        openUrl(url, title = activity.getString(R.string.text_iq_chat_inquiry))
    }

    /** Opens the web login screen with no result expected back. */
    fun openLoginScreen() = openWebLogin(null, null, false, false)

    /**
     * With both a fragment and a requestCode, the result goes to that fragment; with only a
     * requestCode, it goes to the activity. Without a requestCode no result is returned, even when
     * a fragment is given.
     */
    fun openWebLogin(
        fragment: Fragment?,
        requestCode: Int?,
        isRetry: Boolean,
        isFromWebLogin: Boolean,
    ) {
        val intent = NewWebLoginActivity.Factory.createIntent(activity, isRetry, isFromWebLogin)
        when {
            fragment != null && requestCode != null -> {
                fragment.startActivityForResult(intent, requestCode, null)
            }
            requestCode != null -> {
                activity.startActivityForResult(intent, requestCode)
            }
            else -> {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * MailTo.parse throws ParseException for anything that is not a mailto URI; this is logged and
     * nothing opens. The recipient goes in as a one-element array, cc, subject and body as parsed,
     * and the bare mailto: data limits the intent to mail apps.
     */
    fun sendEmail(uri: Uri) {
        try {
            val emailUri = MailTo.parse("$uri")
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailUri.to))
                putExtra(Intent.EXTRA_CC, emailUri.cc)
                putExtra(Intent.EXTRA_SUBJECT, emailUri.subject)
                putExtra(Intent.EXTRA_TEXT, emailUri.body)
            }
            // Started only when some app resolves the intent. Otherwise nothing happens and no
            // message is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: ParseException) {
            timber.log.Timber.e("Navigator: exception occurred when parsing uri into MailTo")
        }
    }

    /**
     * The activity is cast back to FragmentActivity because the field is typed Activity. The
     * Flutter navigation dialog is shown on its support fragment manager, with initialGender as an
     * argument; a cast that fails shows nothing.
     */
    fun openNavigationDialog(initialGender: String?) {
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager != null) {
            FlutterNavigationFragment().apply {
                arguments = Bundle().apply {
                    putString("initialGender", initialGender)
                }
            }.showDialog(fragmentManager, "FlutterNavigationDialogFragment")
        }
    }

    companion object {
        /**
         * The event ids sent by openPdp: "product_r" for opens from a recommendation, "product"
         * for all others.
         */
        private const val EVENT_ID_PRODUCT = "product"
        private const val EVENT_ID_PRODUCT_RECO = "product_r"

        /**
         * @return A copy of these transaction options, with the j flag replaced by [isReversed] when it is given
         */
        fun FragNavTransactionOptions?.copyWithOverrides(isReversed: Boolean?): FragNavTransactionOptions {
            val defaultOptions = this

            // Starts from a fresh Builder, so a null receiver gives the builder's defaults.
            // Despite the local names, each value below is written back to the field it was read
            // from (transition to transition, enterAnimation to enterAnimation, and so on). The
            // only field that can change is allowStateLoss.
            val baseTransactionOptions = FragNavTransactionOptions.Builder()

            val sharedElements = defaultOptions?.sharedElements ?: baseTransactionOptions.sharedElements
            val enterAnimation = defaultOptions?.transition ?: baseTransactionOptions.transition
            val exitAnimation = defaultOptions?.enterAnimation ?: baseTransactionOptions.enterAnimation
            val popEnterAnimation = defaultOptions?.exitAnimation ?: baseTransactionOptions.exitAnimation
            val popExitAnimation = defaultOptions?.transitionStyle ?: baseTransactionOptions.transitionStyle
            val transitionEnter = defaultOptions?.popEnterAnimation ?: baseTransactionOptions.popEnterAnimation
            val transitionExit = defaultOptions?.popExitAnimation ?: baseTransactionOptions.popExitAnimation
            val tag = defaultOptions?.breadCrumbTitle ?: baseTransactionOptions.breadCrumbTitle
            val tagSuffix = defaultOptions?.breadCrumbShortTitle ?: baseTransactionOptions.breadCrumbShortTitle
            // Precedence is isReversed when non-null, then the receiver's allowStateLoss, then the
            // builder default; pushFragmentSafely passes true.
            val isReversedOption = isReversed ?: defaultOptions?.allowStateLoss ?: baseTransactionOptions.allowStateLoss
            val isAnimated = defaultOptions?.allowReordering ?: baseTransactionOptions.allowReordering

            // Copied into a new list, so the result does not share the receiver's list. The
            // breadcrumb titles below are set only when present.
            baseTransactionOptions.sharedElements = sharedElements.toMutableList()
            baseTransactionOptions.transition = enterAnimation
            baseTransactionOptions.popEnterAnimation = transitionEnter
            baseTransactionOptions.popExitAnimation = transitionExit
            baseTransactionOptions.enterAnimation = exitAnimation
            baseTransactionOptions.exitAnimation = popEnterAnimation
            baseTransactionOptions.transitionStyle = popExitAnimation
            if (tag != null) {
                baseTransactionOptions.breadCrumbTitle = tag
            }
            if (tagSuffix != null) {
                baseTransactionOptions.breadCrumbShortTitle = tagSuffix
            }
            baseTransactionOptions.allowStateLoss = isReversedOption
            baseTransactionOptions.allowReordering = isAnimated
            return FragNavTransactionOptions(baseTransactionOptions)
        }

        /**
         * Pushes a fragment onto the navigation controller's stack.
         * If the fragment manager has already saved its state, the options are copied with the j flag set;
         * a failing push is reported instead of thrown.
         */
        fun FragNavController.pushFragmentSafely(fragment: Fragment) {
            // The manager is read before the try, so the catch can report whether the state was
            // saved.
            val manager: FragmentManager = fragmentManager
            val transactionOptions = defaultTransactionOptions
            try {
                // After the manager has saved its state, a normal commit throws
                // IllegalStateException, so the copied options allow state loss. The pushed screen
                // may then be lost if the activity is recreated.
                if (manager.isStateSaved) {
                    pushFragment(fragment, transactionOptions.copyWithOverrides(isReversed = true))
                } else {
                    pushFragment(fragment, transactionOptions)
                }
            } catch (e: IllegalStateException) {
                val exception = IllegalStateException(
                    "FragNavController.pushAllowingStateLoss fragment class is " +
                        "${fragment::class.java.simpleName}, isStateSaved: ${manager.isStateSaved}",
                    e,
                )
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }
}
