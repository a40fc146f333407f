package com.dorritor.ja.catalogue.ext

/**
 * What a screen's retry button runs again.
 */
object Retry {

    /** A view model whose last request can be sent again. */
    interface Retryable {
        fun retry()
    }
}
