package app.quarovex

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import es.r_2
import sx.d_2
import vx.Path
import vx.f_2
import vx.t_2

/**
 * The region and locale fill the matching placeholders in the path. The other three values are
 * sent under the names given in their annotations.
 */
interface QuaroVexBannerApi {
  @f_2("{region}/api/native-app/v5/{locale}/layouts")
  fun fetchQuaroVexBanner(
    @Path("region") region: String,
    @Path("locale") locale: String,
    @t_2("device") device: String,
    @t_2("includeOnly") includeOnly: String,
    @t_2("httpFailure") httpFailure: Boolean
  ): r_2<d_2<SPAResponseT<QuaroVexBannerResult>>>
}
