package app.cms.home

/**
 * Callers subscribe through observeCmsInfo and start loads separately with loadCmsInfo.
 */
interface CmsRepository<BUSINESS_MODEL> {

    /**
     * Load contents of CMS and emit them to the observers of [observeCmsInfo].
     * @param [path] path of target page (category, main contents)
     * @return completable that completes when the contents are loaded
     */
    fun loadCmsInfo(path: String): ls.f_2<*>

    /**
     * Observe contents of CMS.
     * @return observable with CMS contents
     */
    fun observeCmsInfo(): ps.b0_2<BUSINESS_MODEL>
}
