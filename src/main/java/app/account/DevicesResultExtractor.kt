/*
 * Unwraps the result field of a Devices response, so it can be passed directly as an Rx map
 * function.
 */
package app.account

import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Extracts result from Devices response
 */
object DevicesResultExtractor : (Devices) -> DevicesAuthResult {
    
    override fun invoke(response: Devices): DevicesAuthResult {
        return response.result
    }
}
