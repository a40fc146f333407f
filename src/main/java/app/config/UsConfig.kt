package app.config

/**
 * Base of the US store's configuration. It stands beside RegionConfig rather than under it:
 * callers test `is UsConfig` on its own for the US-only behaviour (shopping preferences, the UKS
 * order labels).
 */
abstract class UsConfig : StandardConfig()
