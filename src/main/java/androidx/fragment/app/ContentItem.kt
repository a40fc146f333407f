package androidx.fragment.app

/**
 * p_2, the app's base of CMS layout data, under the name that some of its subclasses extend.
 */
typealias ContentItem = p_2
