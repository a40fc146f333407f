/*
 * Binds the Retrofit CMS API to fixed region, locale and country settings and an error mapper.
 * CmsApi declares two GET endpoints that return Singles of Retrofit Result wrappers.
 * buildCmsRequest fills the page request from apiParameter and passes it through logAndMapErrors
 * with handler.
 */
package app.cms.home

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsMembershipBannerSpa
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single

class CmsRemoteClient(
    val api: CmsApi,
    val apiParameter: RegionInfo,
    val handler: ErrorMapper
) {
    interface CmsApi {

        /**
         * Region and locale fill the URL path, while path and device become query parameters.
         */
        @retrofit2.http.GET("{region}/api/native-app/v5/{locale}/cms")
        fun getCmsInfo(
            @retrofit2.http.Path("region") region: String,
            @retrofit2.http.Path("locale") locale: String,
            @retrofit2.http.Query("path") path: String,
            @retrofit2.http.Query("device") device: String
        ): Single<retrofit2.adapter.rxjava3.Result<SPAResponseT<CmsInfoResultSpa>>>

        /**
         * Retrofit leaves a null version out of the query string.
         */
        @retrofit2.http.GET("{region}/api/native-app/v5/{locale}/cms/membership-banners")
        fun getMembershipBanners(
            @retrofit2.http.Path("region") region: String,
            @retrofit2.http.Path("locale") locale: String,
            @retrofit2.http.Query("version") version: String?
        ):
            Single<retrofit2.adapter.rxjava3.Result<SPAResponseT<CmsMembershipBannerSpa>>>
    }

    /**
     * The country setting is sent as the device query parameter.
     */
    fun buildCmsRequest(path: String) =
        api.getCmsInfo(apiParameter.region, apiParameter.locale, path, apiParameter.country).logAndMapErrors(handler)
}
