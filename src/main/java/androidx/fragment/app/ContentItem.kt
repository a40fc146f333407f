package androidx.fragment.app

import app.catalogue.content.CmsLayoutData

/**
 * CmsLayoutData, the app's base of CMS layout data, under the name that some of its subclasses
 * extend.
 */
typealias ContentItem = CmsLayoutData
