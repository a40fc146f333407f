/*
 * Builds the ApiCallback objects that answer a page's calls, each pairing the session with a
 * method name and a result map of fixed shape.
 */
package app.webauth

import com.dorritor.ja.catalogue.screen.web.ApiCallback

object ApiCallbackFactory {
    /**
     * The result always reports result_code 200, code 0 and an empty message, so only the session
     * and the token vary between calls.
     */
    @JvmStatic
    fun accessTokenCallback(session: String, accessToken: String): ApiCallback {
        return ApiCallback(
            session,
            "getAccountAccessToken",
            mapOf(
                "result_code" to 200,
                "accesstoken" to accessToken,
                "message" to "",
                "code" to 0
            )
        )
    }

    /**
     * userId fills both certificate_id and user_id, and the linkage status Boolean becomes 1 or 0,
     * so true gives 1.
     */
    @JvmStatic
    fun userInfoCallback(
        session: String,
        osVersion: String,
        deviceName: String,
        userId: String,
        linkageStatus: Boolean
    ): ApiCallback {
        return ApiCallback(
            session,
            "getUser",
            mapOf(
                "app_version" to "7.37.5",
                "os_type" to 1,
                "device_name" to deviceName,
                "certificate_id" to userId,
                "linkage_status" to if (linkageStatus) 1 else 0,
                "os_version" to osVersion,
                "user_id" to userId,
                "device_type" to 1
            )
        )
    }
}
