package app.config

/**
 * Base of the European configurations; callers test `is EuFeatureFlags` to turn on the European
 * behaviour (the canary cookie path per region, third-party cookies, the country switcher).
 */
abstract class EuFeatureFlags : StandardConfig()
