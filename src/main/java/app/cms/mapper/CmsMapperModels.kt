/*
 * Top-level factories named after the CMS home models. Each one takes the fields under the CMS's
 * names and passes them by name to the model's constructor under the model's own names, holding no
 * state. A few add something on the way: one HomeItem overload wraps a single destination in a
 * list, VideoImageData gives defaults to all but its image, and NewImagePlusTextData fills in a
 * missing price size. Many parameters share a type (String?, Int?), so only the names keep them
 * apart; a swap of two of them still compiles.
 */
package app.cms.mapper

import app.catalogue.content.AccordionData
import app.catalogue.content.AccordionListItemData
import app.catalogue.content.Alignment
import app.catalogue.content.AutoPlay
import app.catalogue.content.CmsBannerData
import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.CmsLayoutData
import app.catalogue.content.ColumnLayout
import app.catalogue.content.Destination
import app.catalogue.content.DisplayType
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.HomeItem
import app.catalogue.content.LinkButtonData
import app.catalogue.content.LinkTextData
import app.catalogue.content.LogoImageData
import app.catalogue.content.MarginType
import app.catalogue.content.MediaBannerData
import app.catalogue.content.MediaBannerData2
import app.catalogue.content.MediaBannerFloatingTicker
import app.catalogue.content.MediaBannerHorizontalListData
import app.catalogue.content.MediaBannerLinkTextData
import app.catalogue.content.MediaBannerListData
import app.catalogue.content.MediaCarouselData
import app.catalogue.content.NewCategoryData
import app.catalogue.content.NewImagePlusTextData
import app.catalogue.content.NewRecommendationData
import app.catalogue.content.NewVideoPlusTextData
import app.catalogue.content.NormalBannerHorizontalListData
import app.catalogue.content.ProductCollectionData
import app.catalogue.content.RankingData
import app.catalogue.content.RecentlyViewedData
import app.catalogue.content.StylingData
import app.catalogue.content.SubTitleData
import app.catalogue.content.TextStyle
import app.catalogue.content.TitleData
import app.catalogue.content.VideoImageData
import app.product.model.Item as ProductListItem
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.cms.entity.CmsProductIdsAndColors
import com.quamenix.data.cms.entity.PriceSizeType

// CmsMapper builds the home business models under the CMS field names. These functions take those
// names and build the models under their own ones.

internal fun HomeItem(content: CmsLayoutData, destinations: List<Destination>, contentId: Int, parentId: Int): HomeItem =
    HomeItem(layoutData = content, destinations = destinations, itemsId = parentId, contentId = contentId)

/**
 * Wraps the one destination in a single-item list and calls the list overload above by its
 * parameter names; that overload then puts parentId into the model's itemsId.
 */
internal fun HomeItem(content: CmsLayoutData, destinations: Destination, contentId: Int, parentId: Int): HomeItem =
    HomeItem(content = content, destinations = listOf(destinations), contentId = contentId, parentId = parentId)

/**
 * The map is passed on as the model's items with its keys unchanged; an empty map gives a model
 * with no items.
 */
internal fun CmsBusinessModelMap(businessModels: Map<Int, HomeBusinessModel>): CmsBusinessModelMap =
    CmsBusinessModelMap(items = businessModels)

/**
 * The ga-prefixed analytics fields become analyticsEventCategory and analyticsEventLabel. The
 * other three keep their names, and all five may be null.
 */
internal fun MediaBannerFloatingTicker(
    enableClose: Boolean?,
    message: String?,
    linkUrl: String?,
    gaCategory: String?,
    gaLabel: String?
): MediaBannerFloatingTicker = MediaBannerFloatingTicker(
    enableClose = enableClose,
    message = message,
    linkUrl = linkUrl,
    analyticsEventCategory = gaCategory,
    analyticsEventLabel = gaLabel
)

/**
 * The link texts come as HomeItems, so each keeps its own destinations and ids; the list goes into
 * linkTextListData as given.
 */
internal fun MediaBannerLinkTextData(items: List<HomeItem>): MediaBannerLinkTextData =
    MediaBannerLinkTextData(linkTextListData = items)

/**
 * contents become the model's horizontalList; a null floatingTicker is passed on as null.
 */
internal fun MediaBannerListData(contents: List<MediaBannerData2>, floatingTicker: MediaBannerFloatingTicker?): MediaBannerListData =
    MediaBannerListData(horizontalList = contents, floatingTicker = floatingTicker)

/**
 * titleColorRes, which may be null, becomes color; titleStyle becomes headerType and marginType
 * becomes margins.
 */
internal fun TitleData(
    title: String,
    subTitle: String,
    titleColorRes: Int?,
    titleStyle: TextStyle,
    alignment: Alignment,
    marginType: MarginType
): TitleData = TitleData(
    title = title,
    subTitle = subTitle,
    color = titleColorRes,
    headerType = titleStyle,
    alignment = alignment,
    margins = marginType
)

/**
 * subTitle becomes text, and a null color is kept as null.
 */
internal fun SubTitleData(subTitle: String, subTitleColorRes: Int?): SubTitleData =
    SubTitleData(text = subTitle, color = subTitleColorRes)

/**
 * autoplay defaults to null, so callers without autoplay settings may leave it out; items become
 * listItems and autoplay becomes autoPlay.
 */
internal fun MediaBannerHorizontalListData(
    items: List<MediaBannerData>,
    destinations: List<Destination>,
    autoplay: AutoPlay? = null
): MediaBannerHorizontalListData =
    MediaBannerHorizontalListData(listItems = items, destinations = destinations, autoPlay = autoplay)

/**
 * Like MediaBannerHorizontalListData, but here autoplay has no default and must be passed, even as
 * null; hasArrow goes on as given, null included.
 */
internal fun NormalBannerHorizontalListData(
    items: List<MediaBannerData>,
    destinations: List<Destination>,
    autoplay: AutoPlay?,
    hasArrow: Boolean?
): NormalBannerHorizontalListData = NormalBannerHorizontalListData(
    listItems = items,
    destinations = destinations,
    autoPlay = autoplay,
    hasArrow = hasArrow
)

/** isSmooth is the CMS autoplay flag: the carousel turns on its own after delay milliseconds. */
internal fun AutoPlay(delay: Int, isSmooth: Boolean): AutoPlay = AutoPlay(isAutoPlay = isSmooth, delay = delay)

/**
 * items become videoImageDataList as the same list, so the carousel keeps their order.
 */
internal fun MediaCarouselData(items: List<VideoImageData>): MediaCarouselData =
    MediaCarouselData(videoImageDataList = items)

/**
 * Only the image is required. video and altText default to empty text, loop to false, and width,
 * height and type to null; image becomes imageUrl and video becomes videoUrl.
 */
internal fun VideoImageData(
    image: String,
    video: String = "",
    altText: String = "",
    loop: Boolean = false,
    width: Int? = null,
    height: Int? = null,
    type: String? = null
): VideoImageData = VideoImageData(
    imageUrl = image,
    videoUrl = video,
    altText = altText,
    loop = loop,
    width = width,
    height = height,
    type = type
)

internal fun NewCategoryData(items: List<AccordionData>): NewCategoryData = NewCategoryData(accordionData = items)

/**
 * title becomes headingText and may be null; accordionItems become items, while destination is
 * required.
 */
internal fun AccordionData(
    title: String?,
    accordionItems: List<AccordionListItemData>,
    destination: Destination
): AccordionData = AccordionData(headingText = title, items = accordionItems, destination = destination)

/**
 * title becomes label, img becomes imageUrl and urlRaw becomes urlPath, each passed as given, null
 * included; destination is required.
 */
internal fun AccordionListItemData(
    title: String?,
    img: String?,
    destination: Destination,
    urlRaw: String?
): AccordionListItemData = AccordionListItemData(label = title, imageUrl = img, destination = destination, urlPath = urlRaw)

/**
 * label becomes title; alignment, type, iconName and iconPosition keep their names and stay
 * nullable raw strings, with no parsing here.
 */
internal fun LinkTextData(
    label: String,
    alignment: String?,
    type: String?,
    iconName: String?,
    iconPosition: String?
): LinkTextData = LinkTextData(
    title = label,
    alignment = alignment,
    type = type,
    iconName = iconName,
    iconPosition = iconPosition
)

/** A missing price size is shown large, as PriceView does by default. */
internal fun NewImagePlusTextData(
    layout: ColumnLayout,
    type: String?,
    head: String?,
    headColor: String?,
    displayViewItemButton: Boolean?,
    buttonLabel: String,
    img: String,
    isFirst: Boolean,
    title: String,
    description: String,
    originalPrice: String,
    originalPriceText: String,
    discountPrice: String,
    discountPriceText: String,
    priceColorRes: Int,
    flag: String,
    flagColorRes: Int,
    priceSize: PriceSizeType?
): NewImagePlusTextData = NewImagePlusTextData(
    layout = layout,
    type = type,
    head = head,
    headColor = headColor,
    displayViewItemButton = displayViewItemButton,
    viewItemButtonText = buttonLabel,
    imageUrl = img,
    isFirstItem = isFirst,
    title = title,
    description = description,
    textWithProductPrice = originalPriceText,
    price = originalPrice,
    textWithProductPriceSecond = discountPriceText,
    priceSecond = discountPrice,
    priceColor = priceColorRes,
    flag = flag,
    flagColor = flagColorRes,
    priceSize = priceSize ?: PriceSizeType.LARGE
)

/**
 * Builds a NewVideoPlusTextData although its name lacks New. Unlike NewImagePlusTextData it takes
 * no price texts, no second price and no price size; originalPrice becomes price and buttonLabel
 * becomes viewItemButtonText.
 */
internal fun VideoPlusTextData(
    layout: ColumnLayout,
    img: String,
    video: String,
    altText: String,
    loop: Boolean,
    width: Int?,
    height: Int?,
    displayViewItemButton: Boolean?,
    buttonLabel: String,
    title: String,
    description: String,
    originalPrice: String,
    priceColorRes: Int,
    flag: String,
    flagColorRes: Int
): NewVideoPlusTextData = NewVideoPlusTextData(
    layout = layout,
    imageUrl = img,
    videoUrl = video,
    altText = altText,
    loop = loop,
    width = width,
    height = height,
    displayViewItemButton = displayViewItemButton,
    viewItemButtonText = buttonLabel,
    title = title,
    description = description,
    price = originalPrice,
    priceColor = priceColorRes,
    flag = flag,
    flagColor = flagColorRes
)

/** A sponsored collection hides the favourite buttons. */
internal fun ProductCollectionData(
    products: List<ProductListItem>,
    analyticsEventCategory: String?,
    isForDfpSponsored: Boolean
): ProductCollectionData = ProductCollectionData(
    isFavoriteHidden = isForDfpSponsored,
    productListItems = products,
    analyticsEventCategory = analyticsEventCategory
)

/**
 * disabled becomes the model's disable and text becomes title.
 */
internal fun LinkButtonData(text: String, disabled: Boolean): LinkButtonData = LinkButtonData(title = text, disable = disabled)

/**
 * ratio is the image's width and height as a pair, as the CmsBanner alias describes; it and img
 * may both be null.
 */
internal fun CmsBannerData(img: String?, ratio: Pair<Int, Int>?): CmsBannerData = CmsBannerData(imageUrl = img, imageRatio = ratio)

/**
 * The single scheme string goes into the model's schemes as given, null included;
 * RecentlyViewedData and NewRecommendationData below do the same for their models.
 */
internal fun RankingData(scheme: String?): RankingData = RankingData(schemes = scheme)

internal fun RecentlyViewedData(scheme: String?): RecentlyViewedData = RecentlyViewedData(schemes = scheme)

internal fun NewRecommendationData(scheme: String?): NewRecommendationData = NewRecommendationData(schemes = scheme)

/** The styling block without its style list, which the home screen fills in later. */
internal fun StylingData(
    type: String?,
    styleIds: String?,
    analyticsEventCategory: String,
    analyticsEventLabel: String,
    filterType: String?,
    productIdAndColor: CmsProductIdsAndColors?,
    hashTags: String?,
    dataType: CmsDataType?
): StylingData = StylingData(
    type = type,
    styleIds = styleIds,
    analyticsEventCategory = analyticsEventCategory,
    analyticsEventLabel = analyticsEventLabel,
    filterType = filterType,
    productIdAndColor = productIdAndColor,
    hashTags = hashTags,
    dataType = dataType
)

/**
 * url becomes imageUrl and text becomes altText, and both may be null.
 */
internal fun LogoImageData(url: String?, text: String?): LogoImageData = LogoImageData(imageUrl = url, altText = text)

internal fun MediaBannerData(
    content: VideoImageData,
    title: String?,
    subTitle: String?,
    mediaBtnTitle: String?,
    mediaTitleDisplayType: DisplayType?,
    mainTitle: String?,
    subTitle2: String?,
    subTitle2Color: Int?,
    textColor: Int?,
    mediaButtonText: String?,
    cardTitle: String?,
    cardSubTitle: String?,
    cardSubTitleColorRes: Int?,
    promotionCardDescription: String?,
    promotionCardDescriptionColor: Int?,
    logoImage: List<LogoImageData>?,
    destination: Destination?
): MediaBannerData = MediaBannerData(
    videoImageData = content,
    title = title,
    description = subTitle,
    categoryText = mediaBtnTitle,
    type = mediaTitleDisplayType,
    price = mainTitle,
    priceLabel = subTitle2,
    priceColor = subTitle2Color,
    textColor = textColor,
    buttonLabel = mediaButtonText,
    productName = cardTitle,
    modelName = cardSubTitle,
    modelNameColor = cardSubTitleColorRes,
    copyrightText = promotionCardDescription,
    copyrightTextColor = promotionCardDescriptionColor,
    logoImages = logoImage,
    destination = destination
)
