package app.api

import app.prefs.SessionStore
import java.net.URI

/**
 * The servers of one environment: the app's REST API (`{region}/api/...` paths, relative to
 * [getBaseUrl]) and its web pages, which live on the same host. Each environment is a subclass;
 * AppServiceProvider picks one from the build's environment.
 *
 * Every URL here is built from [scheme] and [host], so one setting moves all of them: when the
 * system property [OVERRIDE_PROPERTY] holds a URL (for example "http://127.0.0.1:8080"), its
 * scheme and authority replace the environment's, whatever the environment.
 *
 * @param brand the brand code ("uq", ...), which picks the brand's domain
 * @param regionPreferences the stored region, read on every call
 * @param defaultCountry the country used while no region is stored
 */
sealed class ApiEndpoint(
    val brand: String,
    private val regionPreferences: SessionStore,
    private val defaultCountry: String
) {
    /**
     * The generation of API and web pages the endpoint serves. On V2 a product opened without a
     * store or colour code gets "00".
     */
    enum class Version { V1, V2 }

    /**
     * The host prefix of this environment's servers: "www" for production, "prodtest" for the
     * others (the test hosts the deep-link matcher registers outside production).
     */
    protected abstract val hostPrefix: String

    /**
     * Every environment here serves the second generation: the native-app v5 API and the web
     * pages with the online-store order paths.
     */
    val version: Version = Version.V2

    /** The selected region, or the default country while none is stored. */
    val country: String
        get() = regionPreferences.get() ?: defaultCountry

    /** The scheme with its separator, "https://" unless overridden. */
    val scheme: String
        get() = override()?.let { "${it.scheme ?: "http"}://" } ?: "https://"

    /**
     * The web host. [blur] hides the environment: true gives the production host of the brand
     * whatever this endpoint is.
     */
    fun host(blur: Boolean): String {
        override()?.let { return it.rawAuthority ?: it.toString() }
        val prefix = if (blur) PRODUCTION_PREFIX else hostPrefix
        return "$prefix.${domain()}"
    }

    /**
     * The web host's name, as the deep-link check compares it with a link's host (Uri.host, which
     * carries no port): an override server's host without its port.
     */
    fun webHost(): String = override()?.host ?: host(false)

    /** Scheme and host, with no trailing slash, e.g. "https://www.shop.example". */
    fun url(blur: Boolean): String = scheme + host(blur)

    fun getWebUrl(blur: Boolean): String = url(blur)

    /** The base of the API and web paths: `getBaseUrl()/{region}/...`. */
    fun getBaseUrl(): String = url(false)

    /** The same base on the brand's production host, whatever the environment. */
    fun getAltUrl(): String = url(true)

    /** The base with a trailing slash, as Retrofit takes it for relative paths. */
    fun getAppUrl(): String = getBaseUrl() + "/"

    fun getBodygramUrl(): String = override()?.let { getAppUrl() } ?: "https://fitfinder.body2fit.bodygram.com/v2/"

    fun getDocomoUrl(): String = override()?.let { getBaseUrl() } ?: "https://conf.uw.docomo.ne.jp"

    override fun toString(): String = "${javaClass.simpleName}(${getBaseUrl()})"

    /** The brand's domain; the build's brand, UQ, is on shop.example. */
    private fun domain(): String = when (brand) {
        "pl" -> "shop-second.example"
        "gu" -> "shop-third.example"
        else -> "shop.example"
    }

    class Production(brand: String, regionPreferences: SessionStore, defaultCountry: String) :
        ApiEndpoint(brand, regionPreferences, defaultCountry) {
        override val hostPrefix: String get() = PRODUCTION_PREFIX
    }

    class Staging(brand: String, regionPreferences: SessionStore, defaultCountry: String) :
        ApiEndpoint(brand, regionPreferences, defaultCountry) {
        override val hostPrefix: String get() = TEST_PREFIX
    }

    class Development(brand: String, regionPreferences: SessionStore, defaultCountry: String) :
        ApiEndpoint(brand, regionPreferences, defaultCountry) {
        override val hostPrefix: String get() = TEST_PREFIX
    }

    class Test(brand: String, regionPreferences: SessionStore, defaultCountry: String) :
        ApiEndpoint(brand, regionPreferences, defaultCountry) {
        override val hostPrefix: String get() = TEST_PREFIX
    }

    /** Used for an environment with no servers of its own: the production ones. */
    class Fallback(brand: String, regionPreferences: SessionStore, defaultCountry: String) :
        ApiEndpoint(brand, regionPreferences, defaultCountry) {
        override val hostPrefix: String get() = PRODUCTION_PREFIX
    }

    companion object {
        /** The system property that points every endpoint at another server. */
        const val OVERRIDE_PROPERTY = "catalogue.endpoint"

        private const val PRODUCTION_PREFIX = "www"
        private const val TEST_PREFIX = "prodtest"

        /** The override server, read on every call so that it can be set at any time. */
        private fun override(): URI? =
            System.getProperty(OVERRIDE_PROPERTY)?.takeIf { it.isNotBlank() }?.let { URI(it.trim()) }
    }
}
