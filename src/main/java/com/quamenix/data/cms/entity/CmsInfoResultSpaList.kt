package com.quamenix.data.cms.entity

/**
 * The CMS results handed to the mapper in one go. forMessageResult says the list is read for a
 * message: then only its first result is converted.
 */
data class CmsInfoResultSpaList(
    val list: List<CmsInfoResultSpa>?,
    val forMessageResult: Boolean
)
