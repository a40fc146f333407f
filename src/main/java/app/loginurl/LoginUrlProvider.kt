package app.loginurl

import android.net.Uri
import app.config.UrlBuilder
import java.security.SecureRandom

/**
 * The web sign-in's pages under the selected region's page root (UrlBuilder): the authorize page,
 * the page it redirects back to with the state and the code, sign-up and privacy policy.
 */
class LoginUrlProvider(private val urlBuilder: UrlBuilder) {

    private val random = SecureRandom()

    /** [length] letters and digits from a secure random source, for a state or a nonce. */
    fun generateRandomString(length: Int): String {
        val builder = StringBuilder(length)
        repeat(length) { builder.append(CHARACTERS[random.nextInt(CHARACTERS.length)]) }
        return builder.toString()
    }

    /**
     * The authorize page: it signs the member in and redirects to [provideAccountSettingsUrl] with
     * the same [state] and a code; [nonce] comes back in the signed-in account.
     */
    fun provideAuthorizeUrl(state: String, nonce: String): Uri =
        Uri.parse("${urlBuilder.getBaseUrl()}/auth/authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", provideAccountSettingsUrl().toString())
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .build()

    /** The page the authorize page redirects to; the web login takes this Uri as its redirect key. */
    fun provideAccountSettingsUrl(): Uri = Uri.parse("${urlBuilder.getBaseUrl()}/app/account/settings/")

    /** The web sign-up page. */
    fun provideRegistrationUrl(): String = "${urlBuilder.getBaseUrl()}/member/registry/"

    /** The privacy policy; [isThirdBrand] picks the page of the brand that keeps it apart from the member pages. */
    fun providePrivacyUrl(isThirdBrand: Boolean): String =
        if (isThirdBrand) "${urlBuilder.getBaseUrl()}/privacy/" else "${urlBuilder.getBaseUrl()}/member/privacy/"

    companion object {
        private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
