/*
 * Orders category levels from GENDER down to SUBCATEGORY and steps from a level to the one below
 * it.
 */
package app.account.presenter

/**
 * カテゴリの階層
 */
enum class Taxonomy {
    GENDER, CLASS, CATEGORY, SUBCATEGORY;

    /**
     * 階層があるか
     * @return 階層があるか
     */
    fun hasChildTaxonomy(): Boolean {
        return when (this) {
            SUBCATEGORY -> false
            else -> true
        }
    }

    /**
     * 階層を下げる
     */
    fun childTaxonomy(): Taxonomy {
        return when (this) {
            // Precondition: hasChildTaxonomy() is true, since SUBCATEGORY has no child and throws.
            SUBCATEGORY -> throw UnsupportedOperationException("$this is bottom.")
            GENDER -> CLASS
            CLASS -> CATEGORY
            CATEGORY -> SUBCATEGORY
        }
    }
}
