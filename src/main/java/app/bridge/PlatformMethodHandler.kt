/*
 * Receives method calls from the Flutter side over a MethodChannel, resolves each call's name to a
 * PlatformMethod through the companion's resolveMethod, and forwards the typed arguments to the
 * FlutterHostApi delegate. Arguments are read one at a time with call.argument. Most missing ones
 * are replaced by a default such as "", false, 0 or an empty collection rather than rejected, and
 * only some branches check a required value and reply with an error. A reply takes one of three
 * paths: success sent here after a synchronous delegate call, a callback lambda the delegate
 * invokes later, or the result object handed to the delegate to answer. The Firebase trace from
 * the constructor is held for the handler's lifetime and is written only by the performance-metric
 * branch.
 */
package app.bridge

import app.product.model.ProductStyleType
import cache.CacheEntry
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.stringOrNull
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import feature.CountrySwitcherTransitionFrom as CountryCode
import app.page.PageRoute
import bridgemodel.PermissionType
import platform.PlatformMethod
import storeselection.StoreSelectionType

/**
 * Handles method calls sent from the Flutter side and dispatches them to [delegate].
 */
open class PlatformMethodHandler(private val delegate: FlutterHostApi, private val trace: Trace) : MethodChannel.MethodCallHandler {
    /**
     * Every branch must answer result exactly once, as Flutter's MethodChannel.Result expects. It
     * can do so directly after a synchronous delegate call, inside a callback the delegate invokes
     * later, or by handing result to a delegate method that then owns the reply. Validation
     * failures reply with an empty error code and a message; only the two order-cache branches use
     * a non-empty code.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // resolveMethod logs the method name and maps it to a PlatformMethod. An unknown name
        // becomes NOT_DEFINED, which no branch lists, so it falls to the final else and gets
        // notImplemented; so does any enum entry without a branch.
        when (resolveMethod(call)) {
            PlatformMethod.OPEN_PDP -> {
                val productId = call.argument<String>("productId")
                val color = call.argument<String>("colorDisplayCode")
                val priceGroupSeq = call.argument<String>("priceGroupSeq")
                val size = call.argument<String>("sizeDisplayCode")
                val length = call.argument<String>("lengthDisplayCode")
                val imageUrl = call.argument<String>("imageUrl")
                // productId is the only required value. When it is null the delegate is skipped,
                // but success is still replied. The colour, size, length and price-group values
                // are passed through as nullable.
                if (productId != null) {
                    delegate.openPdp(productId, color, priceGroupSeq, size, length)
                }
                result.success(null)
            }
            PlatformMethod.SEND_GA_EVENT -> {
                val eventName = call.argument<String>("eventName") ?: ""
                val params = call.argument<Map<String, Any>>("param")
                // A missing event name becomes "" and missing params an empty map, so sendGaEvent
                // never receives null.
                delegate.sendGaEvent(eventName, params ?: emptyMap())
                result.success(null)
            }
            PlatformMethod.PUT_PERF_METRIC -> {
                // A missing metricName becomes "" and a missing duration becomes 0. The Int from
                // Dart is widened to Long for putMetric, e.g. 250 becomes 250L. The metric lands
                // on the trace given at construction, so every call to this handler writes to the
                // same trace.
                trace.putMetric(call.argument<String>("metricName") ?: "", (call.argument<Int>("duration") ?: 0).toLong())
                result.success(null)
            }
            PlatformMethod.SAVE_SESSION_ID -> {
                val sessionId = call.argument<String>("sessionId")
                // isNotNullOrEmpty rejects both null and "", so the !! below is reached only with
                // a non-empty value. Success is replied after setLanguage returns.
                if (sessionId.isNotNullOrEmpty()) {
                    delegate.setLanguage(sessionId!!).run { result.success(null) }
                } else {
                    result.error("", "Invalid session ID", null)
                }
            }
            // Branches that pass result to the delegate reply nothing themselves; the delegate
            // method must answer it, possibly asynchronously.
            PlatformMethod.PROCEED_REGISTER -> delegate.proceedRegister(result)
            PlatformMethod.GET_SESSION_ID -> {
                val sessionId = delegate.getSessionId()
                // An empty or null session ID from the delegate is reported as an error rather
                // than returned, so the Dart side never receives an empty ID.
                if (sessionId.isNotNullOrEmpty()) {
                    result.success(sessionId)
                } else {
                    result.error("", "Invalid session ID", null)
                }
            }
            // A missing styleIds becomes an empty list, a missing type becomes "" before
            // ProductStyleType.fromValue, and a missing offset becomes 0.
            PlatformMethod.OPEN_STYLING -> delegate.loadFavorites(
                call.argument<List<String>>("styleIds") ?: emptyList(),
                ProductStyleType.fromValue(call.argument<String?>("type") ?: ""),
                call.argument<Int>("offset") ?: 0
            ).run { result.success(null) }
            PlatformMethod.GET_REMOTE_CONFIG -> {
                // call.arguments reads the whole argument as one String rather than a keyed map.
                // The reply is deferred: observeMessage calls the lambda with the value, and that
                // call answers the channel.
                val msg = call.arguments<String>() ?: ""
                delegate.observeMessage(msg) { result.success(it) }
            }
            PlatformMethod.SYNC_CART_ITEM_COUNT -> delegate.syncCartItemCount(call.argument<Int>("numberOfItem") ?: 0).run { result.success(null) }
            PlatformMethod.GET_BASKET_ID -> delegate.getBasketId(result)
            // A missing basketId or basketETag is forwarded as "" rather than rejected, so any
            // validation is left to syncBasketInfo, which also answers result.
            PlatformMethod.SYNC_BASKET_INFO -> delegate.syncBasketInfo(
                call.argument<String>("basketId") ?: "",
                call.argument<String>("basketETag") ?: "",
                result
            )
            // In the run { result.success(null) } pattern the delegate call returns before the
            // reply is sent, so a synchronous delegate method has finished by the time the Dart
            // future completes.
            PlatformMethod.OPEN_MESSAGE_BOX -> delegate.openMessageBox().run { result.success(null) }
            PlatformMethod.OPEN_WISH_LIST -> delegate.openWishList().run { result.success(null) }
            PlatformMethod.OPEN_CART -> delegate.openCart().run { result.success(null) }
            PlatformMethod.OPEN_IMAGE_SEARCH -> delegate.openImageSearch().run { result.success(null) }
            PlatformMethod.BACK_TO_PREVIOUS_PAGE -> delegate.backToPreviousPage().run { result.success(null) }
            PlatformMethod.REQUEST_PERMISSION -> {
                val type = call.argument<String>("type")
                if (type != null) {
                    // The type string is uppercased with Locale.ROOT before valueOf, so "camera"
                    // and "Camera" both look up CAMERA. The lookup does not depend on the device
                    // locale.
                    delegate.navigateTo(PermissionType.valueOf(type.uppercase(Locale.ROOT)), result)
                } else {
                    result.error("", "Invalid permission type", null)
                }
            }
            PlatformMethod.CHECK_PERMISSION_STATUS -> {
                val type = call.argument<String>("type")
                if (type != null) {
                    // Uses the same lookup as REQUEST_PERMISSION; checkPermissionStatus gets
                    // result and replies with the status.
                    delegate.checkPermissionStatus(PermissionType.valueOf(type.uppercase(Locale.ROOT)), result)
                } else {
                    result.error("", "Invalid permission type", null)
                }
            }
            // Inside run, this is the delegate's return value, so the device name itself becomes
            // the reply; the other run { result.success(this) } branches work the same way.
            PlatformMethod.GET_DEVICE_NAME -> delegate.getDeviceName().run { result.success(this) }
            PlatformMethod.OPEN_APP_SETTINGS -> delegate.openAppSettings().run { result.success(null) }
            PlatformMethod.PROCEED_REFRESH_TOKEN -> delegate.proceedRefreshToken(result)
            PlatformMethod.SEND_APPS_FLYER_EVENT -> {
                // A missing event name and missing values become "" and an empty map, as in the GA
                // branch; success is replied right after trackEvent returns.
                delegate.trackEvent(call.argument<String>("eventName") ?: "", call.argument<Map<String, Any>>("eventValues") ?: emptyMap())
                result.success(null)
            }
            PlatformMethod.SHOW_FLOOR_MAP_TOOL_TIP -> delegate.shouldShowFloorMapToolTip().run { result.success(this) }
            // `?.let` skips saveShouldShowFloorMapToolTip when the argument is missing or null, but
            // `.run` still replies success. A success reply therefore does not mean a value was stored.
            PlatformMethod.SAVE_SHOULD_SHOW_FLOOR_MAP_TOOL_TIP -> call.argument<Boolean?>("displayFloorMapToolTip")?.let { delegate.saveShouldShowFloorMapToolTip(it) }.run { result.success(null) }
            // The reply is always -1; whatever getPreferredGender returns is not used.
            PlatformMethod.GET_PREFERRED_GENDER -> delegate.getPreferredGender().run { result.success(-1) }
            PlatformMethod.GET_PREFERRED_GENDER_KEY -> delegate.getPreferredGenderKey().run { result.success(this) }
            // The raw argument is a bare string, not a map; null becomes "" before it is passed to
            // setEnvironment.
            PlatformMethod.SAVE_PREFERRED_GENDER_KEY -> delegate.setEnvironment((call.arguments as String?) ?: "").run { result.success(null) }
            PlatformMethod.GET_ORDERS_FROM_CACHE -> {
                // The cached orders are serialized with a new Gson instance. An exception during
                // serialization becomes an error reply with code "get orders error" and the
                // exception message.
                val orders = delegate.getOrdersFromCache()
                try {
                    val jsonOrders = Gson().toJson(orders)
                    result.success(jsonOrders)
                } catch (e: Exception) {
                    result.error("get orders error", e.message, "")
                }
            }
            PlatformMethod.SAVE_ORDERS_TO_CACHE -> {
                // orders arrives as a JSON string. Malformed JSON makes fromJson throw inside the
                // try, which becomes a "save order error" reply, and nothing is cached.
                val jsonOrders: String? = call.argument<String?>("orders")
                try {
                    // OrderStatusListType supplies the full generic type, so Gson builds
                    // NormalizedOrderStatusData elements instead of generic maps.
                    val orderList: List<NormalizedOrderStatusData> = Gson().fromJson(jsonOrders, OrderStatusListType().type)
                    // The list is wrapped in an OrderStatusResult with a null second field and
                    // then in a CacheEntry. Success is replied only after cacheOrderStatus
                    // returns.
                    delegate.cacheOrderStatus(CacheEntry.of(OrderStatusResult(orderList, null)))
                    result.success(null)
                } catch (e: Exception) {
                    result.error("save order error", e.message, "")
                }
            }
            PlatformMethod.DID_OPEN_MESSAGE_BOX -> delegate.didOpenMessageBox().run { result.success(null) }
            // saveFlowerDisclaimerConfirmationByUser runs only for a non-null argument; success is
            // replied either way.
            PlatformMethod.SAVE_FLOWER_DISCLAIMER_CONFIRMATION_BY_USER -> call.argument<Boolean?>("flowerDisclaimerConfirmationByUser")?.let { delegate.saveFlowerDisclaimerConfirmationByUser(it) }.run { result.success(null) }
            PlatformMethod.GET_FLOWER_DISCLAIMER_CONFIRMATION_BY_USER -> delegate.getFlowerDisclaimerConfirmation(result)
            PlatformMethod.GET_VIDEO_PLAYBACK_SETTING -> delegate.getVideoPlaybackSetting(result)
            PlatformMethod.GET_IQ_SETTING -> delegate.getIqSetting(result)
            PlatformMethod.GET_NETWORK_CONNECTION_TYPE -> delegate.getNetworkConnectionType().run { result.success(this) }
            PlatformMethod.OPEN_ROUTE -> {
                val url = call.argument<String>("url")
                val title = call.argument<String>("title")
                // Missing flags default to false and a missing title to "". Only url is validated:
                // a null or empty url gets an error and setAccessibility is not called.
                val isLoginRequired = call.argument<Boolean>("isLoginRequired") ?: false
                val showLoginPage = call.argument<Boolean>("showLoginPage") ?: false
                val isAuthOptional = call.argument<Boolean>("isAuthOptional") ?: false
                val isFromMessageBox = call.argument<Boolean>("isFromMessageBox") ?: false
                if (!url.isNullOrEmpty()) {
                    delegate.setAccessibility(url, isLoginRequired, showLoginPage, isAuthOptional, title ?: "")
                    result.success(null)
                } else {
                    result.error("", "invalid url", "")
                }
            }
            PlatformMethod.GET_SUB -> delegate.getSub().run { result.success(this) }
            PlatformMethod.GET_LINKAGE_STATUS -> delegate.getLinkageStatus(result)
            PlatformMethod.GET_LINKAGE_EC_MEMBER_ID -> delegate.getLinkageEcMemberId(result)
            PlatformMethod.GET_READ_MESSAGE_IDS -> delegate.getReadMessageIds(result)
            // A missing ids list is passed to setTags as an empty list.
            PlatformMethod.SAVE_READ_MESSAGE_IDS -> delegate.setTags(call.argument<List<String>>("ids") ?: emptyList()).run { result.success(null) }
            PlatformMethod.GET_DEVICE_TOKEN -> delegate.getDeviceToken(result)
            // A missing id is saved as "".
            PlatformMethod.SAVE_LATEST_MESSAGE_ID -> delegate.saveLatestMessageId(call.argument<String>("id") ?: "").run { result.success(null) }
            PlatformMethod.NEED_GET_MESSAGES_FROM_CACHE -> delegate.needGetMessagesFromCache(result)
            // fetchProfile receives the l2Id, or "" when it is missing, together with result, and
            // replies itself.
            PlatformMethod.GET_FAVORITE_STATUS_WITH_L2_ID -> delegate.fetchProfile(call.argument<String>("l2Id") ?: "", result)
            // isFromOrderList defaults to false; setCheckoutState receives result and answers it.
            PlatformMethod.PROCEED_LOGIN -> delegate.setCheckoutState(call.argument<Boolean>("isFromOrderList") ?: false, result)
            PlatformMethod.GET_FLOOR_MAP_ENABLED -> delegate.isFloorMapEnabled().run { result.success(this) }
            PlatformMethod.GET_FLOOR_MAP_ENABLED_STORE_IDS -> delegate.getFloorMapEnabledStoreIds().run { result.success(this) }
            PlatformMethod.SHOW_LOCATION_PERMISSION_POPUP -> delegate.showLocationPermissionPopup().run { result.success(null) }
            // The sync-delete and get-status branches read the same l2Ids list, empty when
            // missing, and pass result on to different delegate methods.
            PlatformMethod.SYNC_DELETE_FAVORITE_STATUS -> delegate.syncFavorites(
                call.argument<List<String>>("l2Ids") ?: emptyList(),
                result
            )
            PlatformMethod.GET_FAVORITE_STATUS -> delegate.updateFavorites(
                call.argument<List<String>>("l2Ids") ?: emptyList(),
                result
            )
            PlatformMethod.SYNC_POST_FAVORITE_STATUS -> delegate.updateProfile(
                call.argument<String>("l2Id") ?: "",
                java.lang.Boolean.parseBoolean(call.argument<String?>("isRepresentative")),
                call.argument<String>("productId") ?: "",
                call.argument<String>("productName") ?: "", result
            )
            PlatformMethod.SAVE_STORE -> {
                // The store ID and name default to "". A missing type leaves the chain null, so
                // null goes to StoreSelectionType.fromRawValue. Success is replied after saveStore
                // returns.
                delegate.saveStore(
                    call.argument<String>("storeId") ?: "",
                    call.argument<String>("storeName") ?: "",
                    StoreSelectionType.fromRawValue(call.argument<String>("type")?.let { stringOrNull(it) }?.toInt())
                )
                result.success(null)
            }
            PlatformMethod.SET_USER_PROPERTY -> {
                val propertyName = call.argument<String>("propertyName") ?: ""
                val value = call.argument<String>("value") ?: ""
                // Both values are defaulted to "" first, so a missing one fails the emptiness
                // check and no header is added. For example, propertyName "age" with no value
                // gives an error.
                if (propertyName.isNotNullOrEmpty() && value.isNotNullOrEmpty()) {
                    delegate.addHeader(propertyName, value)
                    result.success(null)
                } else {
                    result.error("", "propertyName or value is Invalid", "")
                }
            }
            // The raw argument is a bare Boolean, and null is treated as false.
            PlatformMethod.SET_BOTTOM_NAVIGATION_HIDDEN -> delegate.setSound((call.arguments as Boolean?) ?: false).run { result.success(null) }
            PlatformMethod.UPDATE_IQ_PAGE_INFO -> {
                // Non-string or missing values are treated as absent
                val arguments = call.arguments as Map<*, *>?
                val gender = arguments?.get("gender_key") as? String
                val genderId = arguments?.get("genderId") as? String
                val className = arguments?.get("class_key") as? String
                val category = arguments?.get("category_key") as? String
                val l1id = arguments?.get("l1Id") as? String
                val productId = arguments?.get("productId") as? String
                val priceGroupSequence = arguments?.get("priceGroup") as? String
                val size = arguments?.get("sizeDisplayCode") as? String
                val color = arguments?.get("colorDisplayCode") as? String
                val sizeChartUrl = arguments?.get("sizeChartUrl") as? String
                // The three flags use as? Boolean, so a string such as "true" becomes null, not
                // true.
                val isSizeChartUrlAvailable = arguments?.get("isSizeChartUrlAvailable") as? Boolean
                val isMySizeAssistAvailable = arguments?.get("isMySizeAssistAvailable") as? Boolean
                val isSizeModalOpen = arguments?.get("sizeModal") as? Boolean
                // `as?` binds tighter than `?:`, so a missing or non-string page becomes "" and
                // falls through to PageRoute.Home(0).
                val pageStr = arguments?.get("page") as? String ?: ""

                // The page string must match exactly and in lower case. For example,
                // {"page":"pdp","productId":"123"} gives a Product with an empty l1Id, priceGroup
                // "00" and the other fields null, while "PDP" falls to Home(0). "home" passes
                // gender, or "", and "plp" passes its three values as they are, nulls included.
                val page = when (pageStr) {
                    "home" -> PageRoute.Default(gender ?: "")
                    "plp" -> PageRoute.Category(
                        gender,
                        className,
                        category
                    )
                    "pdp" -> PageRoute.Product(
                        genderId,
                        l1id ?: "",
                        productId ?: "",
                        priceGroupSequence ?: "00",
                        color,
                        size,
                        sizeChartUrl,
                        isSizeChartUrlAvailable,
                        isMySizeAssistAvailable,
                        isSizeModalOpen
                    )
                    else -> PageRoute.Home(0)
                }
                // Success is replied after updateIqPageInfo returns, whichever route was built.
                delegate.updateIqPageInfo(page)
                result.success(null)
            }
            // A missing state and a missing gender both become "".
            PlatformMethod.SET_USER_DEMOGRAPHICS_GA_PROPERTIES -> delegate.setUserDemographicsGaProperties(
                call.argument<String>("state") ?: "",
                call.argument<String?>("gender") ?: ""
            ).run { result.success(null) }
            PlatformMethod.OPEN_APPLICATION -> delegate.openApplication(call.argument<String>("url") ?: "").run { result.success(null) }
            PlatformMethod.OPEN_SYSTEM_SETTINGS -> delegate.openSystemSettings().run { result.success(null) }
            PlatformMethod.OPEN_STORE_DETAIL -> {
                // The store ID is read from the g1ImsStoreId6 key. Only an empty value is
                // rejected; any non-empty string goes to setScreenName.
                val storeId = call.argument<String>("g1ImsStoreId6") ?: ""
                if (storeId.isNotEmpty()) {
                    delegate.setScreenName(storeId)
                    result.success(null)
                } else {
                    result.error("", "storeId is Invalid", "")
                }
            }
            PlatformMethod.GET_STORE_SELECTION -> delegate.getStoreSelection().run { result.success(this) }
            PlatformMethod.UPDATE_SELECTED_COUNTRY -> {
                val countryCode = call.argument<String>("countryCode") ?: ""
                val languageCode = call.argument<String>("languageCode") ?: ""
                val from = call.argument<String>("from") ?: ""
                // Timber.tag applies only to the next log call on the same thread, so it must come
                // directly before Timber.d for that line to carry LOG_TAG.
                timber.log.Timber.tag(LOG_TAG)
                timber.log.Timber.d("UPDATE_SELECTED_COUNTRY from :$from")
                // from is uppercased before the lookup in the enum imported as CountryCode.
                // Kotlin's uppercase() does not depend on the locale, so "abc" looks up ABC on any
                // device.
                delegate.updateSelectedCountry(countryCode, languageCode, CountryCode.valueOf(from.uppercase()))
                result.success(null)
            }
            PlatformMethod.GET_LAST_PRODUCT_ID_ON_PDP -> delegate.getLastProductIdOnPdp().run { result.success(null) }
            PlatformMethod.CREATE_SEARCH_HISTORY -> {
                val searchType = call.argument<String>("type")
                // type is the only required value. The title, URL and the three name and id pairs
                // may each be null and are passed as received, and searchProducts answers result.
                if (searchType != null) {
                    delegate.searchProducts(
                        searchType,
                        call.argument<String>("title"),
                        call.argument<String>("url"),
                        call.argument<String>("l1Name"),
                        call.argument<Int>("l1Id"),
                        call.argument<String>("l2Name"),
                        call.argument<Int>("l2Id"),
                        call.argument<String>("l3Name"),
                        call.argument<Int>("l3Id"),
                        result
                    )
                } else {
                    result.error("", "Search type is null", "")
                }
            }
            PlatformMethod.GET_ALL_SEARCH_HISTORY -> delegate.getAllSearchHistory(result)
            PlatformMethod.REMOVE_SEARCH_HISTORY -> call.argument<Int>("index")?.run { delegate.removeSearchHistory(this, result) }
            PlatformMethod.CLEAR_ALL_SEARCH_HISTORY -> delegate.clearAllSearchHistory(result)
            PlatformMethod.OPEN_STORE_SELECTION -> {
                // All eight values default to "" when missing, so openProductReview always
                // receives non-null strings.
                val productId = call.argument<String>("productId") ?: ""
                val productName = call.argument<String>("productName") ?: ""
                val imageUrl = call.argument<String>("imageUrl") ?: ""
                val color = call.argument<String>("color") ?: ""
                val size = call.argument<String>("size") ?: ""
                val communicationCode = call.argument<String>("communicationCode") ?: ""
                val l2Id = call.argument<String>("l2Id") ?: ""
                val priceGroupSequence = call.argument<String>("priceGroupSequence") ?: ""

                delegate.openProductReview(
                    productId,
                    productName,
                    imageUrl,
                    color,
                    size,
                    communicationCode,
                    l2Id,
                    priceGroupSequence
                )

                if (productId.isNotEmpty()) {
                    result.success(null)
                } else {
                    result.error("", "Invalid product ID", null)
                }
            }
            PlatformMethod.OPEN_SHARING -> {
                val l1Id = call.argument<String>("l1Id") ?: ""
                val l2Id = call.argument<String>("l2Id") ?: ""
                val productId = call.argument<String>("productId") ?: ""
                val priceGroupSeq = call.argument<String>("priceGroupSeq") ?: ""
                val productName = call.argument<String>("productName") ?: ""
                val colorDisplayCode = call.argument<String>("colorDisplayCode") ?: ""
                val sizeDisplayCode = call.argument<String>("sizeDisplayCode") ?: ""
                val lengthDisplayCode = call.argument<String>("lengthDisplayCode") ?: ""
                // No value is validated here. Missing ones reach openProductDetail as "", and
                // success is always replied.
                delegate.openProductDetail(l1Id, l2Id, productId, priceGroupSeq, productName, colorDisplayCode, sizeDisplayCode, lengthDisplayCode)
                result.success(null)
            }
            PlatformMethod.OPEN_REVIEW_LIST -> {
                val productId = call.argument<String>("productId")
                val productName = call.argument<String>("productName") ?: ""
                val priceGroupSequence = call.argument<String>("priceGroupSequence") ?: ""
                val isFlower = call.argument<Boolean>("isFlower") ?: false
                val writeReviewAvailable = call.argument<Boolean>("writeReviewAvailable") ?: false

                // Only a null productId is rejected; an empty string still reaches showDialog.
                // Both flags default to false.
                if (productId != null) {
                    delegate.showDialog(productId, productName, priceGroupSequence, isFlower, writeReviewAvailable)
                    result.success(null)
                } else {
                    result.error("", "Invalid product ID", null)
                }
            }
            PlatformMethod.OPEN_FIS -> {
                val productId = call.argument<String>("productId") ?: ""
                val priceGroupSequence = call.argument<String>("priceGroupSequence") ?: ""
                val l2Id = call.argument<String>("l2Id") ?: ""
                val productName = call.argument<String>("productName") ?: ""
                val eventId = call.argument<String>("eventId") ?: ""

                // Unlike the review list, an empty productId is rejected here too; the other four
                // values default to "".
                if (productId.isNotEmpty()) {
                    delegate.openFis(productId, priceGroupSequence, l2Id, productName, eventId)
                    result.success(null)
                } else {
                    result.error("", "productId is Invalid", "")
                }
            }
            PlatformMethod.OPEN_RECOMMENDED_PRODUCT_LIST -> {
                // itemId and title default to "". scheme stays null when missing, and otherwise
                // goes through stringOrNull before sendFeedback.
                delegate.sendFeedback(
                    call.argument<String>("itemId") ?: "",
                    call.argument<String>("title") ?: "",
                    call.argument<String?>("scheme")?.let { stringOrNull(it) }
                )
                result.success(null)
            }
            PlatformMethod.GET_STORE_PURCHASE_CONFIRM -> delegate.getStorePurchaseConfirm().run { result.success(this) }
            // Comparing the untyped argument with == true counts only a real Boolean true: a
            // string "true", the number 1 or null all give false.
            PlatformMethod.SAVE_STORE_PURCHASE_CONFIRM -> delegate.setAnalyticsEnabled(call.argument<Any>("shouldShowStorePurchaseConfirmation") == true).run { result.success(null) }
            // The type of isFromSizeModal is inferred from openIqChatWindow's parameter, and it is
            // false when missing.
            PlatformMethod.OPEN_IQ_CHAT_WINDOW -> delegate.openIqChatWindow(call.argument("isFromSizeModal") ?: false).run { result.success(null) }
            PlatformMethod.SET_VIDEO_PLAY_BACK_SETTING -> {
                val status = call.argument<String>("status") ?: ""
                delegate.setVideoPlayBackSetting(status).run { result.success(null) }
            }
            PlatformMethod.GET_CURRENT_COUNTRY_AND_LANGUAGE -> delegate.getCurrentCountryAndLanguage { result.success(it) }
            PlatformMethod.SET_IQ_SETTING -> {
                val status = call.argument<String>("status") ?: ""
                // A missing status becomes "" and is passed to setUserId without further checks.
                delegate.setUserId(status)
                result.success(null)
            }
            PlatformMethod.SHOULD_SHOW_PUSH_NOTIFICATION_DIALOG -> delegate.shouldShowPushNotificationDialog().run { result.success(this) }
            PlatformMethod.GET_NOTIFICATION_AUTHORIZATION -> delegate.hasNotificationPermission().run { result.success(this) }
            // getDeviceId answers later through the lambda, which sends the value it receives as
            // the reply.
            PlatformMethod.GET_DEVICE_HASH -> delegate.getDeviceId { result.success(it) }
            // The safe cast as? Boolean means a null or non-Boolean argument skips setDarkMode,
            // while the outer run still replies success.
            PlatformMethod.STOP_PUSH_NOTIFICATION_DIALOG -> (call.arguments as? Boolean)?.run { delegate.setDarkMode(this) }.run { result.success(null) }
            PlatformMethod.OPEN_SYSTEM_PUSH_NOTIFICATION_SETTING -> delegate.openSystemPushNotificationSetting().run { result.success(null) }
            PlatformMethod.SAVE_NOTIFICATION_PERMISSION_REQUEST_TIME -> delegate.saveNotificationPermissionRequestTime().run { result.success(null) }
            PlatformMethod.GET_SELECTED_TAB -> delegate.getSelectedTab().run { result.success(this) }
            PlatformMethod.GET_PRESENTATION_TYPE -> delegate.getPresentationType().run { result.success(this) }
            PlatformMethod.OPEN_NAVIGATION_SCREEN -> delegate.openNavigationScreen().run { result.success(null) }
            PlatformMethod.GET_MEMBER_ID -> delegate.getMemberId(result)
            PlatformMethod.OPEN_SHARING_WITH_REFERRAL_CODE -> {
                val text = call.argument<String>("text") ?: ""
                val referralCodeTitle = call.argument<String>("referralCodeTitle") ?: ""
                val referralCode = call.argument<String>("referralCode") ?: ""
                val storeUrlTitle = call.argument<String>("storeUrlTitle") ?: ""
                val storeUrl = call.argument<String>("storeUrl") ?: ""

                // Only referralCode is required; the text, titles and store URL may be empty.
                if (referralCode.isNotEmpty()) {
                    delegate.openStoreDetail(text, referralCodeTitle, referralCode, storeUrlTitle, storeUrl)
                    result.success(null)
                } else {
                    result.error("", "Invalid referral code", null)
                }
            }
            // Unlike most flags in this handler, a missing enable defaults to true.
            PlatformMethod.TOGGLE_NATIVE_SYSTEM_BACK -> delegate.setCrashlyticsEnabled(call.argument("enable") ?: true).run { result.success(null) }
            PlatformMethod.GET_BOTTOM_NAVIGATION_HEIGHT -> delegate.getVersionCode().run { result.success(this.toDouble()) }
            PlatformMethod.GET_ON_BOARDING_WITH_SURVEY_INTERESTS_GENDER -> delegate.getOnBoardingWithSurveyInterestsGender(result)
            // call.arguments == true is true only for a Boolean true argument; null or any other
            // value passes false to setLoading.
            PlatformMethod.SET_HOME_BALLOON_TIP_HIDDEN -> delegate.setLoading(call.arguments == true).run { result.success(null) }
            PlatformMethod.GET_VERSION_TEXT -> delegate.getVersionText { result.success(it) }
            PlatformMethod.GET_SHOULD_MIGRATE_CONSENT_FLAG -> delegate.shouldMigrateConsentFlag().run { result.success(this) }
            // setTrackingEnabled runs only for a non-null flag, and success is replied either way.
            PlatformMethod.SET_SHOULD_MIGRATE_CONSENT_FLAG -> call.argument<Boolean?>("shouldMigrateConsentFlag")?.let { delegate.setTrackingEnabled(it) }.run { result.success(null) }
            PlatformMethod.GET_FIREBASE_INSTANCE_ID -> delegate.getFirebaseInstanceId { result.success(it) }
            PlatformMethod.PROCEED_LOGOUT -> delegate.proceedLogout().run { result.success(null) }
            PlatformMethod.PROCEED_WITHDRAWAL -> delegate.proceedWithdrawal(result)
            PlatformMethod.WITHDRAWAL_FROM_MEMBERSHIP -> delegate.withdrawFromMembership().run { result.success(null) }
            // Missing country and language codes become "" before startOtSdk, which answers
            // result.
            PlatformMethod.START_OT_SDK -> delegate.startOtSdk(
                call.argument<String>("countryCode") ?: "",
                call.argument<String>("languageCode") ?: "",
                result
            )
            PlatformMethod.SHOW_OT_BANNER -> delegate.showOtBanner().run { result.success(null) }
            PlatformMethod.RENAME_OT_PROFILE -> delegate.renameOtProfile().run { result.success(null) }
            PlatformMethod.SHOW_OT_PREFERENCE -> delegate.showOtPreference().run { result.success(null) }
            PlatformMethod.FETCH_EC_USER -> delegate.fetchEcUser(result)
            PlatformMethod.IS_OT_RECO_COMPONENT_AVAILABLE -> delegate.isOtRecoComponentAvailable().run { result.success(this) }
            PlatformMethod.OPEN_QUALTRICS -> delegate.openQualtrics().run { result.success(null) }
            PlatformMethod.GET_MIGRATION_PAY_DATA -> delegate.getMigrationPayData(result)
            // The mode defaults to "RELEASE" when missing. This branch and the other CAFIS
            // branches hand result to the delegate.
            PlatformMethod.CAFIS_INITIALIZE_SDK -> delegate.initializeCafisSdk(call.argument("mode") ?: "RELEASE", result)
            PlatformMethod.CAFIS_REQUEST_ONE_TIME_ACCOUNT_TOKEN -> delegate.requestOneTimeAccountToken(call.argument("paymentMethodId") ?: "", result)
            PlatformMethod.CAFIS_REGISTER_CUSTOMER_ACCESS_TOKEN -> delegate.registerCustomerAccessToken(call.argument("customerAccessToken") ?: "", result)
            // The values are passed by position, so their order must match
            // PayCreditCardRegistrationInfo's constructor. Missing strings become "", activation
            // defaults to false and isThreeDSecure to true.
            PlatformMethod.CAFIS_REGISTER_CREDIT_CARD -> delegate.registerCreditCard(PayCreditCardRegistrationInfo(
                call.argument<String>("accountType") ?: "",
                call.argument<String>("accountNum") ?: "",
                call.argument<String>("expiryDate") ?: "",
                call.argument<String>("cvv") ?: "",
                call.argument<Boolean>("activation") ?: false,
                call.argument<Boolean>("isThreeDSecure") ?: true,
                call.argument<String>("cardAttributeJudgeType") ?: "",
                call.argument<String>("limitType") ?: "",
                call.argument<String>("optionalData1") ?: "",
                call.argument<String>("optionalData2") ?: "",
            ),
                result
            )
            PlatformMethod.CAFIS_FETCH_BANK_ACCOUNT_REGISTRATION_PARAMETER -> delegate.fetchBankAccountRegistrationParameter(call.argument("bankCode") ?: "", result)
            // branchCode, accountName, depositType and accountNum have no default and may reach
            // PayBankRegistrationInfo as null. The other strings become "" when missing, and the
            // four flags default to false.
            PlatformMethod.CAFIS_REGISTER_BANK -> delegate.registerBankAccount(PayBankRegistrationInfo(
                call.argument<String>("accountType") ?: "",
                call.argument<String>("bankCode") ?: "",
                call.argument("branchCode"),
                call.argument("accountName"),
                call.argument("depositType"),
                call.argument("accountNum"),
                call.argument<String>("limitType") ?: "",
                call.argument<Boolean>("accountNameFlag") ?: false,
                call.argument<Boolean>("accountNumFlag") ?: false,
                call.argument<Boolean>("branchCodeFlag") ?: false,
                call.argument<Boolean>("depositTypeFlag") ?: false
            ),
                result
            )
            PlatformMethod.CAFIS_DELETE_PAYMENT_METHOD -> delegate.deletePaymentMethod(call.argument("paymentMethodId") ?: "", result)
            // accountType may be null, while accountMethod defaults to "".
            PlatformMethod.CAFIS_QUERY_ACCOUNT_DETAIL -> delegate.queryAccountDetail(call.argument("accountType"), call.argument("accountMethod") ?: "", result)
            // This delegate method takes result first, then the phone number ("" when missing) and
            // the reCAPTCHA flag (false when missing).
            PlatformMethod.SMS_AUTH_VERIFY_PHONE_NUMBER -> delegate.smsAuthVerifyPhoneNumber(result, call.argument("phoneNumber") ?: "", call.argument("disableReCaptcha") ?: false)
            PlatformMethod.SMS_AUTH_SIGN_IN -> delegate.smsAuthSignIn(call.argument("verificationCode") ?: "", call.argument("verificationId") ?: "", result)
            PlatformMethod.DPAY_INIT_WEBVIEW -> delegate.initDPayWebView(result)
            PlatformMethod.DPAY_GET_SPECIFIED_PARAMETER -> delegate.dpayGetSpecifiedParameter(call.argument<String>("designatedCode") ?: "", result)
            PlatformMethod.DPAY_CLOSE_WEBVIEW -> delegate.closeDPayWebView().run { result.success(null) }
            PlatformMethod.GET_OT_JS_CONSENT -> delegate.getOtJsConsent().run { result.success(this) }
            PlatformMethod.GET_SHOW_HOME_NOTIFICATION_DIALOG_FLAG -> delegate.shouldShowHomeNotificationDialog().run { result.success(this) }
            PlatformMethod.HIDE_HOME_NOTIFICATION_DIALOG_FLAG -> delegate.hideHomeNotificationDialog().run { result.success(null) }
            // The reply is the constant true, not a value from enableCountrySwitcher.
            PlatformMethod.ENABLE_COUNTRY_SWITCHER -> delegate.enableCountrySwitcher().run { result.success(true) }
            PlatformMethod.CARD_MIGRATION_INIT_WEBVIEW -> delegate.cardMigrationInitWebView(call.argument("formData") ?: "").run { result.success(null) }
            // A missing errorCode is passed as 0.
            PlatformMethod.DISPLAY_CARD_MIGRATION_ERROR_MESSAGE -> delegate.displayCardMigrationErrorMessage(call.argument<Int>("errorCode") ?: 0).run { result.success(null) }
            PlatformMethod.SET_BLUEGATE_DATA_TO_WEBVIEW -> delegate.setBlueGateDataToWebView(call.argument<String>("blueGateData") ?: "", result)
            PlatformMethod.CLOSE_CARD_MIGRATION_WEBVIEW -> delegate.closeCardMigrationWebView().run { result.success(null) }
            PlatformMethod.GET_ACCESS_TOKEN -> delegate.getAccessToken().run { result.success(this) }
            PlatformMethod.MEMBER_SHIP_WITHDRAWAL_COMPLETE -> delegate.onMembershipWithdrawalComplete().run { result.success(null) }
            PlatformMethod.GET_SHAPE_SECURE_VALUES -> delegate.getShapeSecureValues().run { result.success(this) }
            // The whole argument is taken as the map, and null becomes an empty map.
            PlatformMethod.SET_SHAPE_SECURE_VALUES -> delegate.setUserAttributes(call.arguments as Map<String, String>? ?: emptyMap()).run { result.success(null) }
            // postLinkage receives two lambdas. The first replies success with its value; the
            // second replies error with an empty code and its message as the error message.
            // Exactly one of them must run for the call to be answered once.
            PlatformMethod.POST_LINKAGE_SUCCESS -> delegate.postLinkage(
                call.argument<Map<String, Any>>("linkage") ?: emptyMap(),
                call.argument("fromRegistration") ?: false,
                { result.success(it) },
                { result.error("", it, null) }
            )
            // As with the secure values, the whole argument map goes to setExtras, and it is empty
            // when null.
            PlatformMethod.RECEIVE_ANALYTICS_DATA -> delegate.setExtras(call.arguments as Map<String, Any>? ?: emptyMap()).run { result.success(null) }
            PlatformMethod.OPEN_WAITING_ROOM -> {
                val customerId = call.argument<String?>("customerId")
                val eventId = call.argument<String?>("eventId")
                // Both IDs must be non-empty. The error message echoes what arrived, e.g. "invalid
                // customerId: null, eventId: e1".
                if (customerId.isNotNullOrEmpty() && eventId.isNotNullOrEmpty()) {
                    delegate.setPreference(customerId!!, eventId!!).run { result.success(null) }
                } else {
                    val reason = "invalid customerId: $customerId, eventId: $eventId"
                    result.error("", reason, null)
                }
            }
            PlatformMethod.QUEUE_IT_ACCEPTED_COOKIES_DID_UPDATE -> {
                val cookieStrings = call.argument<List<String>>("cookieStrings")
                // isNullOrEmpty smart-casts cookieStrings to non-null inside the if, so the list
                // is passed without !!. A null or empty list gets the reply "cookies is empty".
                if (!cookieStrings.isNullOrEmpty()) {
                    delegate.queueItAcceptedCookiesDidUpdate(cookieStrings)
                    result.success(null)
                } else {
                    result.error("", "cookies is empty", null)
                }
            }
            // getMigrationData answers later through the lambda, and its value becomes the reply.
            PlatformMethod.GET_MIGRATION_DATA -> delegate.getMigrationData { result.success(it) }
            else -> result.notImplemented()
        }
    }

    /**
     * Subclassing TypeToken keeps List<NormalizedOrderStatusData> in the class's generic
     * superclass, so Gson can read the element type that erasure would otherwise drop.
     */
    private class OrderStatusListType : TypeToken<List<NormalizedOrderStatusData>>()

    companion object {
        /**
         * Tag used by both Timber log lines in this file.
         */
        private const val LOG_TAG = "flutter-android"

        /**
         * Returns the first PlatformMethod whose methodName equals call.method, scanning values()
         * on each call; when there is no match it returns NOT_DEFINED.
         */
        internal fun resolveMethod(call: MethodCall): PlatformMethod {
            // Arguments may carry card data, tokens and phone numbers, so only the method name is logged
            timber.log.Timber.tag(LOG_TAG)
            timber.log.Timber.d("PlatformMethodHandler::${call.method}")
            return PlatformMethod.values().find { it.methodName == call.method }
                ?: PlatformMethod.NOT_DEFINED
        }

        /** The platform method that [call] names, as the other channel handlers resolve it. */
        internal fun parseMethod(call: MethodCall): PlatformMethod = resolveMethod(call)
    }

    /** Answers a location request of the Dart side. */
    interface LocationCallback

    /** Answers a login request of the Dart side. */
    interface LoginCallback

    /** Answers a payment request of the Dart side. */
    interface PaymentCallback

    /** Called once the linkage is stored, with the value to answer the Dart side. */
    fun interface LinkageSuccessCallback {
        fun onSuccess(value: Any?)
    }

    /** Called when storing the linkage fails, with the message to answer the Dart side. */
    fun interface LinkageErrorCallback {
        fun onError(message: String)
    }
}
