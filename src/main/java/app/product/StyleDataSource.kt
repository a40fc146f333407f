package app.product

import com.quamenix.data.cms.entity.CmsDataType
import ls.f_2
import ps.b0_2

interface StyleDataSource<StyleBookProductT, StyleHintProductT, StylesHomeT> {
    val dataSource: b0_2
    /**
     * hashTag is required, while styles, order and productId may be null.
     */
    fun createDataSet(styles: (String)?,l2s: Boolean, pageCount: Int,
                              order: (String)?,
                              productId: (String)?,
                              hashTag: String,
                              dataType: CmsDataType): f_2
}
