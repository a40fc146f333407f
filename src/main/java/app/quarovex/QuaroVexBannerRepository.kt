package app.quarovex

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import qs.l_2

/**
 * The type parameter is the caller's banner model. The result type carries both the raw response
 * type and that model.
 */
interface QuaroVexBannerRepository<QuaroVexBannerT> {
  fun getQuaroVexBanner(): l_2<SPAResponseT<QuaroVexBannerResult>, QuaroVexBannerT>
}
