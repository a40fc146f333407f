package app.product

import com.quamenix.data.cms.entity.CmsDataType
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

interface StyleDataSource<StyleBookProductT, StyleHintProductT, StylesHomeT> {
    val dataSource: ObservableHide
    /**
     * hashTag is required, while styles, order and productId may be null.
     */
    fun createDataSet(styles: (String)?,l2s: Boolean, pageCount: Int,
                              order: (String)?,
                              productId: (String)?,
                              hashTag: String,
                              dataType: CmsDataType): CompletableFromSingle
}
