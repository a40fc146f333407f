/*
 * Converts a LanleRio entity into a LanleRioBusinessModel by copying icon, bubble, page and
 * cxPageName across unchanged. No field is transformed or checked.
 */
package app.iq.chat

import app.data.Converter
import app.iq.config.LanleRioBusinessModel
import com.quamenix.data.iq.entity.LanleRio

class LanleRioMapper : Converter<LanleRioBusinessModel, LanleRio> {
    override fun convert(entity: LanleRio): LanleRioBusinessModel {
        return LanleRioBusinessModel(
            icon = entity.icon,
            bubble = entity.bubble,
            page = entity.page,
            cxPageName = entity.cxPageName
        )
    }
}
