package app.config

/**
 * Base of the regional configurations that are run apart from the home market; callers test
 * `is RegionConfig` to turn on the regional behaviour (legacy basket migration, chat id prefill,
 * other-shop orders).
 */
abstract class RegionConfig : StandardConfig()
