/*
 * CMS block for the selected store's name and id, both optional, plus gaCategory, which is empty
 * by default.
 */
package app.catalogue.content

data class PersonalizedStoreData(
    val selectedStoreName: String? = null,
    val selectedStoreId: String? = null,
    val gaCategory: String = ""
) : CmsLayoutData()
