/*
 * Handles the result of the profile rename that ConsentManager starts for guests. Both outcomes
 * log the active profile, and success also updates account preferences.
 */
package consent

import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.dorritor.ja.catalogue.ext.resolveLanguage
import logging.Logger

class RenameProfileCallback(val manager: ConsentManager) : OTCallback {
    override fun onSuccess(otResponse: OTResponse) {
        Logger.tag("OneTrust")
        Logger.logDebug("renameProfile:: onSuccess currentActiveProfile ${manager.otPublishersHeadlessSDK.currentActiveProfile}")

        // Sets rememberMe and stores the language code resolved from region preferences as
        // registrationId.
        with(manager.accountPreferences) {
            rememberMe = true
            registrationId = manager.regionPreferences.resolveLanguage().code
        }
    }

    override fun onFailure(otErrorResponse: OTResponse) {
        Logger.tag("OneTrust")
        Logger.logDebug("renameProfile:: onFailure currentActiveProfile ${manager.otPublishersHeadlessSDK.currentActiveProfile}")
    }
}
