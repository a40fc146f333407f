/*
 * Exposes the banner as a deferred Single whose element type is set by the implementation's
 * converter.
 */
package app.quarovex

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import io.reactivex.rxjava3.internal.operators.single.SingleMap

interface QuaroVexBannerRepository<QuaroVexBannerT> {
  fun getQuaroVexBanner(): SingleMap<SPAResponseT<QuaroVexBannerResult>, QuaroVexBannerT>
}
