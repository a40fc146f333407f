/*
 * Provides the app's remote config values with local fallbacks. The constructor registers a map of
 * defaults with FirebaseRemoteConfig, and buildEntity reads every key back into one
 * RemoteConfigEntity. Some keys are read straight from the library; others go through getBoolean
 * and getLong, which use the local map when no key with that prefix is found. callGetRemoteConfigs
 * fetches and activates before it calls buildEntity, so its entity reflects the newly activated
 * values. errorSignal is handed out by RemoteConfigSourceImpl as a read-only Observable.
 */
package app.remoteconfig

import io.reactivex.rxjava3.subjects.PublishSubject
import payment.PayPromotion
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Single

/**
 * The two String parameters serve only as the defaults for the force-update URL and text: they go
 * into the map sent to the library, and they are used again when the library returns an empty
 * string for those keys.
 */
class RemoteConfigDefaults(defaulPlaystoreUrl: String, defaultForceUpdateText: String, val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Parameter keys as named in the remote config; the constants are private, so every read of
     * these keys goes through this class.
     */
    companion object {
        private const val FORCE_UPDATE_APP_VERSION_KEY = "forceupdate_app_version"
        private const val FORCE_UPDATE_URL_KEY = "forceupdate_url"
        private const val FORCE_UPDATE_TEXT_KEY = "forceupdate_text"
        private const val NEW_ACCOUNT_COMPLETE_URL_KEY = "new_account_complete_url"
        private const val MAINTENANCE_ENABLED = "maintenance_enabled"
        private const val MAINTENANCE_URL = "maintenance_url"
        private const val MAINTENANCE_TEXT = "maintenance_text"
        private const val MAINTENANCE_DISABLED_VERSION = "maintenance_disabled_app_version"
        private const val STORE_REVIEW_ENABLE_VERSION = "storereview_enable_app_version"
        private const val STATE_OF_AB_TEST = "state_of_abtest"
        /**
         * Stored and read as a string rather than a number; buildEntity turns it into an Int.
         */
        private const val STALENESS_DAYS = "android_client_version_staleness_days"
        private const val PERSONAL_CHECK_OUT_ENABLED = "personal_check_out_enabled"
        private const val PERSONAL_CHECK_OUT_MAINTENANCE_TEXT = "personal_check_out_maintenance_text"
        private const val TOOLTIP_MYSIZE_ASSIST = "tooltip_mysize_assist"
        private const val L3_BANNER_ENABLED = "l3_banner_enabled"
        private const val PDP_USE_LOCAL_AVAILABILITY_LIST_ENABLED = "pdp_ulal_enabled"
        private const val TYPEAHEAD_KEYWORDS_LIMIT = "typeahead_keywords_limit"
        private const val TYPEAHEAD_CATEGORIES_LIMIT = "typeahead_categories_limit"
        private const val TYPEAHEAD_FEATURES_LIMIT = "typeahead_features_limit"
        private const val PDP_OP_ENABLED = "pdp_op_enabled"
        private const val CART_BADGE_ENABLED = "cart_badge_enabled"
        private const val FLOORMAP_ENABLED= "floormap_enabled"
        private const val FLOOR_MAP_ENABLED_STORES = "floormap_enabled_stores"
        private const val NEXT_MODEL_ENABLED = "next_model_enabled"
        private const val CATEGORYMENU_ENABLED = "categorymenu_enable"
        private const val PERSONALIZED_STOREPAGE_ENABLED = "personalized_storepage_enabled"
        private const val PERSONALIZED_FORUSERS_ENABLED = "personalized_forusers_enabled"
        private const val L2_RECOMMEND = "l2_recommend"
        private const val L2_RANKING = "l2_ranking"
        private const val SHOW_QUALTRICS = "show_qualtrics"
        private const val SEARCH_WITH_GENDER_ENABLED = "search_with_gender_enabled"
        private const val IS_ENABLE_RECOPF = "is_enable_recopf"
        private const val STORE_MODE_POC_STORES = "store_mode_poc_stores"
        private const val TYPEAHEAD_PRODUCTS_ENABLED = "typeahead_products_enabled"
        /**
         * Holds a JSON object that buildEntity parses into PayPromotion and flattens into a map.
         */
        private const val PAY_PROMOTION_DATA = "pay_promotion_data"
        private const val PERSONALIZED_TYPEAHEAD = "personalized_typeahead"
        private const val PAY_MAINTENANCE_ENABLED = "pay_maintenance_enabled"
        private const val UNIQLOPAY_DPAY_REGISTRATION_ENABLED = "uniqlopay_dpay_registration_enabled"
        private const val UNIQLOPAY_CREDIT_CARD_REGISTRATION_ENABLED = "uniqlopay_credit_card_registration_enabled"
        private const val OVERWRITE_FIX_CONSENT_INSTRUCTION = "overwrite_fix_consent_instruction"
        private const val OVERWRITE_FIX_CONSENT_APP= "overwrite_fix_consent_app"
        private const val RELATED_KEYWORD_ENABLED= "related_keyword_enabled"
        private const val FLUTTER_WEBVIEW_ENABLED = "flutter_webview_enabled"
        private const val BALLOON_TIP_HOME = "balloontip_home"
        private const val BALLOON_TIP_NAVIGATION = "balloontip_navigation"
        private const val BALLOON_TIP_MEMBERSHIP = "balloontip_membership"
        private const val BALLOON_TIP_WISHLIST = "balloontip_wishlist"
        private const val BALLOON_TIP_VIDEOBUTTON = "balloontip_videobutton"
        /**
         * These five banner keys have no entry in defaults. Neither do MAINTENANCE_TEXT,
         * STORE_REVIEW_ENABLE_VERSION, the two consent keys or RELATED_KEYWORD_ENABLED. With no
         * active remote value, they read as the library's own empty string, false or 0.
         */
        private const val STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_ENABLED_STORES = "store_infomation_promotion_banner_on_pdp_enabled_stores"
        private const val STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_CAMPAIGN_URL = "store_infomation_promotion_banner_on_pdp_campaign_url"
        private const val STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_ENABLED = "store_infomation_promotion_banner_on_pdp"
        private const val STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_CAMPAIGN_NAME = "store_infomation_promotion_banner_on_pdp_campaign_name"
        private const val STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_IMAGE_URL= "store_infomation_promotion_banner_on_pdp_image_url"
    }

    /**
     * The value types matter, because getBoolean and getLong cast entries to Boolean and Long: the
     * typeahead limits must stay 4L rather than 4, and any key passed to those helpers must be in
     * this map or the cast fails. The Int.MIN_VALUE version defaults come back unchanged through
     * getLong(...).toInt().
     */
    private val defaults = mapOf(
            FORCE_UPDATE_APP_VERSION_KEY to Int.MIN_VALUE,
            FORCE_UPDATE_URL_KEY to defaulPlaystoreUrl,
            FORCE_UPDATE_TEXT_KEY to defaultForceUpdateText,
            NEW_ACCOUNT_COMPLETE_URL_KEY to "",
            MAINTENANCE_URL to "",
            MAINTENANCE_ENABLED to false,
            MAINTENANCE_DISABLED_VERSION to Int.MIN_VALUE,
            STATE_OF_AB_TEST to "Local Default",
            STALENESS_DAYS to "4",
            PERSONAL_CHECK_OUT_ENABLED to false,
            PERSONAL_CHECK_OUT_MAINTENANCE_TEXT to "",
            TOOLTIP_MYSIZE_ASSIST to false,
            L3_BANNER_ENABLED to false,
            PDP_USE_LOCAL_AVAILABILITY_LIST_ENABLED to true,
            TYPEAHEAD_KEYWORDS_LIMIT to 4L,
            TYPEAHEAD_CATEGORIES_LIMIT to 4L,
            TYPEAHEAD_FEATURES_LIMIT to 4L,
            PDP_OP_ENABLED to true,
            CART_BADGE_ENABLED to false,
            FLOORMAP_ENABLED to false,
            FLOOR_MAP_ENABLED_STORES to "",
            NEXT_MODEL_ENABLED to true,
            CATEGORYMENU_ENABLED to false,
            PERSONALIZED_STOREPAGE_ENABLED to false,
            PERSONALIZED_FORUSERS_ENABLED to false,
            L2_RECOMMEND to false,
            L2_RANKING to false,
            SHOW_QUALTRICS to false,
            SEARCH_WITH_GENDER_ENABLED to false,
            STORE_MODE_POC_STORES to emptyList<String>(),
            IS_ENABLE_RECOPF to false,
            TYPEAHEAD_PRODUCTS_ENABLED to false,
            PAY_PROMOTION_DATA to emptyMap<String,String>(),
            PERSONALIZED_TYPEAHEAD to false,
            PAY_MAINTENANCE_ENABLED to false,
            UNIQLOPAY_DPAY_REGISTRATION_ENABLED to true,
            UNIQLOPAY_CREDIT_CARD_REGISTRATION_ENABLED to true,
            FLUTTER_WEBVIEW_ENABLED to false,
            BALLOON_TIP_HOME to true,
            BALLOON_TIP_NAVIGATION to true,
            BALLOON_TIP_MEMBERSHIP to true,
            BALLOON_TIP_WISHLIST to true,
            BALLOON_TIP_VIDEOBUTTON to true
    )

    /**
     * Source for observeErrors; a PublishSubject replays nothing, so a subscriber sees only the
     * exceptions pushed after it subscribes.
     */
    val errorSignal : PublishSubject<Exception> = PublishSubject.create()

    init {
        // Runs once, when the object is created; the Task returned by setDefaultsAsync is not
        // awaited here.
        remoteConfig.setDefaultsAsync(defaults)
    }

    /**
     * Reads only the currently active values and does no fetch. The arguments are positional, so
     * their order below must match RemoteConfigEntity's constructor. Longs are narrowed with
     * toInt, which keeps only the low 32 bits of a value outside the Int range.
     */
    fun buildEntity(): RemoteConfigEntity {
        // An empty string here means there is no promotion, and Gson is not called.
        val payPromotionString = remoteConfig.getString(PAY_PROMOTION_DATA)
        // Empty and malformed JSON both end as null, which becomes an empty map in the entity. For
        // example, a JSON array such as [1] makes Gson throw JsonSyntaxException, a subclass of
        // JsonParseException, and the catch returns null.
        val jsonString: PayPromotion? = if (payPromotionString.isEmpty()) {
            null
        } else {
            try {
                // A new Gson instance is made on each call. Only JsonParseException is caught, so
                // any other exception thrown while parsing reaches the caller of buildEntity.
                Gson().fromJson(payPromotionString, PayPromotion::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }
        // Worked fallbacks: an empty force-update URL or text is replaced by the constructor
        // argument through defaults[...].toString(). For staleness, "" becomes "4" and then 4,
        // "abc" fails toIntOrNull and gives 4, and "7" gives 7. A parsed promotion is copied field
        // by field into a map under eight fixed names.
        return RemoteConfigEntity(
                remoteConfig.getLong(FORCE_UPDATE_APP_VERSION_KEY).toInt(),
                remoteConfig.getString(FORCE_UPDATE_URL_KEY).ifEmpty { defaults[FORCE_UPDATE_URL_KEY].toString() },
                remoteConfig.getString(FORCE_UPDATE_TEXT_KEY).ifEmpty { defaults[FORCE_UPDATE_TEXT_KEY].toString() },
                remoteConfig.getBoolean(MAINTENANCE_ENABLED),
                remoteConfig.getString(MAINTENANCE_URL),
                remoteConfig.getString(MAINTENANCE_TEXT),
                remoteConfig.getString(NEW_ACCOUNT_COMPLETE_URL_KEY),
                remoteConfig.getLong(MAINTENANCE_DISABLED_VERSION).toInt(),
                remoteConfig.getLong(STORE_REVIEW_ENABLE_VERSION).toInt(),
                remoteConfig.getString(STALENESS_DAYS).ifEmpty { "4" }.toIntOrNull() ?: "4".toInt(),
                remoteConfig.getBoolean(PERSONAL_CHECK_OUT_ENABLED),
                remoteConfig.getString(PERSONAL_CHECK_OUT_MAINTENANCE_TEXT),
                remoteConfig.getBoolean(TOOLTIP_MYSIZE_ASSIST),
                remoteConfig.getBoolean(L3_BANNER_ENABLED),
                getBoolean(remoteConfig, PDP_USE_LOCAL_AVAILABILITY_LIST_ENABLED),
                getLong(remoteConfig, TYPEAHEAD_KEYWORDS_LIMIT).toInt(),
                getLong(remoteConfig, TYPEAHEAD_CATEGORIES_LIMIT).toInt(),
                getLong(remoteConfig, TYPEAHEAD_FEATURES_LIMIT).toInt(),
                getBoolean(remoteConfig, PDP_OP_ENABLED),
                remoteConfig.getBoolean(FLOORMAP_ENABLED),
                remoteConfig.getString(FLOOR_MAP_ENABLED_STORES),
                remoteConfig.getString(STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_ENABLED_STORES),
                remoteConfig.getBoolean(STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_ENABLED),
                remoteConfig.getString(STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_CAMPAIGN_NAME),
                remoteConfig.getString(STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_IMAGE_URL),
                remoteConfig.getString(STORE_INFOMATION_PROMOTION_BANNER_ON_PDP_CAMPAIGN_URL),
                getBoolean(remoteConfig, CART_BADGE_ENABLED),
                getBoolean(remoteConfig, NEXT_MODEL_ENABLED),
                remoteConfig.getBoolean(PERSONALIZED_STOREPAGE_ENABLED),
                remoteConfig.getBoolean(PERSONALIZED_FORUSERS_ENABLED),
                remoteConfig.getString(L2_RECOMMEND),
                remoteConfig.getString(L2_RANKING),
                remoteConfig.getBoolean(SHOW_QUALTRICS),
                remoteConfig.getBoolean(SEARCH_WITH_GENDER_ENABLED),
                remoteConfig.getString(STORE_MODE_POC_STORES),
                remoteConfig.getBoolean(IS_ENABLE_RECOPF),
                remoteConfig.getBoolean(TYPEAHEAD_PRODUCTS_ENABLED),
                remoteConfig.getBoolean(PERSONALIZED_TYPEAHEAD),
                remoteConfig.getString(OVERWRITE_FIX_CONSENT_INSTRUCTION),
                remoteConfig.getString(OVERWRITE_FIX_CONSENT_APP),
                remoteConfig.getBoolean(RELATED_KEYWORD_ENABLED),
                if (jsonString == null) emptyMap() else mapOf(
                        "registrationImageUrl" to jsonString.registrationImageUrl,
                        "promotionImageUrl" to jsonString.promotionImageUrl,
                        "promotionDestinationUrl" to jsonString.promotionDestinationUrl,
                        "backgroundColor" to jsonString.backgroundColor,
                        "gradationColor" to jsonString.gradationColor,
                        "startTime" to jsonString.startTime,
                        "endTime" to jsonString.endTime,
                        "promotionCode" to jsonString.promotionCode
                ),
                getBoolean(remoteConfig, PAY_MAINTENANCE_ENABLED),
                getBoolean(remoteConfig, UNIQLOPAY_DPAY_REGISTRATION_ENABLED),
                getBoolean(remoteConfig, UNIQLOPAY_CREDIT_CARD_REGISTRATION_ENABLED),
                getBoolean(remoteConfig, FLUTTER_WEBVIEW_ENABLED),
                getBoolean(remoteConfig,BALLOON_TIP_HOME),
                getBoolean(remoteConfig,BALLOON_TIP_NAVIGATION),
                getBoolean(remoteConfig,BALLOON_TIP_MEMBERSHIP),
                getBoolean(remoteConfig,BALLOON_TIP_WISHLIST),
                getBoolean(remoteConfig,BALLOON_TIP_VIDEOBUTTON))
    }

    /**
     * Fetches and activates the remote values, then emits them read into an entity. A failed fetch
     * ends in onError; callers decide what to open without remote config.
     */
    fun callGetRemoteConfigs(): Single<RemoteConfigEntity> = Single.create { emitter ->
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { emitter.onSuccess(buildEntity()) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    // Falls back to the local default when the remote config has no key with this prefix
    private fun getBoolean(remoteConfig: FirebaseRemoteConfig, key: String) =
            remoteConfig.getKeysByPrefix(key).firstOrNull()?.let { remoteConfig.getBoolean(key) } ?: defaults[key] as Boolean

    /**
     * The lookup matches any key that starts with key, not only an exact match, so a longer key
     * that shares the prefix also counts as present, and then the library value is read. For
     * example, when no key starts with typeahead_keywords_limit, the map's 4L is returned, and
     * buildEntity turns it into 4.
     */
    private fun getLong(remoteConfig: FirebaseRemoteConfig, key: String) =
            remoteConfig.getKeysByPrefix(key).firstOrNull()?.let { remoteConfig.getLong(key) } ?: defaults[key] as Long
}
