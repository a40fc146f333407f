package app.di

import app.data.ErrorMapper
import app.errorhandling.ErrorHandlingRemote

class ErrorHandlingServiceFactory(
        val apiProvider: ft.a_2<ErrorHandlingRemote.ErrorHandlingApi>,
        val apiErrorHandlerProvider: ft.a_2<ErrorMapper>) : vp.b_2 {
    /**
     * Both providers are read on every call, giving a new ErrorHandlingRemote each time.
     */
    override fun get(): Any {
        return ErrorHandlingRemote(apiProvider.get(), apiErrorHandlerProvider.get())
    }
}
