/*
 * Rejects every conversion by throwing UnsupportedOperationException, whatever mapping is passed.
 */
package app.mapper.unsupported

import app.data.Converter
import app.mapping.Mapping

class UnsupportedEntityMapper : Converter<Mapping, Any> {

    override fun convert(entity: Mapping): Any {
        throw UnsupportedOperationException("The operation is not supported.")
    }
}
