/*
 * Creates an ErrorHandlingRemote on each get() from the error-handling API and the error mapper,
 * both read afresh from their providers.
 */
package app.di

import app.data.ErrorMapper
import app.errorhandling.ErrorHandlingRemote

class ErrorHandlingServiceFactory(
        val apiProvider: javax.inject.Provider<ErrorHandlingRemote.ErrorHandlingApi>,
        val apiErrorHandlerProvider: javax.inject.Provider<ErrorMapper>) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return ErrorHandlingRemote(apiProvider.get(), apiErrorHandlerProvider.get())
    }
}
