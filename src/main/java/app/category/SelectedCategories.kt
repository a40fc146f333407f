package app.category

import app.filter.section.CategoryNode

data class SelectedCategories(val genderCategory: CategoryNode, val classCategory: CategoryNode, val nextCategories: List<CategoryNode>) {

    /**
     * Computed once at construction; equality and copy depend only on the three constructor
     * values.
     */
    val genderId = genderCategory.id

    val genderName = genderCategory.name

    val genderCode = genderCategory.key

    val classId = classCategory.id

    val className = classCategory.name

    val classCode = classCategory.key
}

/** The categories a tap on a class category chooses, under the name the category pages use. */
typealias CategorySelection = SelectedCategories
