/*
 * Converts untyped entities by the kind fixed at construction: kind 0 casts to Account and builds
 * a member model from its result, and any other kind casts to CmsInfoChildren and builds a ticker
 * model.
 */
package app.home4

import app.data.Converter
import app.member.MemberBusinessModel
import app.member.TickerBusinessModel
import com.quamenix.data.account.entity.Account
import com.quamenix.data.cms.entity.CmsInfoChildren

class EntityMapper(private val kind: Int) : Converter<Any, Any> {
    override fun convert(entity: Any): Any {
        return when (kind) {
            0 -> {
                // An entity of the wrong type for the kind throws ClassCastException, and a null
                // result throws NullPointerException at the !! below.
                val account = entity as Account
                MemberBusinessModel(
                    account.result!!.memberId.toString(),
                    account.result.basketId.toString(),
                    account.result.mergeNotifyFlag,
                    account.result.uqPayInvalidated
                )
            }
            else -> {
                val cmsInfo = (entity as CmsInfoChildren)
                TickerBusinessModel(cmsInfo.url, cmsInfo.messageOne)
            }
        }
    }

}
