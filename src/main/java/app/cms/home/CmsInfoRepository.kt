/*
 * Fetches one CMS page and pushes the converted result to observers. loadCmsInfo runs the request
 * from CmsRemoteClient, and on success the mapper output goes to a PublishSubject that
 * observeCmsInfo exposes read-only. Only observers subscribed before the emission receive it.
 */
package app.cms.home

import app.data.Converter
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.subjects.PublishSubject

class CmsInfoRepository<BUSINESS_MODEL>(
    private val remote: CmsRemoteClient,
    private val mapper: Converter<BUSINESS_MODEL, CmsInfoResultSpaList>
) : CmsRepository<BUSINESS_MODEL> {
    private val cmsInfoSubject = PublishSubject.create<BUSINESS_MODEL>()

    override fun observeCmsInfo(): ObservableHide<BUSINESS_MODEL> = ObservableHide(cmsInfoSubject)

    override fun loadCmsInfo(path: String): CompletableFromSingle<*> =
        CompletableFromSingle(
            SingleDoOnSuccess(remote.buildCmsRequest(path)) { cmsInfo ->
                cmsInfo.result?.let {
                    // A null result emits nothing, but the completable still completes.
                    cmsInfoSubject.onNext(
                        mapper.convert(CmsInfoResultSpaList(listOf(it), true))
                    )
                }
            }
        )
}
