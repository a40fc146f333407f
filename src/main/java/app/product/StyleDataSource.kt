package app.product

import com.quamenix.data.cms.entity.CmsDataType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

interface StyleDataSource<StyleBookProductT, StyleHintProductT, StylesHomeT> {
    val dataSource: ObservableHide<Pair<String, StylesHomeT>>
    /**
     * hashTag is required, while styles, order and productId may be null.
     */
    fun createDataSet(styles: (String)?,l2s: Boolean, pageCount: Int,
                              order: (String)?,
                              productId: (String)?,
                              hashTag: String,
                              dataType: CmsDataType): CompletableFromSingle<Unit>

    /**
     * Fetches one page of styles; the results reach callers through getStylesHome, the
     * Completable reports only completion or the mapped error.
     */
    fun fetchStyles(
        styleIds: String?,
        useStyleBookIds: Boolean,
        page: Int,
        hashtag: String?,
        productIds: String?,
        order: String,
        dataType: CmsDataType
    ): Completable

    /** The fetched styles for home, each paired with the key of its request. */
    fun getStylesHome(): Observable<Pair<String, StylesHomeT>>

    /** The styles for home as getStylesHome gives them (the name the home presenter uses). */
    fun getStylesForHome(): Observable<Pair<String, StylesHomeT>> = getStylesHome()
}
