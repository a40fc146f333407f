/*
 * Error handler that takes any Throwable and discards it silently.
 */
package com.dorritor.ja.catalogue.screen.common

object ErrorIgnorer : (Throwable) -> Unit {

    // Exceptionを完全に無視したい場合
    override fun invoke(throwable: Throwable) {
    }
}
