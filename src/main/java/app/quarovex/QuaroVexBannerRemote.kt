/*
 * Bundles the API, the region and locale source, and the error mapper that the banner repository
 * reads.
 */
package app.quarovex

import app.data.ErrorMapper
import app.data.RegionInfo

class QuaroVexBannerRemote(
  val quaroVexApi: QuaroVexBannerApi,
  val apiParameter: RegionInfo,
  val handler: ErrorMapper
)
