/*
 * Turns screen views, user actions and settings into Firebase Analytics events and user
 * properties. Screen views are built by logScreenView from a route path and page group; for
 * fragments and activities the companion's two class-name maps supply these, and a class with no
 * route entry gets an empty path and is dropped. Every non-screen event ends in sendEvent(Bundle,
 * String), which sets the region and language default parameters just before each logEvent call,
 * while screen_view events skip that step. User properties pass through setUserProperty, which
 * ignores null values, and updateUserId needs setListener called first whenever an ID check fails.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.LocaleStore
import app.account2.AccountLogoutFragment
import app.account2.AccountSettingFragment
import app.cardregistration.CardRegistrationFragment
import app.category.CategoryFragment
import app.config.AppStateBase
import app.flutter.FlutterEntryPointConfigData
import app.forceupdate.ForceUpdateFragment
import app.home3.HomeFragment
import app.member.ui.MemberFragment
import app.message2.MessageListFragment
import app.payment2.CardDeactivateFragment
import app.payment2.CardListFragment
import app.payment2.CardSettingFragment
import app.prefs.UserSettings
import app.productlist.ProductListTabFragment
import app.productlist.ProductRecentlyViewedFragment
import app.productlist.ProductRecommendationFragment
import app.productlist.RankingListTabFragment
import app.search.SearchContentsFragment
import app.search2.SearchFragment
import app.storeselect.StoreSelectionFragment
import bankinput.BankInputFormFragment
import bankinput.BankPayTermsOfUseFragment
import bankinput.BankSelectionFragment
import bundles.BundleBuilder
import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritor.ja.catalogue.ext.isShortString
import com.dorritor.ja.catalogue.ext.stringOrNull
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import logging.Logger
import app.ui.maintenance.MaintenanceModeFragment as MaintenanceFragment
import onboarding.OnboardingFragment
import screenparams.ScreenParamsBuilder
import withdrawal.WithdrawalFragment

/**
 * Holds the Firebase instance and the stores that feed it: account settings for the user ID, app
 * state for the wishlist currency, and the locale store plus config data for region and language.
 */
class AnalyticsTracker2(
    val firebaseAnalytics: FirebaseAnalytics,
    val accountPreferences: UserSettings,
    val featureFlagsConfig: AppStateBase,
    val regionDataManager: LocaleStore,
    val configData: FlutterEntryPointConfigData
) {
    /**
     * The static helpers take the tracker as an argument, so every path still logs through that
     * tracker's FirebaseAnalytics. Both maps are keyed by fully qualified class names, as
     * javaClass.name returns them.
     */
    companion object {
        /**
         * Route suffixes, which callers prefix with "/app", so MessageListFragment is logged as
         * "/app/message". For logFragmentScreen and logActivityScreen, a class missing here gets
         * an empty path and logScreenView drops the view, so tracking a new screen that way needs
         * an entry here.
         */
        val routeByClassName: HashMap<String, String> = hashMapOf(

                // Maintenance
                MaintenanceFragment::class.java.name to "/maintenance",

                // ForceUpdate
                ForceUpdateFragment::class.java.name to "/forceupdate",

                // Message
                MessageListFragment::class.java.name to "/message",

                // Recently Viewed
                ProductRecentlyViewedFragment::class.java.name to "/recently_viewed",

                // SearchContents (Keywords)
                SearchContentsFragment::class.java.name to "/search/keywords",
                // Search by category
                SearchFragment::class.java.name to "/search/category",

                // Login and Logout
                MemberFragment::class.java.name to "/membership",
                AccountSettingFragment::class.java.name to "/membership/edit",

                AccountLogoutFragment::class.java.name to "/membership/logout",

                WithdrawalFragment::class.java.name to "/membership/app_withdrawal",
                WithdrawnActivity::class.java.name to "/membership/app_withdrawal/completed",
                CardDeactivateFragment::class.java.name to "/uqpay/setting/withdrawal",
                BankSelectionFragment::class.java.name to "/uqpay/add_payment/select_bank",
                CardListFragment::class.java.name to "/uqpay/payment_list",
                OnboardingFragment::class.java.name to "/uqpay/onboarding",
                CardRegistrationFragment::class.java.name to "/uqpay/add_payment/credit",
                CardSettingFragment::class.java.name to "/uqpay/setting",
                BankInputFormFragment::class.java.name to "/uqpay/add_payment/bank",
                BankPayTermsOfUseFragment::class.java.name to "/uqpay/add_payment/bank_pay_terms_of_use")
        /**
         * Page groups sent with the route; several classes share one group. CategoryFragment,
         * ProductRecommendationFragment and StoreSelectionFragment have a group but no route, so
         * the class-name lookups still log nothing for them.
         */
        val categoryByClassName: HashMap<String, String> = hashMapOf(
                // Maintenance
                MaintenanceFragment::class.java.name to "maintenance",
                // ForceUpdate
                ForceUpdateFragment::class.java.name to "force_update",
                // Message
                MessageListFragment::class.java.name to "message",
                // Recommendation and Recently Viewed
                ProductRecommendationFragment::class.java.name to "recommendation",
                ProductRecentlyViewedFragment::class.java.name to "recommendation",
                // Search by Category
                CategoryFragment::class.java.name to "search_category",
                // Search by Keywords
                SearchFragment::class.java.name to "search",
                SearchContentsFragment::class.java.name to "search",
                // Login, Logout, Delete
                MemberFragment::class.java.name to "membership",
                AccountSettingFragment::class.java.name to "membership",
                AccountLogoutFragment::class.java.name to "membership",
                WithdrawalFragment::class.java.name to "membership",
                WithdrawnActivity::class.java.name to "membership",

                // store selection
                StoreSelectionFragment::class.java.name to "store_selector",

                // uniqlo pay
                CardDeactivateFragment::class.java.name to "uniqlo_pay",
                BankSelectionFragment::class.java.name to "uniqlo_pay",
                CardListFragment::class.java.name to "uniqlo_pay",
                CardSettingFragment::class.java.name to "uniqlo_pay",
                OnboardingFragment::class.java.name to "uniqlo_pay",
                CardRegistrationFragment::class.java.name to "uniqlo_pay",
                BankInputFormFragment::class.java.name to "uniqlo_pay",
                BankPayTermsOfUseFragment::class.java.name to "uniqlo_pay"
        )

        /**
         * Picks the Bundle putter from the runtime type, so Int and Long stay distinct: 5 lands as
         * an Int and 5L as a Long.
         */
        fun putTypedValue(bundle: Bundle, key: String, value: Any?) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                // A null value leaves the key absent rather than storing anything.
                null -> Unit
                else -> {
                    // Every other type, Float included, is stored as its toString text, e.g. 1.5f
                    // becomes "1.5".
                    bundle.putString(key, value.toString())
                }
            }
        }

        fun logActivityScreen(tracker: AnalyticsTracker2, activity: Activity) {
            // WithdrawnActivity yields "/app/membership/app_withdrawal/completed" with page group
            // "membership". An unmapped activity yields "" and nothing is logged. Without a
            // category entry, the class name itself becomes the page group.
            val path = routeByClassName[activity.javaClass.name]?.let { "/app$it" } ?: ""
            logScreenWithDefaults(
                    tracker, path, activity.javaClass.name,
                    pageGroup = categoryByClassName[activity.javaClass.name] ?: activity.javaClass.name
            )
        }

        /**
         * @param productIdParam product_id取得できる場合明確に指定
         * @param storeIdParam store_id取得できる場合明確に指定
         */
        fun logFragmentScreen(
                tracker: AnalyticsTracker2,
                fragment: Fragment,
                productIdParam: String? = null,
                storeIdParam: String? = null
                              ) {
            // Same lookup as logActivityScreen, but the optional product and store IDs are passed
            // through; gender and search query stay null.
            val path = routeByClassName[fragment.javaClass.name]?.let { "/app$it" } ?: ""
            tracker.logScreenView(
                    path, fragment.javaClass.name,
                    null, productIdParam, storeIdParam,
                    categoryByClassName[fragment.javaClass.name] ?: fragment.javaClass.name, null
                                 )
        }

        /**
         * Named defaults over logScreenView, so callers set only the fields they have; each
         * omitted field is left out of the bundle.
         */
        fun logScreenWithDefaults(
                tracker: AnalyticsTracker2,
                argScreenName: String,
                argScreenClass: String? = null,
                gender: String? = null,
                productId: String? = null,
                storeId: String? = null,
                pageGroup: String? = null,
                searchQuery: String? = null
                                 ) =
                tracker.logScreenView(
                        argScreenName, argScreenClass, gender, productId, storeId, pageGroup, searchQuery
                                     )


        /**
         * Category and action always go in. Each optional field is added only when non-null, with
         * the Bundle type matching its parameter, so passing null omits the key rather than
         * sending an empty value.
         */
        @Suppress("LongParameterList")
        fun logUaEvent(
                tracker: AnalyticsTracker2,
                eventName: String,
                category: String,
                action: String,
                label: String? = null,
                inventoryFilter: Int? = null,
                gender: String? = null,
                productId: String? = null,
                storeId: Long? = null,
                l1id: String? = null,
                l2id: String? = null,
                quantity: Int? = null,
                inventoryStatus: Long? = null,
                registrationStatus: Int? = null,
                searchTerm: String? = null,
                pageGroup: String? = null,
                clickRow: String? = null,
                carouselNumber: Int? = null,
                researchTerm: String? = null,
                deliveryIdType: String? = null
                      ) {
            val bundle = BundleBuilder.build(
                    "ua_event_category" to category,
                    "ua_event_action" to action
                                            )
            label?.let { bundle.putString("ua_event_label", label) }
            inventoryFilter?.let { bundle.putInt("inventory_filter", inventoryFilter) }
            gender?.let { bundle.putString("gender", gender) }
            // Product IDs are cut to their first 100 characters, so a 120-character ID loses its
            // last 20.
            productId?.let { bundle.putString("product_id", productId.take(100)) }
            storeId?.let { bundle.putLong("store_id", storeId) }
            l1id?.let { bundle.putString("l1id", l1id) }
            l2id?.let { bundle.putString("l2id", l2id) }
            quantity?.let { bundle.putInt("quantity", quantity) }
            inventoryStatus?.let { bundle.putLong("inventory_status", inventoryStatus) }
            registrationStatus?.let { bundle.putInt("registration_status", registrationStatus) }
            searchTerm?.let { bundle.putString("search_term", searchTerm) }
            pageGroup?.let { bundle.putString("page_group", pageGroup) }
            clickRow?.let { bundle.putString("click_row", clickRow) }
            carouselNumber?.let { bundle.putInt("carousel_number", carouselNumber) }
            researchTerm?.let { bundle.putString("research_term", researchTerm) }
            deliveryIdType?.let { bundle.putString("delivery_id_type", deliveryIdType) }
            // Going through sendEvent sets the region and language defaults before this event is
            // logged.
            tracker.sendEvent(bundle, eventName)
        }

        /**
         * Fixes the event name to "ua_event". Product, store, l1id, l2id, quantity, inventory
         * status and registration status are never sent from here; callers needing them use
         * logUaEvent.
         */
        fun logCategoryUaEvent(
                tracker: AnalyticsTracker2,
                category: String,
                action: String,
                label: String? = null,
                inventoryFilter: Int? = null,
                gender: String? = null,
                searchTerm: String? = null,
                pageGroup: String? = null,
                clickRow: String? = null,
                carouselNumber: Int? = null,
                researchTerm: String? = null,
                deliveryIdType: String? = null
                             ) =
                logUaEvent(
                        tracker, "ua_event", category, action,
                        label, inventoryFilter, gender, searchTerm = searchTerm, pageGroup = pageGroup,
                        clickRow = clickRow, carouselNumber = carouselNumber, researchTerm = researchTerm,
                        deliveryIdType = deliveryIdType
                          )
    }

    /**
     * Receives the ID errors from updateUserId. It is lateinit, so setListener must run before
     * updateUserId reaches its error branch, or that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crashlyticsListener: ErrorCallback

    /**
     * Replaces any earlier listener; only the last one set receives errors.
     */
    fun setListener(listener: ErrorCallback) {
        crashlyticsListener = listener
    }

    /**
     * The instance form of the companion's logScreenWithDefaults; category is sent as page_group.
     */
    fun logScreenWithDefaults(screenName: String, screenClass: String? = null, category: String? = null) =
            logScreenView(screenName, screenClass, null, null, null, category, null)

    /**
     * A "ua_event" with this category, action and label, the same event as logCategoryUaEvent.
     */
    fun logUaEvent(category: String, action: String, label: String?) =
            AnalyticsTracker2.logCategoryUaEvent(this, category, action, label)

    /**
     * Logs a screen view of screenName; level is sent as the page group (as logScreenWithDefaults
     * sends its category).
     */
    fun trackScreen(screenName: String, screenClass: String? = null, level: String? = null) =
            logScreenWithDefaults(screenName, screenClass, level)

    /**
     * An event named eventName with this category, action and label.
     */
    fun logUaEvent(eventName: String, category: String, action: String, label: String?) =
            AnalyticsTracker2.logUaEvent(this, eventName, category, action, label)

    /**
     * The instance form of the companion's logCategoryUaEvent, with the same parameters.
     */
    fun logCategoryUaEvent(
            category: String,
            action: String,
            label: String? = null,
            inventoryFilter: Int? = null,
            gender: String? = null,
            searchTerm: String? = null,
            pageGroup: String? = null,
            clickRow: String? = null,
            carouselNumber: Int? = null,
            researchTerm: String? = null,
            deliveryIdType: String? = null
                          ) =
            AnalyticsTracker2.logCategoryUaEvent(
                    this, category, action, label, inventoryFilter, gender, searchTerm, pageGroup,
                    clickRow, carouselNumber, researchTerm, deliveryIdType
                                                )

    /**
     * A "ua_event" with this category, action and label; value goes out as the inventory filter.
     * A missing action is sent as "".
     */
    fun logEvent(category: String, action: String?, label: String?, value: Int? = null) =
            logCategoryUaEvent(category, action ?: "", label, inventoryFilter = value)

    /**
     * Category "iq", action "click_iq"; the label separates the chat bubble from the icon
     * (logIqIconClick), and pageGroup is sent as page_group only when non-null.
     */
    fun logIqChatBubbleClick(pageGroup: String?) =
            logCategoryUaEvent(
                    this, "iq", "click_iq", "iq_chat_bubble", pageGroup = pageGroup
                              )

    fun logIqIconClick(pageGroup: String?) =
            logCategoryUaEvent(
                    this, "iq", "click_iq", "iq_icon", pageGroup = pageGroup
                              )

    /**
     * Sends only category and action, with no label or page group.
     */
    fun logIqDisplay() = logCategoryUaEvent(this, "iq", "display_iq")

    /** The IQ chat button was shown (logIqDisplay). */
    fun logIqChatImpression() = logIqDisplay()

    /**
     * A "ua_event" under the names its callers pass: [displayName] is the category, [position]
     * the clicked row, and the search word goes out as search_term.
     */
    fun sendEvent(
            displayName: String,
            eventAction: String,
            eventLabel: String? = null,
            searchWord: String? = null,
            position: String? = null,
            searchTerm: String? = null
                 ) =
            logCategoryUaEvent(
                    displayName, eventAction, eventLabel,
                    searchTerm = searchTerm ?: searchWord, clickRow = position
                              )

    /**
     * Every non-screen event funnels here, whether it is built by logUaEvent or by the wishlist,
     * search, filter or custom-event methods.
     */
    fun sendEvent(data: Bundle, name: String) {
        // The defaults are set before the event is logged, and Firebase applies default parameters
        // only to later events, so this call's region and language reach this event.

        // Analyticsのデフォルトパラメータに言語とリージョンを設定する
        val language = regionDataManager.getLanguage() ?: configData.locale
        // The stored language wins, and configData.locale is used only when it is null; the region
        // comes from the store, given configData.region.
        val region = regionDataManager.getRegion(configData.region)
        val value = BundleBuilder.build(
                "region" to region,
                "language" to language
                                       )
        // These values stay set after this call, so later events, including the screen_view events
        // from logScreenView, carry them until the next sendEvent sets them again.
        firebaseAnalytics.setDefaultEventParameters(value)
        firebaseAnalytics.logEvent(name, data)
    }

    /** The screen view of the home's gender tab [gender] (logTabScreen). */
    fun logGenderTabScreen(fragment: HomeFragment, gender: String?) = logTabScreen(fragment, gender)

    /** A screen view of [screenName] on the page level [screenLevel] (its page_group). */
    fun logScreenView(screenName: String, screenClass: String?, screenLevel: String?) =
            logScreenWithDefaults(this, screenName, screenClass, pageGroup = screenLevel)

    /**
     * "top", in any letter case, maps to the home route at page group "l1". Every other key
     * becomes its own route at "l2" with no lower-casing: "Women" gives "/app/Women", while "TOP"
     * gives "/app/home".
     */
    fun logTabScreen(fragment: HomeFragment, tabKey: String?) {
        val (path, pageGroup) = when {
            "top".equals(tabKey, true) -> {
                val path = "/app/home"
                val pageGroup = "l1" // home tab is top
                path to pageGroup
            }
            else -> {
                val path = "/app/" + tabKey
                val pageGroup = "l2"
                path to pageGroup
            }
        }
        // The screen class is always HomeFragment's name, whatever fragment is passed.
        logScreenWithDefaults(this, path, HomeFragment::class.java.name, pageGroup = pageGroup)
    }

    /**
     * Only the tab name is lower-cased: targetKey "Sale" with tab "Men" becomes
     * "/app/feature/Sale/men" at page group "l3".
     */
    fun logFeatureScreen(fragment: ProductListTabFragment, targetKey: String, tabName: String) =
            logScreenWithDefaults(
                    this, "/app/feature/" + targetKey + "/" + tabName.lowercase(), ProductListTabFragment::class.java.name, pageGroup = "l3"
                                 )

    /**
     * frag::class.java.name is the runtime class, so a subclass is reported under its own name.
     * Gender is inserted as-is, e.g. "/app/ranking/women".
     */
    internal fun logRankingScreen(frag: RankingListTabFragment, gender: String) {
        logScreenWithDefaults(
                this, "/app/ranking/$gender", frag::class.java.name, pageGroup = "recommendation"
                             )
    }

    /**
     * Sends the screen_view event with screen_name and screen_class, and adds page_group, gender,
     * product_id, store_id and search_query only when non-null. Here store_id goes out as a
     * String, while logUaEvent sends it as a Long.
     */
    fun logScreenView(
            screenName: String,
            screenClass: String?,
            gender: String?,
            productId: String?,
            storeId: String?,
            pageGroup: String?,
            searchQuery: String?
                             ) {
        // An empty name is what the class-name lookups produce for unmapped classes, so such views
        // are not logged at all.
        if (screenName.isEmpty()) return
        val params = ScreenParamsBuilder().apply {
            put("screen_name", screenName)
            // A null class is sent as the literal "undefined.class", so screen_class is always
            // present.
            put("screen_class", screenClass ?: "undefined.class")
            pageGroup?.let { put("page_group", it) }
            gender?.let { put("gender", it) }
            productId?.let { put("product_id", it) }
            storeId?.let { put("store_id", it) }
            searchQuery?.let { put("search_query", it) }
        }
        // This is logged directly rather than through sendEvent, so it carries whatever region and
        // language the last sendEvent or setDefaultEventParameters left set.
        firebaseAnalytics.logEvent("screen_view", params.bundle)
    }

    /**
     * The query goes out as search_query, not as the search_term key the ua_event methods use.
     */
    fun logSearchResultScreen(fragment: SearchContentsFragment, query: String) =
            logScreenWithDefaults(
                    this, "/app/search/result", fragment::class.java.name, pageGroup = "l3", searchQuery = query
                                 )


    /**
     * Builds the standard add_to_wishlist event around a single nested item whose quantity is
     * always 1.
     */
    fun logAddToWishlist(
            skuL2Id: String,
            productName: String,
            price: Double?,
            value: Double?,
            gender: String?,
            category: String?
                        ) {
        // The item is stored under "items" as one nested Bundle.
        val itemsBundle = BundleBuilder.build(
                "item_id" to skuL2Id,
                "item_name" to productName,
                "price" to price,
                "quantity" to 1
                                             )
        // The currency is read from the app state at call time.
        val eventBundle = BundleBuilder.build(
                "currency" to featureFlagsConfig.getCurrency(),
                "value" to value,
                "items" to itemsBundle
                                             )
        gender?.let {
            // Gender is upper-cased, so "women" becomes "WOMEN", whereas logUaEvent sends gender
            // unchanged.
            eventBundle.putString("gender", gender.uppercase())
        }
        category?.let {
            // Reuses the ua_event_category key, so wishlist adds can be grouped by category
            // alongside ua_events.
            eventBundle.putString("ua_event_category", category)
        }
        sendEvent(eventBundle, FirebaseAnalytics.Event.ADD_TO_WISHLIST)
    }

    /**
     * The same event, always without gender.
     */
    fun logAddToWishlistBasic(
            skuL2Id: String,
            productName: String,
            price: Double?,
            value: Double?,
            category: String?
                             ) = logAddToWishlist(skuL2Id, productName, price, value, null, category)

    /**
     * Maps a loose map onto a Bundle, one level deep. Example: "item" to mapOf("id" to "A1", "n"
     * to 2), plus "flag" to true, gives a nested Bundle "item" holding id "A1" as a String and n 2
     * as an Int, plus flag true as a Boolean. A map nested inside "item" would be stored as its
     * toString text.
     */
    fun logCustomEvent(eventName: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, rawValue) in params) {
            val nested = Bundle()
            val valueMap = rawValue as? Map<*, *>
            // Inner keys must be Strings; any other key type makes the cast throw
            // ClassCastException.
            valueMap?.forEach { (innerKey, innerValue) ->
                putTypedValue(nested, innerKey as String, innerValue)
            }
            // Non-map values and empty maps both leave nested empty; an empty map then reaches
            // putTypedValue's fallback and is stored as the text "{}".
            if (nested.isEmpty) {
                putTypedValue(bundle, key, rawValue)
            } else {
                bundle.putBundle(key, nested)
            }
        }
        // An empty params map still sends the event, with an empty bundle, as trackStartupConsent
        // does.
        sendEvent(bundle, eventName)
    }

    /**
     * Each filter value is also sent under its own key, besides the summary label.
     */
    fun logSearchFilterSetting(
            contentType: String,
            filterType: String,
            inventoryFilter: Int,
            genderFilter: Int,
            categoryFilter: Int,
            colorFilter: Int,
            sizeFilter: Int,
            priceFilter: Int,
            otherFilter: Int
                              ) {
        // The label is 1 whenever inventoryFilter is positive; otherwise it is the bitwise OR of
        // the other six values. With 0/1 flags that is 1 if any filter is set and 0 if none; with
        // other values, 2 or 1 gives 3.
        sendEvent(
                BundleBuilder.build(
                        "ua_event_category" to "search_filter_setting",
                        "ua_event_action" to "set_filter",
                        "ua_event_label" to if (inventoryFilter > 0) 1 else
                            genderFilter or
                                    categoryFilter or
                                    colorFilter or
                                    sizeFilter or
                                    priceFilter or
                                    otherFilter,
                        "content_type" to contentType,
                        "filter_type" to filterType,
                        "inventory_filter" to inventoryFilter,
                        "gender_filter" to genderFilter,
                        "category_filter" to categoryFilter,
                        "color_filter" to colorFilter,
                        "size_filter" to sizeFilter,
                        "price_filter" to priceFilter,
                        "other_filter" to otherFilter
                                  ),
                "ua_event"
                 )
    }

    /**
     * Uses the same sources as sendEvent, so these user properties match the default event
     * parameters; a null region or language is skipped by setUserProperty.
     */
    fun setRegionAndLanguageProperties() {
        val language = regionDataManager.getLanguage() ?: configData.locale

        setUserProperty(
                "region", regionDataManager.getRegion(configData.region)
                                            )
        setUserProperty(
                "language", language
                       )
    }

    /**
     * The position goes out as text, e.g. index 3 as "3", under the event name "search".
     */
    fun logSearchEvent(index: Int, query: String, action: String) {
        sendEvent(
                BundleBuilder.build(
                        "search_term" to query,
                        "ua_event_category" to "search_by_query",
                        "ua_event_action" to action,
                        "ua_event_label" to index.toString()
                                  ),
                "search"
                 )
    }

    /**
     * The level of the page in front ("l2" list, "l3" category, "l4" product), kept as the
     * page_level user property so that later events carry it.
     */
    fun setPageLevel(level: String) {
        setUserProperty("page_level", level)
    }

    /**
     * Switches Firebase collection for the whole app and writes the new state to the debug log.
     */
    fun setAnalyticsEnabled(enable: Boolean) {
        Logger.instance.debug("setAnalyticsCollectionEnabled: $enable")
        firebaseAnalytics.setAnalyticsCollectionEnabled(enable)
    }

    /** The user accepted the start-up consent (the CCPA notice) in onboarding. */
    fun trackStartupConsent() = logCustomEvent("startup_consent", emptyMap())

    /** The region or language was switched: the region and language user properties follow it. */
    fun onRegionChanged() = setRegionAndLanguageProperties()

    /**
     * Each setting maps to one fixed property value. The when is used as an exhaustive expression,
     * so a new enum constant will not compile until it is mapped here.
     */
    fun setIqSettingStatus(value: IqChatSetting) {
        val iqSettingStatus = when (value) {
            IqChatSetting.SHOW_ICON_AND_MESSAGE -> {
                "iq_icon_and_chat_bubble"
            }
            IqChatSetting.SHOW_ICON_ONLY -> {
                "iq_icon"
            }
            IqChatSetting.OFF -> {
                "disabled"
            }
        }
        setUserProperty("iq_setting_status", iqSettingStatus)
    }

    /**
     * A null value returns before Firebase is called, so a property is never cleared through here
     * and its previous value stays.
     */
    fun setUserProperty(name: String, value: String?) {
        if (value == null) {
            return
        }
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Sets each stored user property, the same way as setUserProperty.
     */
    fun setUserProperties(properties: Map<String, String?>) {
        properties.forEach { (name, value) -> setUserProperty(name, value) }
    }

    /**
     * Parameters that Firebase adds to every later event.
     */
    fun setDefaultEventParameters(parameters: android.os.Bundle) {
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    /**
     * Same pattern as setIqSettingStatus; PLAY_WIFI is reported as "enabled_wifionly".
     */
    fun setVideoAutoplayStatus(value: VideoSetting) {
        val videoAutoplayStatus = when (value) {
            VideoSetting.PLAY_AUTO -> {
                "enabled"
            }
            VideoSetting.PLAY_WIFI -> {
                "enabled_wifionly"
            }
            VideoSetting.PLAY_OFF -> {
                "disabled"
            }
        }
        setUserProperty("video_autoplay_setting", videoAutoplayStatus)
    }

    /**
     * Sets the Firebase user ID from the member sub, or from the guest sub when the member one is
     * absent, unless an ID check fails.
     */
    fun updateUserId() {
        val subject = accountPreferences.getSubjectId()
        val guestSub = accountPreferences.getGuestSubjectId()
        val crashMessage = StringBuilder()

        // Both IDs are checked; each one flagged by isShortString adds a line with its length, so
        // both problems go out in one report.
        if (subject.isShortString())
            crashMessage.append("${subject?.length}-digit member ID detected from sub \n")
        if (guestSub.isShortString())
            crashMessage.append("${guestSub?.length}-digit member ID detected from guestSub")

        // If either ID is flagged, the message goes to crashlyticsListener with a new Exception
        // and no user ID is set, not even from the unflagged ID.
        if (crashMessage.isNotEmpty())
            crashlyticsListener.onError(message = crashMessage.toString(), tr = Exception())
        else {
            // Prefer the member sub, falling back to the guest sub
            val id = subject.stringOrNull() ?: guestSub
            // An empty chosen ID sets nothing, so whatever user ID Firebase already had stays.
            if (id.isNotEmpty()) {
                Logger.instance.debug("setUserId: $id")
                firebaseAnalytics.setUserId(id)
            }
        }
    }
}
