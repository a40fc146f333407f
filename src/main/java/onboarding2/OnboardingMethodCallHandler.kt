/*
 * Routes onboarding platform-channel calls from Flutter to the host API delegate and answers each
 * one through the channel result. Methods it does not name go to the base PlatformMethodHandler.
 * Most branches reply at once. The device hash branch replies once the delegate's callback runs.
 * The consent button and device token branches pass the result on to the delegate, which must
 * answer it.
 */
package onboarding2

import app.bridge.FlutterHostApi
import app.bridge.PlatformMethodHandler
import platform.PlatformMethod
import json.JsonMapper
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonSyntaxException
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class OnboardingMethodCallHandler(private val delegate: FlutterHostApi, trace: Trace) : PlatformMethodHandler(delegate, trace) {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (PlatformMethodHandler.resolveMethod(call)) {
            PlatformMethod.CCPA_CONTINUE_BUTTON_CLICKED -> delegate.ccpaContinueButtonClicked(result)
            PlatformMethod.GET_SESSION_ID -> result.success(delegate.getSessionId())
            // A null or empty hash is reported as a channel error instead of a value.
            PlatformMethod.GET_DEVICE_HASH -> delegate.getDeviceHash { deviceHash ->
                if (deviceHash.isNotNullOrEmpty()) {
                    result.success(deviceHash)
                } else {
                    result.error("", "DeviceHash is null or Empty", null)
                }
            }
            PlatformMethod.GET_DEVICE_TOKEN -> delegate.getDeviceToken(result)
            PlatformMethod.GET_DEVICE_NAME -> result.success(delegate.getDeviceName())
            PlatformMethod.SAVE_ONBOARDING_COMPLETION -> {
                val jsonMapper = JsonMapper()
                // Each argument arrives as a JSON string. Malformed JSON becomes an empty
                // collection, and a null parse result is replaced with an empty collection in the
                // call below.
                val genderList: List<String>? = try {
                    // The cast is unchecked, so the element types are not checked at runtime here.
                    jsonMapper.fromJson(List::class.java, call.argument<String>("genderList")) as List<String>?
                } catch (e: JsonSyntaxException) {
                    emptyList()
                }
                val categoryList: List<String>? = try {
                    jsonMapper.fromJson(List::class.java, call.argument<String>("categoryList")) as List<String>?
                } catch (e: JsonSyntaxException) {
                    emptyList()
                }
                // The expected shape is a JSON object whose keys map to string arrays, for example
                // {"k":["a","b"]}.
                val fashionTasteMap: Map<String, List<String>>? = try {
                    jsonMapper.fromJson(Map::class.java, call.argument<String>("fashionTasteMap")) as Map<String, List<String>>?
                } catch (e: JsonSyntaxException) {
                    emptyMap()
                }
                delegate.saveOnboardingInfo(
                    genderList ?: emptyList(),
                    categoryList ?: emptyList(),
                    fashionTasteMap ?: emptyMap()
                )
                // Flutter is answered only after saveOnboardingInfo returns.
                result.success(null)
            }
            PlatformMethod.GET_SHOULD_MIGRATE_CONSENT_FLAG -> result.success(delegate.getShouldMigrateConsentFlag())
            PlatformMethod.SET_SHOULD_MIGRATE_CONSENT_FLAG -> {
                // A missing flag leaves the stored value unchanged, yet Flutter still receives
                // success.
                call.argument<Boolean>("shouldMigrateConsentFlag")?.let {
                    delegate.setShouldMigrateConsentFlag(it)
                }
                result.success(null)
            }
            // Answered synchronously with the delegate's return value.
            PlatformMethod.IS_EXISTING_USER_FOR_KR -> result.success(delegate.isExistingUserForKR())
            else -> super.onMethodCall(call, result)
        }
    }
}
