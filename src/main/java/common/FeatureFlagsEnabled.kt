package common

/**
 * Marks a region configuration whose recheck-notification and order features are on.
 */
interface FeatureFlagsEnabled
