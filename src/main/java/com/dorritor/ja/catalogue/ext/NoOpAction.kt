package com.dorritor.ja.catalogue.ext

/**
 * A no-op function object, the default dismiss action of [showErrorSnackbar].
 */
object NoOpAction : () -> Unit {
    /**
     * A single shared instance, so the default argument creates no new lambda.
     */
    override fun invoke() = Unit
}
