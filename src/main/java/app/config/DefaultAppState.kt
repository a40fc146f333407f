package app.config

/**
 * The configuration of the catch-all brand's JP store, under the name that HomeFragment checks
 * (that store shows no home tutorial).
 */
typealias DefaultAppState = DefaultBrandJpConfig
