/*
 * Fetches style images from the remote, either as style-book images or as home-styling images, and
 * exposes home styles through the stylesForHome stream. fetchStyles builds the remote call and
 * passes its value through StyleIdsLoader and then StyleDataSetEmitter. It returns only completion
 * or error. Observers read stylesForHome through getStylesHome or dataSource, and createDataSet is
 * a reordered entry point into fetchStyles.
 */
package app.product

import app.collection.CollectionRemote
import app.data.Converter
import app.data.ErrorMapper
import app.data.RegionInfo
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import app.data.logAndMapErrors
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.ProductStyleBookResult
import com.quamenix.data.product.entity.ProductStyleHintResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * StylesHomeT is what getStylesHome emits, paired with a String.
 */
class StylesRepository<StyleBookProductT : Any, StyleHintProductT : Any, StylesHomeT : Any>(
    private val remote: StyleBookRemote,
    val collectionRemote: CollectionRemote,
    private val styleBookProductMapper: Converter<StyleBookProductT, ProductStyleBookResult>,
    private val styleHintProductMapper: Converter<StyleHintProductT, ProductStyleHintResult>,
    val stylesHomeMapper: Converter<StylesHomeT, HomeStylingDataSet>
) : StyleDataSource<StyleBookProductT, StyleHintProductT, StylesHomeT> {

    private val productsCached = BehaviorSubject.create<List<ProductStyleBookResult>>()

    private val productsFetchLoading = PublishSubject.create<Boolean>()
    private val productsCacheLoading = BehaviorSubject.create<Boolean>()


    private val currentProduct = PublishSubject.create<ProductStyleBookResult>()
    private val currentProductId = BehaviorSubject.create<Long?>()
    private val similarProductsCached = BehaviorSubject.create<List<ProductStyleBookResult>>()

    private val animationFinished = BehaviorSubject.create<Unit>()

    /**
     * A PublishSubject replays nothing, so only observers subscribed before an emission receive
     * it.
     */
    val stylesForHome = PublishSubject.create<Pair<String, StylesHomeT>>()

    override fun fetchStyles(
        styleIds: String?,
        useStyleBookIds: Boolean,
        page: Int,
        hashtag: String?,
        productIds: String?,
        order: String,
        dataType: CmsDataType
    ): Completable {
        // true calls getStyleBookImages, which takes no hashtag; false calls getHomeStylingImages
        // with the hashtag. Both calls pass region, locale, styleIds, order, page, a null and
        // productIds, and both are wrapped by logAndMapErrors with the remote's error mapper.
        return when (useStyleBookIds) {
            true -> logAndMapErrors(
                remote.service.getStyleBookImages(
                    remote.params.region(),
                    remote.params.locale,
                    styleIds,
                    order,
                    page,
                    null,
                    productIds
                ),
                remote.errorHandler
            )
            // Whichever call ran, its value is flat-mapped through StyleIdsLoader and passed to
            // StyleDataSetEmitter on success. ignoreElement then drops it, so callers only observe
            // completion or the mapped error.
            false -> logAndMapErrors(
                remote.service.getHomeStylingImages(
                    remote.params.region(),
                    remote.params.locale,
                    styleIds,
                    order,
                    page,
                    null,
                    hashtag,
                    productIds
                ),
                remote.errorHandler
            )
        }
            .flatMap(StyleIdsLoader(this, useStyleBookIds))
            .doOnSuccess(StyleDataSetEmitter(dataType, useStyleBookIds, styleIds, productIds, hashtag, this as StylesRepository<Any, Any, Any>))
            .ignoreElement()
    }

    override fun getStylesHome(): Observable<Pair<String, StylesHomeT>> {
        // hide() exposes the subject as a plain Observable, so callers cannot cast it back and
        // emit into it.
        return stylesForHome.hide()
    }

    /** The styles for home as the data source's stream (the same emissions as getStylesHome). */
    override val dataSource: ObservableHide<Pair<String, StylesHomeT>>
        get() = ObservableHide(stylesForHome)

    /** fetchStyles with its arguments in the data source's order, completing when it does. */
    override fun createDataSet(
        styles: String?,
        l2s: Boolean,
        pageCount: Int,
        order: String?,
        productId: String?,
        hashTag: String,
        dataType: CmsDataType
    ): CompletableFromSingle<Unit> =
        CompletableFromSingle(fetchStyles(styles, l2s, pageCount, hashTag, productId, order.orEmpty(), dataType).toSingleDefault(Unit))
}

/** The parts of the remote that the style calls name. */
private val StyleBookRemote.params: RegionInfo get() = regionInfo
/**
 * These extensions only rename properties: remote.params.region() reads regionInfo.region, and
 * remote.errorHandler reads errorMapper.
 */
private val StyleBookRemote.errorHandler: ErrorMapper get() = errorMapper
private fun RegionInfo.region(): String = region
