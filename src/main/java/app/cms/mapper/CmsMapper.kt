/*
 * Turns lists of CMS page results into a map of HomeBusinessModel lists of HomeItem, keyed by each
 * result's position. convert picks, per result, either the special top-page layout or
 * parseResultBody, and both hand card contents to parseContentChild. parseContentChild dispatches
 * on each content's _type, recursing for nested cards and visibility blocks, and calls the banner
 * builders, toContentData and the link helpers. Every HomeItem takes its contentId from the shared
 * counter nextId, so ids depend on the order of calls. Link urls pass through linkAction,
 * normalizeUrl and toAbsoluteUrl, which root relative paths at a base path built from the endpoint
 * and region; unknown types are logged and skipped.
 */
package app.cms.mapper

import app.api.ApiEndpoint
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.cms.entity.CmsInfoContentSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import com.quamenix.data.cms.entity.CmsProductId
import com.quamenix.data.cms.entity.CmsProductIdsAndColors
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dorritor.ja.catalogue.ext.ensureHttps
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import app.data.Converter
import app.data.RegionInfo
import app.catalogue.content.AccordionData
import app.catalogue.content.AccordionListItemData
import app.catalogue.content.Alignment
import app.catalogue.content.AppDestination
import app.catalogue.content.AutoPlay
import app.catalogue.content.CategoryDestination
import app.catalogue.content.CmsBannerCollectionData
import app.catalogue.content.CmsBannerData
import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.ColumnLayout
import app.catalogue.content.DefaultDestination
import app.catalogue.content.Destination
import app.catalogue.content.DisplayType
import app.catalogue.content.EmptyContentData
import app.catalogue.content.FlagType
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.HomeItem
import app.catalogue.content.ImageWithOverlayTextData
import app.catalogue.content.ImageWithOverlayTextItemData
import app.catalogue.content.LinkButtonData
import app.catalogue.content.LinkTextData
import app.catalogue.content.LogoImageData
import app.catalogue.content.MarginType
import app.catalogue.content.MediaBannerData
import app.catalogue.content.MediaBannerFloatingTicker
import app.catalogue.content.MediaBannerHorizontalListData
import app.catalogue.content.MediaBannerLinkTextData
import app.catalogue.content.MediaBannerListData
import app.catalogue.content.MediaCarouselData
import app.catalogue.content.NewCategoryData
import app.catalogue.content.NewImagePlusTextData
import app.catalogue.content.NewRecommendationData
import app.catalogue.content.NormalBannerHorizontalListData
import app.catalogue.content.PersonalizedStoreData
import app.catalogue.content.PrimaryColor
import app.catalogue.content.ProductCollectionData
import app.catalogue.content.ProductColor2
import app.catalogue.content.ProductIdWithPriceGroup
import app.catalogue.content.RankingData
import app.catalogue.content.RecentlyViewedData
import app.catalogue.content.SpacesData
import app.catalogue.content.StatusColor
import app.catalogue.content.StylingData
import app.catalogue.content.SubTitleData
import app.catalogue.content.TextColor
import app.catalogue.content.TextStyle
import app.catalogue.content.ThemeColor
import app.catalogue.content.TitleData
import app.catalogue.content.TransitionButton
import app.catalogue.content.VideoImageData
import app.catalogue.content.NewVideoPlusTextData as VideoPlusTextData
import app.catalogue.content.WebDestination
import json.JsonInput
import json.JsonMapper
import logging.Logger

/**
 * Implements Converter for CMS results. The endpoint and RegionInfo supply the host and path parts
 * for absolute urls. The mutable nextId counter lives on the instance, so the content ids produced
 * depend on everything converted before on the same instance, apart from the resets done in
 * convert.
 */
@Suppress("LargeClass", "TooManyFunctions")
class CmsMapper(
    private val endpoint: ApiEndpoint,
    private val apiParameter: RegionInfo
) : Converter<CmsBusinessModelMap, CmsInfoResultSpaList> {
    /**
     * scheme.value is the prefix of every base path, and normalizeUrl also uses it to decide
     * whether a url is already absolute.
     */
    private val scheme: Lazy<String> = lazy {
        // The endpoint is still asked, but the scheme is always https
        endpoint.scheme
        "https://"
    }
    /**
     * Each lazy value is read from the endpoint or region once, on the first url built, and cached
     * for the mapper's lifetime; a later change in the endpoint or region is not seen.
     */
    private val country: Lazy<String> = lazy { endpoint.country }
    private val brand: Lazy<String> = lazy { endpoint.brand }
    private val locale: Lazy<String> = lazy { apiParameter.locale }
    /**
     * Source of contentId. Every builder uses ++nextId, so after a reset the first item gets 1.
     * Recursive calls share it, so ids stay unique within one pass over a result.
     */
    private var nextId: Int = 0

    /**
     * Has two modes. For a message result only the first list entry is parsed and stored under key
     * -1; any further entries are ignored. Otherwise every entry is stored under its list index. A
     * null or empty list gives an empty map.
     */
    override fun convert(entity: CmsInfoResultSpaList): CmsBusinessModelMap {
        val businessModels = HashMap<Int, HomeBusinessModel>()
        if (entity.forMessageResult) {
            // nextId is not reset in this branch, so ids continue from whatever earlier
            // conversions left.
            entity.list?.firstOrNull()?.let {
                val homeBusinessModel = parseResultBody(it)
                // -1 never collides with an index key, because this branch writes no other keys.
                businessModels[-1] = homeBusinessModel
            }
        } else {
            // The first result without a category path is laid out as the top page
            val topIndex = entity.list?.indexOfFirst { it.categoryPath.isEmpty() }
            entity.list?.forEachIndexed { index, it ->
                nextId = 0
                // The top page collects plain items and carousels separately and then folds them
                // into one MediaBannerListData item.
                val homeBusinessModel = if (topIndex != null && index == topIndex) {
                    val homeItems = ArrayList<HomeItem>()
                    val videoCarousels = ArrayList<app.catalogue.content.MediaBannerData2>()
                    var ticker: MediaBannerFloatingTicker? = null
                    // The parent id is the body position plus one. Unknown or empty entries still
                    // take their number, unlike in parseResultBody; for example, the third body
                    // entry is parent 3 whatever came before it.
                    it.body.forEachIndexed { bodyIndex, spaTop ->
                        when (spaTop._type) {
                            "CmsCategoryMenu" -> {
                                // Menu contents are parsed with a null type, so images inside get
                                // no card type.
                                val menuItems = parseContentChild(null, bodyIndex + 1, spaTop.categoryContainer)
                                val contentVisibilityItems = (spaTop.linksContainer ?: emptyList())
                                    .mapNotNull {
                                        // Only CmsTransitionButton links become items. Other link
                                        // types are dropped without a log entry.
                                        when (it._type) {
                                            "CmsTransitionButton" -> {
                                                HomeItem(
                                                    content = TransitionButton(it.label),
                                                    destinations = WebDestination(
                                                        Destination.DestinationProperty(
                                                            it.label,
                                                            url = normalizeUrl(it.url),
                                                            gaCategory = it.gaCategory,
                                                            gaLabel = it.gaLabel
                                                        )
                                                    ),
                                                    contentId = ++nextId,
                                                    parentId = bodyIndex + 1
                                                )
                                            }
                                            else -> null
                                        }
                                    }
                                // The link buttons are placed ahead of the menu items from the
                                // same body entry.
                                homeItems += (contentVisibilityItems + menuItems)
                            }
                            "CmsContentsCard" -> {
                                homeItems += parseContentChild(
                                    type = spaTop.type,
                                    parentId = bodyIndex + 1,
                                    contents = spaTop.content
                                )
                            }
                            "CmsVerticalScroll" -> {
                                // Only the first floating ticker is kept. A later
                                // CmsVerticalScroll overwrites it, with null if that one has none.
                                ticker = spaTop.floatingTickers?.firstOrNull()?.let { floatingTicker ->
                                    MediaBannerFloatingTicker(
                                        enableClose = floatingTicker.enableClose,
                                        message = floatingTicker.message,
                                        linkUrl = floatingTicker.linkUrl,
                                        gaCategory = floatingTicker.gaCategory,
                                        gaLabel = floatingTicker.gaLabel
                                    )
                                }

                                // Only CmsMediaCarousel entries become carousels, each built by
                                // toMediaBannerList with no card type; other entries log and add
                                // nothing. A null item list adds nothing.
                                videoCarousels += spaTop.items?.mapNotNull { item ->
                                    when (item._type) {
                                        "CmsMediaCarousel" -> {
                                            toMediaBannerList(content = item, type = null)
                                        }
                                        else -> {
                                            // The tag is set again before every verbose log call
                                            // in this class.
                                            Logger.setTag("cmsMapper")
                                            Logger.v("parseCmsVerticalScroll implement: ${spaTop._type}")
                                            null
                                        }
                                    }
                                } ?: emptyList()
                            }
                            "CmsSpacer" -> {
                                // A top-level spacer becomes its own item with no destinations.
                                homeItems.add(
                                    HomeItem(
                                        content = SpacesData(spaTop.spaces),
                                        destinations = emptyList(),
                                        contentId = ++nextId,
                                        parentId = bodyIndex + 1
                                    )
                                )
                            }
                            else -> {
                                // Unhandled top-level types add nothing, and they still use up
                                // their bodyIndex-based parent number.
                                Logger.setTag("cmsMapper")
                                Logger.v("transformTop implement: ${spaTop._type}")
                            }
                        }
                    }
                    // All plain items from every body entry go into one link-text block, appended
                    // after all the carousels, so it is the last element of the list.
                    videoCarousels += MediaBannerLinkTextData(items = homeItems)
                    // The ticker found above, possibly null, travels with the whole list.
                    val listData = MediaBannerListData(
                        contents = videoCarousels,
                        floatingTicker = ticker
                    )
                    // The top-page model holds exactly one item. Arguments are evaluated left to
                    // right, so ++nextId for contentId runs first and parentId reads the new
                    // value: with nextId at 7, both become 8.
                    HomeBusinessModel(
                        items = listOf(
                            HomeItem(
                                content = listData,
                                destinations = emptyList(),
                                contentId = ++nextId,
                                parentId = nextId
                            )
                        )
                    )
                } else {
                    // Every result that is not the top page is parsed as ordinary cards.
                    parseResultBody(it)
                }
                // A later entry with the same index would overwrite, but forEachIndexed gives
                // distinct indices.
                businessModels[index] = homeBusinessModel
            }
        }

        return CmsBusinessModelMap(
            businessModels = businessModels
        )
    }

    /**
     * Only top-level CmsContentsCard entries produce items here; the contents of each card are
     * parsed with the card's type and numbered by card position.
     */
    private fun parseResultBody(result: CmsInfoResultSpa): HomeBusinessModel {
        val homeItemList = ArrayList<HomeItem>()
        // Trace for body [empty card, card B, unknown X, card C]: the empty card takes 1 and gives
        // it back (0), B gets 1, X raises it to 2 and only logs, and C gets 3. So unknown entries
        // consume a parent number and empty cards do not.
        var parentId = 0
        result.body.forEach { spa ->
            parentId++
            when (spa._type) {
                "CmsContentsCard" -> {
                    parseContentChild(
                        type = spa.type,
                        parentId = parentId,
                        contents = spa.content
                    ).apply {
                        // Only cards that produced at least one item keep their parent number and
                        // add items.
                        if (isEmpty()) {
                            // An empty card leaves its parent id to the next card
                            parentId--
                        } else {
                            homeItemList.addAll(this)
                        }
                    }
                }
                else -> {
                    Logger.setTag("cmsMapper")
                    Logger.v("transformGender implement: ${spa._type}")
                }
            }
        }

        // The items keep body order, with each card's items in the order parseContentChild
        // produced them.
        return HomeBusinessModel(homeItemList)
    }

    /**
     * Builds items for one list of contents. All of them share parentId, and type (the enclosing
     * card's type) only reaches image and media-carousel data. A null list gives an empty list.
     * Nested cards and visibility blocks recurse with a null type, which the children then
     * receive.
     */
    private fun parseContentChild(
        type: String?,
        parentId: Int,
        contents: List<CmsInfoContentSpa>?
    ): ArrayList<HomeItem> {
        val homeItemList = ArrayList<HomeItem>()
        contents?.forEach {
            when (it._type) {
                "CmsTabs" -> { /* ignore */ }
                "CmsHeading" -> {
                    homeItemList.add(
                        HomeItem(
                            content = with(it) {
                                // Title and subtitle are stored as JSON and parsed as strings;
                                // when that yields null or throws a syntax error the field becomes
                                // "". Tags h4 and h5 give Standard; h1 to h3 and anything else,
                                // null included, give Large.
                                TitleData(
                                    title = content.parseJsonString() ?: "",
                                    subTitle = subContent.parseJsonString() ?: "",
                                    titleColorRes = StatusColor.colorResOf(color),
                                    titleStyle = when (htmlTag) {
                                        "h1" -> TextStyle.Large
                                        "h2" -> TextStyle.Large
                                        "h3" -> TextStyle.Large
                                        "h4" -> TextStyle.Standard
                                        "h5" -> TextStyle.Standard
                                        else -> TextStyle.Large
                                    },
                                    alignment = when (align) {
                                        // Alignment is matched on each enum's alignment string. An
                                        // unmatched or null value centres the heading.
                                        Alignment.LEFT.alignment -> Alignment.LEFT
                                        Alignment.CENTER.alignment -> Alignment.CENTER
                                        Alignment.RIGHT.alignment -> Alignment.RIGHT
                                        else -> Alignment.CENTER
                                    },
                                    marginType = when (margins) {
                                        // Only the exact WITH_MARGIN value gives a margin;
                                        // anything else, null included, gives none.
                                        MarginType.WITH_MARGIN.margins -> MarginType.WITH_MARGIN
                                        else -> MarginType.NO_MARGIN
                                    }
                                )
                            },
                            destinations = DefaultDestination(),
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsText" -> {
                    // The subtitle colour is looked up from the content's type field, not from a
                    // colour field.
                    homeItemList.add(
                        HomeItem(
                            content = SubTitleData(
                                subTitle = (it.content.parseJsonString() ?: ""),
                                subTitleColorRes = StatusColor.colorResOf(it.type)
                            ),
                            destinations = DefaultDestination(),
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsMediaCarousel" -> {
                    // For a "normal" carousel the choice depends on how many siblings share this
                    // contents list, not on the carousel's own children. A card holding a heading
                    // and a carousel (size 2) takes parseBannerCarousel, while a card holding only
                    // the carousel takes parseBannerImages. Any other carouselType, null included,
                    // becomes one item built by toMediaBannerList.
                    homeItemList.addAll(
                        when (it.carouselType) {
                            "normal" -> {
                                when {
                                    contents.size > 1 -> {
                                        parseBannerCarousel(
                                            content = it,
                                            index = parentId,
                                            type = type
                                        )
                                    }
                                    else -> {
                                        parseBannerImages(
                                            content = it,
                                            index = parentId,
                                            type = type
                                        )
                                    }
                                }
                            }
                            else -> {
                                listOf(
                                    HomeItem(
                                        content = toMediaBannerList(it, type),
                                        destinations = emptyList(),
                                        contentId = ++nextId,
                                        parentId = parentId
                                    )
                                )
                            }
                        }
                    )
                }
                "CmsLink" -> {
                    // One CmsLinkData is shared by every child of this link, and product ids are
                    // never passed on from it.
                    val linkData = CmsLinkData(
                        url = it.url,
                        gaCategory = it.gaCategory,
                        gaLabel = it.gaLabel,
                        productIds = null
                    )
                    // Children of unknown types are logged and dropped, and a null child list adds
                    // nothing.
                    homeItemList.addAll(
                        it.children?.mapNotNull { video ->
                            when (video._type) {
                                "CmsMediaBanner" -> {
                                    // Items and destinations are appended in pairs, so destination
                                    // i belongs to banner i, and all of them come from the same
                                    // link.
                                    val bannerData = ArrayList<MediaBannerData>()
                                    val destinations = ArrayList<Destination>()
                                    video.children?.forEach { child ->
                                        bannerData.add(
                                            toContentData(
                                                content = when (child._type) {
                                                    "CmsImage" -> {
                                                        // Media inside a CmsMediaBanner gets a null type
                                                        // instead of the card type.
                                                        child.toImageData(null)
                                                    }
                                                    "CmsVideoInline" -> {
                                                        child.toVideoData(null)
                                                    }
                                                    else -> {
                                                        Logger.setTag("cmsMapper")
                                                        Logger.v("toMediaBannerData implement: ${video._type}")
                                                        // An unknown media type still adds a banner with an
                                                        // empty image and its paired destination, so the two
                                                        // lists stay the same length.
                                                        VideoImageData(image = "")
                                                    }
                                                },
                                                linkContent = video,
                                                destination = null
                                            )
                                        )
                                        destinations.add(linkAction(linkData))
                                    }
                                    HomeItem(
                                        content = MediaBannerHorizontalListData(
                                            items = bannerData,
                                            destinations = destinations
                                        ),
                                        destinations = emptyList(),
                                        contentId = ++nextId,
                                        parentId = parentId
                                    )
                                }
                                "CmsImage" -> {
                                    // An image placed directly under the link becomes a
                                    // one-element carousel that keeps the card type and carries
                                    // the link's destination.
                                    HomeItem(
                                        content = MediaCarouselData(
                                            items = listOf(video.toImageData(type))
                                        ),
                                        destinations = linkAction(linkData),
                                        contentId = ++nextId,
                                        parentId = parentId
                                    )
                                }
                                else -> {
                                    Logger.setTag("cmsMapper")
                                    Logger.v("parseCmsLink implement: ${video._type}")
                                    null
                                }
                            }
                        } ?: emptyList()
                    )
                }
                "CmsContentsCard" -> {
                    // The nested card's content is JSON parsed into a content list. A syntax error
                    // gives null and the call returns nothing. Nested items share this parent id
                    // and get a null type.
                    homeItemList.addAll(
                        parseContentChild(
                            type = null,
                            parentId = parentId,
                            contents = it.content.parseJsonList()
                        )
                    )
                }
                "CmsAccordionGroup" -> {
                    // Exactly one item is produced even when the group has no usable accordions;
                    // its NewCategoryData then has an empty list. Each CmsAccordionList inside
                    // each CmsAccordion becomes one AccordionData titled with the accordion's
                    // heading text.
                    homeItemList.addAll(
                        listOf(
                            HomeItem(
                                content = NewCategoryData(
                                    items = it.items?.flatMap { accordionItem ->
                                        when (accordionItem._type) {
                                            "CmsAccordion" -> {
                                                accordionItem.children?.mapNotNull { child ->
                                                    when (child._type) {
                                                        "CmsAccordionList" -> {
                                                            AccordionData(
                                                                title = accordionItem.headingText,
                                                                accordionItems = child.children?.mapNotNull { grandChild ->
                                                                    when (grandChild._type) {
                                                                        "CmsAccordionListItem" -> {
                                                                            // Each list item takes its image from the first
                                                                            // entry of its JSON image list and passed through
                                                                            // ensureHttps. urlRaw keeps the url as it came,
                                                                            // before normalizeUrl.
                                                                            with(grandChild) {
                                                                                AccordionListItemData(
                                                                                    title = label,
                                                                                    img = image.parseJsonList()?.firstOrNull()?.smallMediumImageUrl.ensureHttps(),
                                                                                    destination = CategoryDestination(
                                                                                        label,
                                                                                        Destination.DestinationProperty(
                                                                                            id = label,
                                                                                            url = normalizeUrl(url),
                                                                                            gaCategory = gaCategory,
                                                                                            gaLabel = gaLabel
                                                                                        )
                                                                                    ).takeIf {
                                                                                        // A CategoryDestination is kept only when the raw
                                                                                        // url passes isNotNullOrEmpty; otherwise a
                                                                                        // DefaultDestination is used. normalizeUrl has
                                                                                        // already run in either case.
                                                                                        url.isNotNullOrEmpty()
                                                                                    } ?: DefaultDestination(),
                                                                                    urlRaw = url
                                                                                )
                                                                            }
                                                                        }
                                                                        else -> {
                                                                            Logger.setTag("cmsMapper")
                                                                            Logger.v("parseCmsAccordionList implement: ${grandChild._type}")
                                                                            null
                                                                        }
                                                                    }
                                                                } ?: emptyList(),
                                                                destination = CategoryDestination(
                                                                    accordionItem.label,
                                                                    Destination.DestinationProperty(
                                                                        id = accordionItem.label,
                                                                        url = normalizeUrl(accordionItem.url),
                                                                        gaCategory = accordionItem.gaCategory,
                                                                        gaLabel = accordionItem.gaLabel
                                                                    )
                                                                )
                                                            )
                                                        }
                                                        else -> {
                                                            Logger.setTag("cmsMapper")
                                                            Logger.v("parseCmsAccordion implement: ${child._type}")
                                                            null
                                                        }
                                                    }
                                                } ?: emptyList()
                                            }
                                            else -> {
                                                Logger.setTag("cmsMapper")
                                                Logger.v("parseCmsAccordionGroup implement: ${accordionItem._type}")
                                                emptyList()
                                            }
                                        }
                                    } ?: emptyList()
                                ),
                                destinations = DefaultDestination(),
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        )
                    )
                }
                "CmsLinkText" -> {
                    // Missing label, alignment and type become "". The destination comes from
                    // toLinkAction, which drops product ids and yields a DefaultDestination when
                    // the url is rejected.
                    homeItemList.add(
                        HomeItem(
                            content = LinkTextData(
                                label = it.label ?: "",
                                alignment = it.alignment ?: "",
                                type = it.type ?: "",
                                iconName = it.iconName,
                                iconPosition = it.iconPosition
                            ),
                            destinations = with(it) {
                                toLinkAction()
                            },
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsImagePlusTextCollection" -> {
                    // The index counts every collection entry, whatever its type, so isFirst is
                    // set only on the images and videos of the first entry. All items produced by
                    // one entry share the destination built from its link.
                    homeItemList.addAll(
                        it.items?.flatMapIndexed { index, spa ->
                            when (spa._type) {
                                "CmsImagePlusText" -> {
                                    val isFirst = index == 0
                                    // The destination comes from the entry's link field, not from
                                    // url, and is reused for every child of the entry.
                                    val destination = linkAction(
                                        CmsLinkData(
                                            url = spa.link,
                                            gaCategory = spa.gaCategory,
                                            gaLabel = spa.gaLabel,
                                            productIds = null
                                        )
                                    )
                                    spa.children?.mapNotNull { item ->
                                        when (item._type) {
                                            "CmsImage" -> {
                                                // Image items take their layout from the collection
                                                // (it), while video items below read it from the
                                                // entry (spa). Colour keys default to "" before
                                                // lookup.
                                                HomeItem(
                                                    content = NewImagePlusTextData(
                                                        layout = it.layout.let { value -> ColumnLayout.fromValue(value) },
                                                        type = spa._type,
                                                        head = spa.head,
                                                        headColor = spa.headColor,
                                                        displayViewItemButton = spa.displayViewItemButton,
                                                        buttonLabel = spa.viewItemButtonText ?: "",
                                                        img = item.smallMediumImageUrl.ensureHttps() ?: "",
                                                        isFirst = isFirst,
                                                        title = spa.title ?: "",
                                                        description = spa.description ?: "",
                                                        originalPrice = spa.productPrice ?: "",
                                                        originalPriceText = spa.textWithProductPrice ?: "",
                                                        discountPrice = spa.productPriceSecond ?: "",
                                                        discountPriceText = spa.textWithProductPriceSecond ?: "",
                                                        priceColorRes = ProductColor2.colorResOf(spa.priceColor ?: ""),
                                                        flag = spa.flag ?: "",
                                                        flagColorRes = FlagType.colorResForKey(spa.flagColor ?: ""),
                                                        priceSize = spa.priceSize
                                                    ),
                                                    destinations = destination,
                                                    contentId = ++nextId,
                                                    parentId = parentId
                                                )
                                            }
                                            "CmsVideoInline" -> {
                                                // The poster image and video url are each passed
                                                // through ensureHttps, with "" as fallback. A
                                                // missing loop flag means no looping.
                                                HomeItem(
                                                    content = VideoPlusTextData(
                                                        layout = spa.layout.let { value -> ColumnLayout.fromValue(value) },
                                                        img = item.smallMediumPosterImage.ensureHttps() ?: "",
                                                        video = item.smallMediumVideoUrl.ensureHttps() ?: "",
                                                        altText = item.altText ?: "",
                                                        loop = item.loop ?: false,
                                                        width = item.width,
                                                        height = item.height,
                                                        displayViewItemButton = spa.displayViewItemButton,
                                                        buttonLabel = spa.viewItemButtonText ?: "",
                                                        title = spa.title ?: "",
                                                        description = spa.description ?: "",
                                                        originalPrice = spa.productPrice ?: "",
                                                        priceColorRes = ProductColor2.colorResOf(spa.priceColor ?: ""),
                                                        flag = spa.flag ?: "",
                                                        flagColorRes = FlagType.colorResForKey(spa.flagColor ?: "")
                                                    ),
                                                    destinations = destination,
                                                    contentId = ++nextId,
                                                    parentId = parentId
                                                )
                                            }
                                            else -> {
                                                Logger.setTag("cmsMapper")
                                                Logger.v("parseCmsImagePlusText implement: ${item._type}")
                                                null
                                            }
                                        }
                                    } ?: emptyList()
                                }
                                "CmsProductCollection" -> {
                                    // toLinkData keeps the product ids, so this destination,
                                    // unlike the others in this method, carries parsed product
                                    // ids.
                                    val destination = linkAction(spa.toLinkData())
                                    listOf(
                                        HomeItem(
                                            content = ProductCollectionData(
                                                products = ArrayList(),
                                                analyticsEventCategory = null,
                                                isForDfpSponsored = false
                                            ).apply {
                                                // The products list is replaced after construction.
                                                // A null id list gives an empty list, and malformed
                                                // ids are dropped by parseProductIds.
                                                this.products = spa.productIds.parseProductIds() ?: listOf()
                                                this.analyticsEventCategory = spa.gaCategory
                                            },
                                            destinations = destination,
                                            contentId = ++nextId,
                                            parentId = parentId
                                        )
                                    )
                                }
                                else -> {
                                    Logger.setTag("cmsMapper")
                                    Logger.v("parseCmsImagePlusTextCollection implement: ${spa._type}")
                                    emptyList()
                                }
                            }
                        } ?: emptyList()
                    )
                }
                "CmsLinkButtonContainer" -> {
                    // Each CmsLinkButton yields exactly one item; other children are logged and
                    // dropped.
                    homeItemList.addAll(
                        it.children?.mapNotNull { child ->
                            when (child._type) {
                                "CmsLinkButton" -> {
                                    val destination = with(child) {
                                        toLinkAction()
                                    }
                                    // A button whose link resolves to DefaultDestination becomes
                                    // an EmptyContentData placeholder instead of a button. It
                                    // still uses a content id.
                                    when (destination) {
                                        is DefaultDestination -> {
                                            HomeItem(
                                                content = EmptyContentData(),
                                                destinations = destination,
                                                contentId = ++nextId,
                                                parentId = parentId
                                            )
                                        }
                                        else -> {
                                            // A missing disabled flag counts as disabled.
                                            HomeItem(
                                                content = LinkButtonData(
                                                    text = child.label ?: "",
                                                    disabled = child.disabled ?: true
                                                ),
                                                destinations = destination,
                                                contentId = ++nextId,
                                                parentId = parentId
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    Logger.setTag("cmsMapper")
                                    Logger.v("parseCmsLinkButtonContainer implement: ${it._type}")
                                    null
                                }
                            }
                        } ?: emptyList()
                    )
                }
                "CmsCategoryImageContainer" -> {
                    // Items and destinations grow together, one pair per CmsCategoryImage, so
                    // destination i belongs to image i. Other children add to neither list.
                    val items = ArrayList<ImageWithOverlayTextItemData>()
                    val destinations = ArrayList<Destination>()
                    it.children?.forEach { child ->
                        when (child._type) {
                            "CmsCategoryImage" -> {
                                items.add(
                                    ImageWithOverlayTextItemData(
                                        title = child.text ?: "",
                                        img = child.src.ensureHttps() ?: ""
                                    )
                                )
                                destinations.add(
                                    linkAction(
                                        CmsLinkData(
                                            url = child.categoryLink,
                                            gaCategory = child.gaCategory,
                                            gaLabel = child.gaLabel,
                                            productIds = null
                                        )
                                    )
                                )
                            }
                            else -> {
                                Logger.setTag("cmsMapper")
                                Logger.v("parseCmsCategoryImageContainer implement: ${child._type}")
                            }
                        }
                    }
                    // One item is added even when no child matched; it then holds empty lists.
                    homeItemList.add(
                        HomeItem(
                            content = ImageWithOverlayTextData(
                                items = items
                            ),
                            destinations = destinations,
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsBannerCollection" -> {
                    // Produces one banner, and one paired destination, for every grandchild. The
                    // link fields come from the child, so all banners of one child share its url
                    // and analytics labels.
                    val destinations = ArrayList<Destination>()
                    val banners = buildList<CmsBannerData> {
                        it.children?.forEach { child ->
                            child.children?.forEach { grandChild ->
                                val img = grandChild.smallMediumImageUrl.ensureHttps()
                                val url = when {
                                    child.url == "/" -> toAbsoluteUrl("")
                                    child.url?.startsWith("//") == true -> "https:${child.url}"
                                    child.url?.startsWith("/") == true -> toAbsoluteUrl(child.url ?: "")
                                    else -> child.url
                                }
                                destinations.add(
                                    linkAction(
                                        CmsLinkData(
                                            url = url,
                                            gaCategory = child.gaCategory,
                                            gaLabel = child.gaLabel,
                                            productIds = null
                                        )
                                    )
                                )
                                add(
                                    CmsBannerData(
                                        img = img,
                                        ratio = grandChild.smallMediumImageRatio?.let { value ->
                                            val ratio = value.split("x")
                                            // "16x9" gives Pair(16, 9). A value missing either
                                            // part gives a null ratio, and a part that is not an
                                            // integer makes toInt throw NumberFormatException,
                                            // which leaves this method.
                                            val width = ratio.getOrNull(0)?.toInt()
                                            val height = ratio.getOrNull(1)?.toInt()
                                            if (width != null && height != null) {
                                                Pair(width, height)
                                            } else {
                                                null
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                    homeItemList.add(
                        HomeItem(
                            content = CmsBannerCollectionData(banners),
                            destinations = destinations,
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsSelectedStore" -> {
                    // Only the "withLink" content type adds an item, and its store name is read
                    // from gaCategory. Any other value is logged and adds nothing.
                    when (val contentType = it.contentType) {
                        "withLink" -> {
                            HomeItem(
                                content = PersonalizedStoreData(selectedStoreName = it.gaCategory ?: ""),
                                destinations = DefaultDestination(),
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        }
                        else -> {
                            Logger.setTag("cmsMapper")
                            Logger.v("parseCmsSelectedStore implement: $contentType")
                            null
                        }
                    }?.let { homeItem -> homeItemList.add(homeItem) }
                }
                "CmsContentVisibility" -> {
                    // Children are parsed only when mobileVisibility is exactly true; false or
                    // null drops the whole subtree. Children get this parent id and a null type.
                    homeItemList.addAll(
                        if (it.mobileVisibility == true) {
                            parseContentChild(
                                type = null,
                                parentId = parentId,
                                contents = it.children
                            )
                        } else {
                            emptyList()
                        }
                    )
                }
                "CmsSpacer" -> {
                    homeItemList.add(
                        HomeItem(
                            content = SpacesData(it.spaces),
                            destinations = emptyList(),
                            contentId = ++nextId,
                            parentId = parentId
                        )
                    )
                }
                "CmsBelnolix" -> {
                    // Built once and shared by whichever of the three items below is chosen.
                    val destination = linkAction(
                        CmsLinkData(
                            url = "",
                            gaCategory = it.gaCategory,
                            gaLabel = it.gaLabel,
                            productIds = null
                        )
                    )
                    // Each of the three recognised schemes maps to one data class and keeps the
                    // scheme string. Any other scheme, null included, adds nothing and, unlike
                    // most branches, logs nothing.
                    when (val scheme = it.scheme) {
                        "gender1_rr" -> {
                            HomeItem(
                                content = RankingData(
                                    scheme = scheme
                                ),
                                destinations = destination,
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        }
                        "gender3_rr" -> {
                            HomeItem(
                                content = RecentlyViewedData(
                                    scheme = scheme
                                ),
                                destinations = destination,
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        }
                        "gender4_rr" -> {
                            HomeItem(
                                content = NewRecommendationData(
                                    scheme = scheme
                                ),
                                destinations = destination,
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        }
                        else -> {
                            null
                        }
                    }?.let { homeItem -> homeItemList.add(homeItem) }
                }
                "CmsStyling" -> {
                    var styleIds: String? = null
                    var productIdsAndColors: CmsProductIdsAndColors? = null
                    var hashTag: String? = null
                    // Exactly one of the three values is set, according to dataType, and the other
                    // two stay null. An unknown dataType adds no item and logs nothing.
                    val isKnownType = when (it.dataType) {
                        CmsDataType.STYLE_IDS -> {
                            // Style ids are joined with commas, so ["a", "b"] becomes "a,b". A
                            // null list leaves styleIds null while the type still counts as known.
                            styleIds = it.styleIds?.joinToString(",")
                            true
                        }
                        CmsDataType.PRODUCT_IDS_PLUS_COLOR -> {
                            productIdsAndColors = it.productIdsAndColors
                            true
                        }
                        CmsDataType.HASH_TAG -> {
                            hashTag = it.hashTag
                            true
                        }
                        else -> {
                            false
                        }
                    }
                    if (isKnownType) {
                        homeItemList.add(
                            HomeItem(
                                content = StylingData(
                                    it.type,
                                    styleIds,
                                    it.gaCategory ?: "",
                                    it.gaLabel ?: "",
                                    it.filterType,
                                    productIdsAndColors,
                                    hashTag,
                                    it.dataType
                                ),
                                destinations = emptyList(),
                                contentId = ++nextId,
                                parentId = parentId
                            )
                        )
                    }
                }
                else -> {
                    // Unhandled types are logged and add nothing.
                    Logger.setTag("cmsMapper")
                    Logger.v("parseContentChild implement: ${it._type}")
                }
            }
        }
        return homeItemList
    }

    /**
     * Builds one horizontal banner list from the CmsLink children of a carousel. Each image gets
     * its own link's destination through toLinkAction. Images collected for a link are moved into
     * clearanceBanners once imageVisible has been set.
     */
    private fun parseBannerCarousel(
        content: CmsInfoContentSpa,
        index: Int,
        type: String?
    ): List<HomeItem> {
        val clearanceBanners = ArrayList<MediaBannerData>()
        val bannerDataList = ArrayList<MediaBannerData>()
        val destinations = ArrayList<Destination>()
        var imageVisible = false
        // A null child list leads to an item with an empty banner list.
        content.children?.forEach { spa ->
            when (spa._type) {
                "CmsLink" -> {
                    spa.children?.forEach {
                        when (it._type) {
                            "CmsImage" -> {
                                val banner = toContentData(
                                    content = it.toImageData(type),
                                    linkContent = spa,
                                    destination = with(spa) {
                                        toLinkAction()
                                    }
                                )
                                bannerDataList.add(banner)
                                // Set once any image has been seen, and kept for the links after
                                // it.
                                imageVisible = true
                            }
                            else -> {
                                Logger.setTag("cmsMapper")
                                Logger.v("parseCmsBannerImage 2 implement: ${it._type}")
                            }
                        }
                    }
                    // Moving the link's images and then clearing the buffer keeps images in link
                    // order without adding any image twice.
                    if (imageVisible) {
                        clearanceBanners.addAll(bannerDataList)
                        bannerDataList.clear()
                    }
                }
                else -> {
                    Logger.setTag("cmsMapper")
                    Logger.v("parseCmsBannerImage implement: ${spa._type}")
                }
            }
        }

        // Always returns a list of exactly one item.
        return listOf(
            HomeItem(
                content = NormalBannerHorizontalListData(
                    items = clearanceBanners.toMutableList(),
                    destinations = destinations,
                    autoplay = if (content.autoplay != null && content.delay != null) {
                        AutoPlay(
                            delay = content.delay!!.toInt(),
                            isSmooth = content.autoplay!!
                        )
                    } else {
                        null
                    },
                    hasArrow = content.hasArrow
                ),
                destinations = destinations,
                contentId = ++nextId,
                parentId = index
            )
        )
    }

    /**
     * Same walk as parseBannerCarousel, but banners go straight into the result list with no
     * buffering step.
     */
    private fun parseBannerImages(
        content: CmsInfoContentSpa,
        index: Int,
        type: String?
    ): List<HomeItem> {
        val banners = ArrayList<MediaBannerData>()
        val destinations = ArrayList<Destination>()
        content.children?.forEach { spa ->
            when (spa._type) {
                "CmsLink" -> {
                    spa.children?.forEach {
                        when (it._type) {
                            "CmsImage" -> {
                                // Each banner carries the destination of the link that contains
                                // it.
                                banners.add(
                                    toContentData(
                                        content = it.toImageData(type),
                                        linkContent = spa,
                                        destination = with(spa) {
                                            toLinkAction()
                                        }
                                    )
                                )
                            }
                            else -> {
                                Logger.setTag("cmsMapper")
                                Logger.v("parseCmsBannerImage 2 implement: ${it._type}")
                            }
                        }
                    }
                }
                else -> {
                    Logger.setTag("cmsMapper")
                    Logger.v("parseCmsBannerImage implement: ${spa._type}")
                }
            }
        }

        return listOf(
            HomeItem(
                content = NormalBannerHorizontalListData(
                    items = banners,
                    destinations = destinations,
                    autoplay = if (content.autoplay != null && content.delay != null) {
                        AutoPlay(
                            delay = content.delay!!.toInt(),
                            isSmooth = content.autoplay!!
                        )
                    } else {
                        null
                    },
                    hasArrow = content.hasArrow
                ),
                destinations = destinations,
                contentId = ++nextId,
                parentId = index
            )
        )
    }

    /**
     * Walks carousel, then CmsLink, then CmsMediaBanner, then media. Each media entry becomes a
     * banner paired with a destination taken from its CmsLink. The result has no arrow setting,
     * unlike the other two banner builders.
     */
    private fun toMediaBannerList(
        content: CmsInfoContentSpa,
        type: String?
    ): MediaBannerHorizontalListData {
        val bannerData = ArrayList<MediaBannerData>()
        val destinations = ArrayList<Destination>()
        content.children?.forEach { child ->
            when (child._type) {
                "CmsLink" -> {
                    child.children?.forEach { grandChild ->
                        when (grandChild._type) {
                            "CmsMediaBanner" -> {
                                // The media banner's own fields (title, prices, colours) fill each
                                // MediaBannerData, while the navigation comes from the enclosing
                                // link.
                                grandChild.children?.forEach { greatGrandChild ->
                                    bannerData.add(
                                        toContentData(
                                            content = when (greatGrandChild._type) {
                                                "CmsImage" -> {
                                                    greatGrandChild.toImageData(type)
                                                }
                                                "CmsVideoInline" -> {
                                                    greatGrandChild.toVideoData(type)
                                                }
                                                else -> {
                                                    Logger.setTag("cmsMapper")
                                                    Logger.v("toMediaBannerData implement: ${grandChild._type}")
                                                    // An unknown media type still adds an empty-image
                                                    // banner, so banners and destinations stay the same
                                                    // length.
                                                    VideoImageData(image = "")
                                                }
                                            },
                                            linkContent = grandChild,
                                            destination = null
                                        )
                                    )
                                    // Added once per media entry, not once per link, so a link
                                    // holding three banners adds its destination three times.
                                    destinations.add(child.toLinkAction())
                                }
                            }
                            else -> {
                                Logger.setTag("cmsMapper")
                                Logger.v("createMediaBannerHorizontalListData 2 implement: ${grandChild._type}")
                            }
                        }
                    }
                }
                else -> {
                    Logger.setTag("cmsMapper")
                    Logger.v("createMediaBannerHorizontalListData implement: ${child._type}")
                }
            }
        }

        return MediaBannerHorizontalListData(
            items = bannerData,
            destinations = destinations,
            autoplay = if (content.autoplay != null && content.delay != null) {
                AutoPlay(
                    delay = content.delay!!.toInt(),
                    isSmooth = content.autoplay!!
                )
            } else {
                null
            }
        )
    }

    /**
     * The property is built on every call, so normalizeUrl and product-id parsing run even when a
     * DefaultDestination is returned. The choice between the two results tests the raw url, not
     * the normalized one.
     */
    private fun linkAction(linkData: CmsLinkData): Destination {
        val property = Destination.DestinationProperty(
            url = normalizeUrl(linkData.url),
            productId = linkData.productIds.parseProductIds(),
            gaCategory = linkData.gaCategory,
            gaLabel = linkData.gaLabel
        )
        return if (linkData.url.isNotNullOrEmpty()) {
            AppDestination(property)
        } else {
            DefaultDestination()
        }
    }

    /**
     * Copies display fields from the CMS link or banner into MediaBannerData around the given
     * media. The destination argument is stored as given; the media-banner callers pass null and
     * keep their destinations in a separate list.
     */
    private fun toContentData(
        content: VideoImageData,
        linkContent: CmsInfoContentSpa,
        destination: Destination?
    ): MediaBannerData {
        return MediaBannerData(
            content = content,
            title = linkContent.title?.replace("\\n", "\n"),
            subTitle = linkContent.description?.replace("\\n", "\n"),
            mediaBtnTitle = linkContent.categoryText,
            mediaTitleDisplayType = DisplayType.values().firstOrNull {
                it.type == linkContent.type
            },
            mainTitle = linkContent.priceText,
            subTitle2 = linkContent.priceLabel,
            subTitle2Color = when (linkContent.priceTextColor ?: "") {
                ThemeColor.BLACK.key -> ThemeColor.BLACK.colorRes
                ThemeColor.RED.key -> ThemeColor.RED.colorRes
                else -> ThemeColor.WHITE.colorRes
            },
            textColor = when (linkContent.textColor) {
                // Both DARK and BLACK map to the dark colour; anything else gives light.
                TextColor.DARK.color -> TextColor.DARK.colorRes
                TextColor.BLACK.color -> TextColor.DARK.colorRes
                else -> TextColor.LIGHT.colorRes
            },
            mediaButtonText = linkContent.buttonLabel,
            cardTitle = linkContent.productName ?: "",
            cardSubTitle = linkContent.modelName ?: "",
            cardSubTitleColorRes = when (linkContent.modelNameColor) {
                // Only the WHITE value gives white text; any other value, null included, gives
                // black. The same rule is used for the promotion description below.
                PrimaryColor.WHITE.color -> PrimaryColor.WHITE.colorRes
                else -> PrimaryColor.BLACK.colorRes
            },
            promotionCardDescription = linkContent.copyrightText?.replace("\\n", "\n"),
            promotionCardDescriptionColor = when (linkContent.copyrightTextColor) {
                PrimaryColor.WHITE.color -> PrimaryColor.WHITE.colorRes
                else -> PrimaryColor.BLACK.colorRes
            },
            logoImage = linkContent.logoImage?.map {
                LogoImageData(
                    url = it.smallMediumImageUrl.ensureHttps(),
                    text = it.altText
                )
            },
            destination = destination
        )
    }

    /**
     * Uses the small-medium image when it passes isNotNullOrEmpty and the large one otherwise,
     * passes the chosen url through ensureHttps, and falls back to "". Unlike toVideoData it sets
     * no width or height.
     */
    private fun CmsInfoContentSpa.toImageData(type: String?): VideoImageData {
        return VideoImageData(
            image = if (smallMediumImageUrl.isNotNullOrEmpty()) {
                smallMediumImageUrl
            } else {
                largeImageUrl
            }.ensureHttps() ?: "",
            video = smallMediumVideoUrl.ensureHttps() ?: "",
            altText = altText ?: "",
            loop = loop ?: false,
            type = type
        )
    }

    /**
     * The poster image fills the image slot, and width and height are passed on for sizing the
     * video.
     */
    private fun CmsInfoContentSpa.toVideoData(type: String?): VideoImageData {
        return VideoImageData(
            image = smallMediumPosterImage.ensureHttps() ?: "",
            video = smallMediumVideoUrl.ensureHttps() ?: "",
            altText = altText ?: "",
            loop = loop ?: false,
            width = width,
            height = height,
            type = type
        )
    }

    /**
     * Keeps the product ids, so a destination built from this carries parsed product ids.
     */
    private fun CmsInfoContentSpa.toLinkData(): CmsLinkData {
        return CmsLinkData(
            url = url,
            gaCategory = gaCategory,
            gaLabel = gaLabel,
            productIds = productIds
        )
    }

    /**
     * Passes null product ids, so the destination property's productId is null.
     */
    private fun CmsInfoContentSpa.toLinkAction(): Destination {
        return linkAction(
            CmsLinkData(
                url = url,
                gaCategory = gaCategory,
                gaLabel = gaLabel,
                productIds = null
            )
        )
    }

    /**
     * The base path is the site's page root, "https://host/country/locale", with no slash at the
     * end: the scheme, the endpoint's web host and the region's path, as the site's links are.
     */
    private fun buildBasePath(): String {
        // Built anew on each call from the cached lazy values; normalizeUrl calls it twice and
        // toAbsoluteUrl once more.
        return "${scheme.value}${endpoint.host(false)}/${country.value}/${locale.value}"
    }

    /**
     * Matching against homeBasePaths is exact, so b + "/?x" or "//" is not sent home. The home
     * check runs before the scheme check, so b, which starts with the scheme, still becomes b +
     * "/app/home".
     */
    private fun normalizeUrl(url: String?): String? {
        val url2 = url ?: ""
        // Links to the site root lead to the app home
        val homeBasePaths = arrayOf(
            "/",
            buildBasePath(),
            "${buildBasePath()}/"
        )
        return when {
            // A link to the site root is sent to the app home. With base path "b", each of
            // "/", "b" and "b/" becomes "b/app/home". A url that already starts with
            // the scheme is returned unchanged. Anything else, null included, is put under the
            // base path, so null becomes "b/".
            url2 in homeBasePaths -> toAbsoluteUrl("/app/home")
            // Only the https prefix from scheme counts as absolute. A url with any other scheme is
            // put under the base path like a relative path. The else branch can return url
            // directly because a null url reaches this line as "".
            !url2.startsWith(scheme.value) -> toAbsoluteUrl(url2)
            else -> url
        }
    }

    /**
     * "/x" becomes "https://host/c/l/x", "x" becomes "https://host/c/l/x" and "" becomes
     * "https://host/c/l/".
     */
    private fun toAbsoluteUrl(path: String): String {
        return when {
            // Either way exactly one slash joins the base and the path; any slashes inside the
            // path are kept as they are.
            path.startsWith("/") -> {
                StringBuilder(buildBasePath())
            }
            else -> {
                StringBuilder(buildBasePath()).append("/")
            }
        }.append(path).toString()
    }

    /**
     * Splits each entry on "-" and keeps only entries with exactly three parts: the first two form
     * the product id and the third the price group. "123-456-01" gives id "123-456" and group
     * "01", while "123-01" and "1-2-3-4" are dropped. A null list gives null; a list with no valid
     * entries gives an empty list.
     */
    private fun List<String>?.parseProductIds(): ArrayList<ProductIdWithPriceGroup>? {
        return this?.let {
            val ids = ArrayList<ProductIdWithPriceGroup>()
            it.forEach { pair ->
                val attrs = pair.split("-")
                if (attrs.size == 3) {
                    ids.add(ProductIdWithPriceGroup("${attrs[0]}-${attrs[1]}", attrs[2]))
                }
            }
            ids
        }
    }

    private fun CmsProductId?.parseProductIds(): ArrayList<ProductIdWithPriceGroup>? {
        return this?.let {
            // Only the default id list is read from the CmsProductId.
            it.default.parseProductIds()
        }
    }

    /**
     * A new JsonMapper is created for each call. Only JsonSyntaxException is caught, logged and
     * turned into null; any other exception propagates to the caller.
     */
    private fun JsonInput?.parseJsonList(): List<CmsInfoContentSpa>? {
        return try {
            val type = object : TypeToken<List<CmsInfoContentSpa?>?>() {}.type
            JsonMapper().parseType(this, type)
        } catch (e: JsonSyntaxException) {
            Logger.e("JsonSyntaxException: transformToList")
            null
        }
    }

    /**
     * Same error handling as parseJsonList: a syntax error gives null, which the heading and text
     * branches turn into "".
     */
    private fun JsonInput?.parseJsonString(): String? {
        return try {
            JsonMapper().parseClass(this, String::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.e("JsonSyntaxException: transformToString")
            null
        }
    }

    /**
     * Carries the link fields that linkAction needs. productIds is set only through toLinkData;
     * every other construction passes null.
     */
    private data class CmsLinkData(
        val url: String?,
        val gaCategory: String?,
        val gaLabel: String?,
        val productIds: CmsProductId?
    )
}
