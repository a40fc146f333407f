/*
 * Converts a taxonomy parameter into a ProductListTarget from the key and name of its gender,
 * class, category and subcategory. A missing level gives empty strings for both its key and its
 * name.
 */
package app.productlist2

import app.data.Converter
import app.filter.section.ProductListTarget
import com.quamenix.data.product.entity.TaxonomyParameter

class TaxonomyParameterMapper : Converter<ProductListTarget, TaxonomyParameter> {
    override fun convert(entity: TaxonomyParameter): ProductListTarget {
        val gender = entity.gender
        val classItem = entity.classItem
        val category = entity.category
        val subCategory = entity.subCategory
        val genderKey = gender?.genderKey ?: ""
        val genderName = gender?.name ?: ""
        val classKey = classItem?.key ?: ""
        val className = classItem?.name ?: ""
        val categoryKey = category?.key ?: ""
        val categoryName = category?.name ?: ""
        val subCategoryKey = subCategory?.key ?: ""
        val subCategoryName = subCategory?.name ?: ""

        // At each level the name goes before the key. For example, a gender with key "men" and
        // name "Men" fills the first two slots as ("Men", "men"), and a null class fills the next
        // two with "".
        return ProductListTarget(
            genderName,
            genderKey,
            className,
            classKey,
            categoryName,
            categoryKey,
            subCategoryName,
            subCategoryKey
        )
    }
}
