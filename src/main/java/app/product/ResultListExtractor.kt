/*
 * Unwraps a list response's result and turns a null result into an empty list.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT

object ResultListExtractor : Function1<SPAResponseT<List<*>>, List<*>?> {
    override fun invoke(spaResponse: SPAResponseT<List<*>>): List<*> {
        return spaResponse.result ?: emptyList<Any>()
    }
}
