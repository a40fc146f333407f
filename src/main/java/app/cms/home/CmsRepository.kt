package app.cms.home

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * Callers subscribe through observeCmsInfo and start loads separately with loadCmsInfo.
 */
interface CmsRepository<BUSINESS_MODEL> {

    /**
     * Load contents of CMS and emit them to the observers of [observeCmsInfo].
     * @param [path] path of target page (category, main contents)
     * @return completable that completes when the contents are loaded
     */
    fun loadCmsInfo(path: String): CompletableFromSingle<*>

    /**
     * Observe contents of CMS.
     * @return observable with CMS contents
     */
    fun observeCmsInfo(): ObservableHide<BUSINESS_MODEL>
}
