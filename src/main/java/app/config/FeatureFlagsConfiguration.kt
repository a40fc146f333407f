package app.config

/**
 * The feature flags and endpoints of the running configuration, under the name its readers use.
 */
typealias FeatureFlagsConfiguration = AppStateBase
