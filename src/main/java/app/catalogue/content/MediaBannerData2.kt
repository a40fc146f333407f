/*
 * Sealed base for the entries in MediaBannerListData's horizontal list; its subclasses must sit in
 * this package.
 */
package app.catalogue.content

sealed class MediaBannerData2 : CmsLayoutData()
