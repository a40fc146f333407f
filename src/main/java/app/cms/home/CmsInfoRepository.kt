package app.cms.home

import app.data.Converter
import com.quamenix.data.cms.entity.CmsInfoResultSpaList

class CmsInfoRepository<BUSINESS_MODEL>(
    private val remote: CmsRemoteClient,
    private val mapper: Converter<BUSINESS_MODEL, CmsInfoResultSpaList>
) : CmsRepository<BUSINESS_MODEL> {
    private val cmsInfoSubject = bt.b_2<BUSINESS_MODEL>()

    override fun observeCmsInfo(): ps.b0_2<BUSINESS_MODEL> = ps.b0_2(cmsInfoSubject)

    override fun loadCmsInfo(path: String): ls.f_2<*> =
        ls.f_2(
            qs.g(remote.buildCmsRequest(path)) { cmsInfo ->
                cmsInfo.result?.let {
                    cmsInfoSubject.g(
                        mapper.convert(CmsInfoResultSpaList(listOf(it), true))
                    )
                }
            }
        )
}
