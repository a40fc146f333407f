/*
 * Maps a CMS membership banner entity to a business model whose banners map is keyed "unlinked",
 * "registered" and "unregistered". Each group keeps only CmsLink items that have a url passing
 * isNotNullOrEmpty and a CmsImage child. A missing body leaves its key absent, while a body with
 * no usable links stores an empty list.
 */
package app.home4

import app.data.Converter
import app.member.MemberBannerBusinessModel
import com.quamenix.data.cms.entity.CmsMembershipBannerContent
import com.quamenix.data.cms.entity.CmsMembershipBannerSpa
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty

class MembershipBannerMapper : Converter<MemberBannerBusinessModel, CmsMembershipBannerSpa> {
    override fun convert(entity: CmsMembershipBannerSpa): MemberBannerBusinessModel {
        val businesModel = MemberBannerBusinessModel()
        toBannerLinks(entity.unlinked?.body)?.let {
            businesModel.banners["unlinked"] = it
        }
        toBannerLinks(entity.registered?.body)?.let {
            businesModel.banners["registered"] = it
        }
        toBannerLinks(entity.unregistered?.body)?.let {
            businesModel.banners["unregistered"] = it
        }
        return businesModel
    }

    companion object {
        private fun toBannerLinks(cmsMemberBanners: List<CmsMembershipBannerContent>?): ArrayList<MemberBannerBusinessModel.BannerContent>? {
            return cmsMemberBanners
                ?.filter { it.type == "CmsLink" }
                ?.map { content ->
                    val contentSpa = content as CmsMembershipBannerContent
                    val url = contentSpa.url
                    // Only the first CmsImage child is used, and its smallMediumImageUrl becomes
                    // the banner image.
                    val image = contentSpa.children.firstOrNull { it._type == "CmsImage" }
                    val bannerContent = if (url.isNotNullOrEmpty() && image != null) {
                        MemberBannerBusinessModel.BannerContent(url, image.smallMediumImageUrl)
                    } else null
                    bannerContent
                }
                ?.filterNotNullTo(ArrayList())
        }

    }
}
