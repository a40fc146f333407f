package app.cms.home

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsMembershipBannerSpa
import com.quamenix.data.common.entity.SPAResponseT

class CmsRemoteClient(
    val api: CmsApi,
    val apiParameter: RegionInfo,
    val handler: ErrorMapper
) {
    interface CmsApi {

        /**
         * Region and locale fill the URL path, while path and device go as query values. Every
         * caller passes apiParameter.country as device.
         */
        @vx.f_2("{region}/api/native-app/v5/{locale}/cms")
        fun getCmsInfo(
            @vx.s("region") region: String,
            @vx.s("locale") locale: String,
            @vx.t_2("path") path: String,
            @vx.t_2("device") device: String
        ): es.r_2<sx.d_2<SPAResponseT<CmsInfoResultSpa>>>

        @vx.f_2("{region}/api/native-app/v5/{locale}/cms/membership-banners")
        fun getMembershipBanners(
            @vx.s("region") region: String,
            @vx.s("locale") locale: String,
            @vx.t_2("version") version: String?
        ):
            es.r_2<sx.d_2<SPAResponseT<CmsMembershipBannerSpa>>>
    }

    /**
     * Returns the same request the inline calls build, with errors logged and mapped through
     * handler.
     */
    fun buildCmsRequest(path: String) =
        api.getCmsInfo(apiParameter.region, apiParameter.locale, path, apiParameter.country).logAndMapErrors(handler)
}
