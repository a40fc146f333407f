/*
 * Names a product-list destination by gender, class, category and subcategory, each given as a
 * display name and a key. All eight values are non-null strings. Equality and hashing cover every
 * one of them, so the class can serve as a value key.
 */
package app.filter.section

class ProductListTarget(
        val genderName: String,
        val genderKey: String,
        val className: String,
        val classKey: String,
        val categoryName: String,
        val categoryKey: String,
        val subCategoryName: String,
        val subCategoryKey: String
) {
    /**
     * Folds all eight strings with multiplier 31 in constructor order, covering the same fields
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = genderName.hashCode()
        result = 31 * result + genderKey.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + classKey.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryKey.hashCode()
        result = 31 * result + subCategoryName.hashCode()
        result = 31 * result + subCategoryKey.hashCode()
        return result
    }

    /**
     * Two targets are equal only when all eight strings match, so targets with the same keys but
     * different display names are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListTarget) return false

        if (genderName != other.genderName) return false
        if (genderKey != other.genderKey) return false
        if (className != other.className) return false
        if (classKey != other.classKey) return false
        if (categoryName != other.categoryName) return false
        if (categoryKey != other.categoryKey) return false
        if (subCategoryName != other.subCategoryName) return false
        if (subCategoryKey != other.subCategoryKey) return false

        return true
    }

    /**
     * Label reads ProductListTargetBusinessModel rather than the class name.
     */
    override fun toString(): String {
        return "ProductListTargetBusinessModel(genderName=$genderName, genderKey=$genderKey, className=$className, classKey="+classKey+", categoryName="+categoryName+", "+
                "categoryKey="+categoryKey+", subCategoryName=$subCategoryName, subCategoryKey="+subCategoryKey+")"
    }
}
