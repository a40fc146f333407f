/*
 * Fetches the banner layout for the remote's region and locale, passes errors through
 * logAndMapErrors with the remote's handler, then converts the payload into the caller's banner
 * type.
 */
package app.quarovex

import app.data.Converter
import app.data.logAndMapErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class QuaroVexBannerRepositoryImpl<QuaroVexBannerT>(
  val quaroVexBannerRemote: QuaroVexBannerRemote,
  val quaroVexBannerMapper: Converter<QuaroVexBannerT, QuaroVexBannerResult>
) : QuaroVexBannerRepository<QuaroVexBannerT> {
  override fun getQuaroVexBanner(): SingleMap<SPAResponseT<QuaroVexBannerResult>, QuaroVexBannerT> {
    return SingleMap(
      quaroVexBannerRemote.quaroVexApi.fetchQuaroVexBanner(
        region = quaroVexBannerRemote.apiParameter.region,
        locale = quaroVexBannerRemote.apiParameter.locale,
        device = "RS",
        includeOnly = "quaroVex",
        httpFailure = true
      ).logAndMapErrors(quaroVexBannerRemote.handler)
    ) { response: SPAResponseT<QuaroVexBannerResult> ->
      quaroVexBannerMapper.convert(response.result!!)
    }
  }
}
