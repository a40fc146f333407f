/*
 * Converts the banner result entity into the business model, using its first entry only. With no
 * entry or null children, the default model comes back. Otherwise the start and end times are
 * copied and each child becomes a QuaroVexChild, in the same order.
 */
package app.solvoria

import app.data.Converter
import app.quarovex.model.QuaroVexBannerBusinessModel
import app.quarovex.model.QuaroVexChild
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import com.dorritor.ja.catalogue.ext.ensureHttps

class QuaroVexBannerMapper : Converter<QuaroVexBannerBusinessModel, QuaroVexBannerResult> {

    override fun convert(entity: QuaroVexBannerResult): QuaroVexBannerBusinessModel {
        // Later entries are ignored, and an empty list gives the default model, just as null
        // children do.
        val quaroVexItem = entity.quaroVex.firstOrNull()
        return if (quaroVexItem == null ||
            quaroVexItem.children == null) {
            QuaroVexBannerBusinessModel()
        }
        else {
            val quaroVexChildren = quaroVexItem.children!!
            // Image and logo each take the first element's URL through ensureHttps. The
            // destination is the first enum constant whose string equals the child's, or null when
            // none matches.
            val quaroVexBannerBusinessModel = QuaroVexBannerBusinessModel(
                quaroVexItem.startTime,
                quaroVexItem.endTime,
                quaroVexChildren.mapTo(
                    ArrayList(quaroVexChildren.size)
                ) { quaroVexChild ->
                    QuaroVexChild(
                        quaroVexChild.promotionText,
                        quaroVexChild.mainImage.firstOrNull()?.smallMediumImageUrl.ensureHttps(),
                        quaroVexChild.logo.firstOrNull()?.smallMediumImageUrl.ensureHttps(),
                        quaroVexChild.backgroundColor,
                        quaroVexChild.gaCategory,
                        quaroVexChild.gaLabel,
                        Destination.values().firstOrNull { destination ->
                            destination.destination == quaroVexChild.destination
                        },
                        quaroVexChild.link
                    )
                }
            )
            quaroVexBannerBusinessModel
        }
    }
}
