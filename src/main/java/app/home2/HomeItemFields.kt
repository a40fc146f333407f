package app.home2

import app.catalogue.content.CategoryData
import app.catalogue.content.CmsLayoutData
import app.catalogue.content.HomeItem
import app.filter.section.TaxonomyBusinessModel

// The names under which HomePresenter2.home() reads and rebuilds the CMS home items.

/** The item's layout data. */
internal val HomeItem.content: CmsLayoutData
    get() = layoutData

/** The first id of the item, kept when home() replaces its content. */
internal val HomeItem.marginTop: Int
    get() = itemsId

/** The second id of the item, kept when home() replaces its content. */
internal val HomeItem.marginBottom: Int
    get() = contentId

/** Category data of the taxonomy with the gender given by its number. */
internal fun CategoryData(taxonomy: TaxonomyBusinessModel, selectedGender: Int) =
    CategoryData(taxonomy, selectedGender.toString())
