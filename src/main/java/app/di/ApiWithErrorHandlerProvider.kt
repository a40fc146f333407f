/*
 * Builds a new PaymentApiClient on each get() call from only a PaymentApi and an ErrorMapper; no
 * RegionInfo is involved.
 */
package app.di

import app.data.ErrorMapper
import app.payment.PaymentApiClient
import dagger.internal.Factory
import javax.inject.Provider

class ApiWithErrorHandlerProvider(val api: Provider<PaymentApiClient.PaymentApi>, val apiErrorHandler: Provider<ErrorMapper>) : Factory<Any> {

    override fun get(): Any {
        return PaymentApiClient(api.get(), apiErrorHandler.get())
    }
}
