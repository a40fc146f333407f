/*
 * Holds one keyword-suggestion result: taxonomy items plus optional keyword, feature and category
 * lists, the last three mapped from JSON through Gson SerializedName annotations. SuggestionItem
 * derives its id, name, kind and display text from a gender node, a class node and an optional
 * category node. Every class here overrides equals and hashCode field by field, with null fields
 * hashing to 0. CategoryEntry adds a copy that replaces only its gender and class keys.
 */
package app.filter.section

import com.google.gson.annotations.SerializedName
import app.account.presenter.Taxonomy

class KeywordSuggestionModel(
        val items: List<SuggestionItem>,
        val keywords: List<KeywordEntry>?,
        val features: List<FeatureEntry>?,
        val categories: List<CategoryEntry>?
) {
    /**
     * Taxonomy path for one suggestion. CategoryNode and GenderNode do not override equals, so two
     * items are equal only when they hold the same node instances. Nodes rebuilt with identical
     * values compare unequal, and the nextCategories comparison applies the same identity check to
     * each element.
     */
    class SuggestionItem(val gender: CategoryNode, val classInfo: CategoryNode, val category: CategoryNode?, val nextCategories: List<CategoryNode>) {
        // The category is used when present, otherwise the class
        val id = (category ?: classInfo).id
        val name = (category ?: classInfo).name
        /**
         * Kind follows the same choice as id and name: CLASS when there is no category, CATEGORY
         * otherwise.
         */
        val kind = if (category == null) Taxonomy.CLASS else Taxonomy.CATEGORY
        /**
         * With gender Women and class Shoes, a missing category gives Women and a present category
         * gives Women / Shoes, so the class name appears only when a category is set.
         */
        val displayName = if (category == null) gender.name else gender.name + " / " + classInfo.name

        /**
         * Folds the four fields with multiplier 31 in the order equals checks them, and a null
         * category contributes 0; keep it in step with equals when fields change.
         */
        override fun hashCode(): Int {
            var result = gender.hashCode()
            result = 31 * result + classInfo.hashCode()
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + nextCategories.hashCode()
            return result
        }

        /**
         * Compares the same four fields as hashCode and returns false at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuggestionItem) return false

            if (gender != other.gender) return false
            if (classInfo != other.classInfo) return false
            if (category != other.category) return false
            if (nextCategories != other.nextCategories) return false

            return true
        }

        override fun toString(): String {
            return "Item(gender=$gender, _class=$classInfo, category=$category, nextCategories=$nextCategories)"
        }
    }

    /**
     * Keyword suggestion read from the JSON keys title, l1CategoryId and l1Category. Every field
     * may be null, and null equals only null.
     */
    class KeywordEntry(@SerializedName("title") val title: String?, @SerializedName("l1CategoryId") val l1CategoryId: Int?, @SerializedName("l1Category") val l1Category: String?) {
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (l1CategoryId?.hashCode() ?: 0)
            result = 31 * result + (l1Category?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KeywordEntry) return false

            if (title != other.title) return false
            if (l1CategoryId != other.l1CategoryId) return false
            if (l1Category != other.l1Category) return false

            return true
        }

        override fun toString(): String {
            return "Keywords(title=$title, l1CategoryId=$l1CategoryId, l1Category="+l1Category+")"
        }
    }

    /**
     * Feature suggestion read from the JSON keys title, url and image, all nullable; equality and
     * hash cover all three.
     */
    class FeatureEntry(@SerializedName("title") val title: String?, @SerializedName("url") val url: String?, @SerializedName("image") val image: String?) {
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeatureEntry) return false

            if (title != other.title) return false
            if (url != other.url) return false
            if (image != other.image) return false

            return true
        }

        override fun toString(): String {
            return "Features(title=$title, url=$url, image="+image+")"
        }
    }

    /**
     * Category suggestion with first- and second-level ids and names. genderKey and classKey have
     * no SerializedName, so Gson maps them by their field names. nextCategories holds CategoryNode
     * instances, which compare by identity.
     */
    class CategoryEntry(@SerializedName("title") val title: String?, @SerializedName("id") val id: Int?, @SerializedName("l1CategoryName") val l1CategoryName: String?, @SerializedName("l1CategoryId") val l1CategoryId: Int?, @SerializedName("l2CategoryName") val l2CategoryName: String?, @SerializedName("l2CategoryId") val l2CategoryId: Int?, @SerializedName("nextCategories") val nextCategories: List<CategoryNode>, val genderKey: String?, val classKey: String?) {
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (l1CategoryName?.hashCode() ?: 0)
            result = 31 * result + (l1CategoryId?.hashCode() ?: 0)
            result = 31 * result + (l2CategoryName?.hashCode() ?: 0)
            result = 31 * result + (l2CategoryId?.hashCode() ?: 0)
            result = 31 * result + nextCategories.hashCode()
            result = 31 * result + (genderKey?.hashCode() ?: 0)
            result = 31 * result + (classKey?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryEntry) return false

            if (title != other.title) return false
            if (id != other.id) return false
            if (l1CategoryName != other.l1CategoryName) return false
            if (l1CategoryId != other.l1CategoryId) return false
            if (l2CategoryName != other.l2CategoryName) return false
            if (l2CategoryId != other.l2CategoryId) return false
            if (nextCategories != other.nextCategories) return false
            if (genderKey != other.genderKey) return false
            if (classKey != other.classKey) return false

            return true
        }

        override fun toString(): String {
            return "Categories(title=$title, id=$id, l1CategoryName=$l1CategoryName, l1CategoryId=$l1CategoryId, l2CategoryName=$l2CategoryName, "+
            "l2CategoryId=$l2CategoryId, nextCategories=$nextCategories, genderKey="+genderKey+", classKey="+classKey+")"
        }

        /**
         * Returns a new entry that carries over every other field and replaces genderKey and
         * classKey, either of which may be null. The new entry shares the same nextCategories list
         * instance with the original.
         */
        fun copy(genderKey: String?, classKey: String?) : CategoryEntry {
            return CategoryEntry(
                title,
                id,
                l1CategoryName,
                l1CategoryId,
                l2CategoryName,
                l2CategoryId,
                nextCategories,
                genderKey,
                classKey
            )
        }
    }

    /**
     * The text is labelled KeywordSuggestionBusinessModel, not the class name.
     */
    override fun toString(): String {
        return "KeywordSuggestionBusinessModel(items=$items, keywords=$keywords, features=$features, categories=$categories)"
    }

    /**
     * A null list adds 0 while an empty list adds 1, so otherwise equal models with null versus
     * empty keywords hash differently.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    /**
     * A null list equals only null, so a null list and an empty list make two models unequal.
     * Items are compared element by element through SuggestionItem.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeywordSuggestionModel) return false

        if (items != other.items) return false
        if (keywords != other.keywords) return false
        if (features != other.features) return false
        if (categories != other.categories) return false

        return true
    }
}
