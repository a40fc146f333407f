/*
 * Sets up the consent SDK and reports how its start went. showBanner creates the SDK lazily,
 * registers a listener and shows the banner when the SDK asks for it. initOneTrust always builds a
 * fresh instance and starts it with profile sync and country parameters. Both write the shared
 * otPublishersHeadlessSDK field that getSdk returns, so getSdk must come after one of them. After
 * a successful start for a user who is not logged in, the active profile is renamed to the guest
 * subject id, and RenameProfileCallback handles the result.
 */
package consent

import android.content.Context
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import logging.Logger
import app.prefs.SessionStore
import app.prefs.UserSettings
import androidx.fragment.app.FragmentActivity as MessageTab

class ConsentManager(
    val context: Context,
    val accountPreferences: UserSettings,
    val regionPreferences: SessionStore,

    ) {
    /**
     * Shared by showBanner, initOneTrust, getSdk and RenameProfileCallback; reading it before
     * either setup method has run throws UninitializedPropertyAccessException.
     */
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    /**
     * Registers the event listener and shows the banner UI when the SDK asks for it
     */
    fun showBanner(activity: MessageTab, otEventListener: OTEventListener) {
        // Reuses an instance made by an earlier call or by initOneTrust; each call registers the
        // given listener again.
        if (!::otPublishersHeadlessSDK.isInitialized) {
            otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this.context)
        }
        otPublishersHeadlessSDK.addEventListener(otEventListener)
        if (otPublishersHeadlessSDK.shouldShowBanner()) {
            otPublishersHeadlessSDK.setupUI(activity, 0)
        }
    }

    enum class CookieCategory(val type: String) {
        StrictlyNecessary("C0001"),
        Performance("C0002"),
        Functional("C0003"),
        Targeting("C0004"),
        SocialMedia("C0005"),
    }

    enum class ConsentStatus(val value: Int) {
        Accepted(1),
        Rejected(0),
        Unknown(-1)
    }

    /**
     * When a non-null callback is given, the startSDK result triggers either onSuccess or
     * onFailure2.
     */
    interface InitCallback {
        fun onSuccess()
        fun onFailure2()
    }

    /**
     * The SDK instance that showBanner or initOneTrust set up, for reading consent per group.
     */
    fun getSdk(): OTPublishersHeadlessSDK = otPublishersHeadlessSDK

    /**
     * initOneTrust with a callback that receives true on success and false on failure.
     */
    fun initOneTrust(countryCode: String, languageCode: String, callback: (Boolean) -> Unit) =
        initOneTrust(countryCode, languageCode, object : InitCallback {
            override fun onSuccess() = callback(true)
            override fun onFailure2() = callback(false)
        })

    fun initOneTrust(countryCode: String, languageCode: String, completed: InitCallback?) {
        Logger.tag("OneTrust")
        Logger.logDebug("oneTrustInitialization ===start of method===")
        // Replaces any instance showBanner created, so getSdk returns this one afterwards.
        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this.context)

        // The sync identifier is the active profile read from a second, newly built SDK instance,
        // or an empty string when there is none.
        val otProfileSyncParams = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance().setIdentifier(
            OTPublishersHeadlessSDK(this.context).currentActiveProfile ?: ""
        ).build()
        // The country code "uk" is sent as "gb"; any other code, such as "fr", passes through
        // unchanged.
        val oTSdkParams = OTSdkParams(
            OTSdkParams.SdkParamsBuilder()
                .setOTCountryCode(if (countryCode == "uk") "gb" else countryCode)
                .setProfileSyncParams(otProfileSyncParams)
        )
        otPublishersHeadlessSDK.startSDK(
            "",
            "",
            languageCode,
            oTSdkParams,
            object : OTCallback {
                override fun onFailure(otErrorResponse: OTResponse) {
                    val code = otErrorResponse.responseCode
                    val message = otErrorResponse.responseMessage
                    Logger.logDebug("oneTrustInitialization onFailure  $message")
                    Logger.logError("$otErrorResponse")
                    completed?.onFailure2()
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    val data = otSuccessResponse.responseData
                    Logger.logDebug("oneTrustInitialization onSuccess $data")
                    // Only for users who are not logged in: the current profile, or an empty id,
                    // is renamed to the guest subject id.
                    if (!accountPreferences.isLoggedIn()) {
                        val currentActiveProfile = otPublishersHeadlessSDK.currentActiveProfile
                        Logger.tag("OneTrust")
                        Logger.logDebug("onBannerClickedAcceptAll currentActiveProfile:: $currentActiveProfile")

                        val paramsBuilder = OTRenameProfileParams.OTRenameProfileParamsBuilder.newInstance()
                        paramsBuilder.setOldProfileID(currentActiveProfile ?: "")
                        paramsBuilder.setNewProfileID(accountPreferences.getGuestSubjectId())
                        otPublishersHeadlessSDK.renameProfile(paramsBuilder.build(), RenameProfileCallback(this@ConsentManager))
                    }

                    // Called as soon as renameProfile returns, so it does not wait for
                    // RenameProfileCallback.
                    completed?.onSuccess()
                }
            })
    }
}
