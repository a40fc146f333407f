/*
 * Returns the result field of a Devices response; its body is identical to
 * DevicesResultExtractor's.
 */
package app.account

import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Extracts result from Devices response
 */
object DevicesResultMapper : (Devices) -> DevicesAuthResult {
    
    override fun invoke(response: Devices): DevicesAuthResult {
        return response.result
    }
}
