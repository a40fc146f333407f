/*
 * Maps any Throwable to false, through one shared instance.
 */
package com.dorritor.ja.catalogue.view.mobile.home

internal class ErrorToFalse : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        return false
    }

    companion object {
        val instance = ErrorToFalse()
    }
}
