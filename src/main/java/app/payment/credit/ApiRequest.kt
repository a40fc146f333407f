/*
 * Pairs an API endpoint with the region information passed as its parameter.
 */
package app.payment.credit

import app.api.ApiEndpoint
import app.data.RegionInfo

class ApiRequest(val endpoint: ApiEndpoint, val apiParameter: RegionInfo)
