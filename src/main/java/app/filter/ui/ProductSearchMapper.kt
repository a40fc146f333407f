/*
 * Converts data-layer results into filter-screen models, and the kind fixed at construction picks
 * the path. Kind 0 takes a taxonomy result paired with keyword suggestions and builds a per-level
 * node map. From the parent links it derives class-level items and then category-level items, and
 * combines them with mapped keywords, features and categories. Kind 1 wraps the node map in
 * ProductFacets, and any other kind maps a search history list into a QueryHistoryItem. The from
 * argument is cast unchecked, so it must match the kind.
 */
package app.filter.ui

import app.account.presenter.Taxonomy
import app.data.Converter
import app.filter.section.CategoryNode
import app.filter.section.GenderNode
import app.filter.section.HistoryType
import app.filter.section.KeywordSuggestionModel
import app.filter.section.OrderHistory
import app.filter.section.SearchHistory.HistoryAttribute
import app.filter.section.ProductFacets
import app.filter.section.QueryHistoryItem
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.ProductTaxonomyItem
import com.quamenix.data.product.entity.ProductTaxonomyResult

class ProductSearchMapper constructor(private val kind: Int) : Converter<Any, Any> {

    companion object {
        /**
         * Keeps the nodes of the given level whose parentIds contain parentId, or every node when
         * parentId is null; a missing level yields an empty list.
         */
        private fun filterByIds(map: Map<Taxonomy, List<Any>>, type: Taxonomy, parentId: Int?): List<CategoryNode> {
            return (map[type] ?: emptyList()).map { it as CategoryNode }.filter { it.parentIds.contains(parentId) || parentId == null }
        }
    }

    // kind 0: taxonomy + keyword suggestions, 1: taxonomy facets, otherwise: search history
    override fun convert(from: Any): Any = when (kind) {
        0 -> {

            val result = from as Pair<ProductTaxonomyResult, KeywordSuggestionResult>
            val map = buildTaxonomyMap(result.first)

            val genders = filterByIds(map, Taxonomy.GENDER, null)
            val classes = filterByIds(map, Taxonomy.CLASS, null)
            val categories = filterByIds(map, Taxonomy.CATEGORY, null)

            // Makes one item per class and parent gender: a class with id 5 and parentIds [1, 2]
            // gives two items, each carrying the categories whose parents include 5. The first
            // call throws if a parent id has no matching gender.
            val items1 = classes.fold(mutableListOf<KeywordSuggestionModel.SuggestionItem>()) { acc, classNode ->
                acc.addAll(classNode.parentIds.map { id ->
                    KeywordSuggestionModel.SuggestionItem(
                            genders.first { it.id == id },
                            classNode,
                            null,
                            filterByIds(map, Taxonomy.CATEGORY, classNode.id))
                });acc
            }

            // For each category and each of its parent ids, copies every items1 entry with that
            // id, adding the category and the categories whose parents include the entry's id.
            val items2 = categories.fold(mutableListOf<KeywordSuggestionModel.SuggestionItem>()) { acc, categoryNode ->
                acc.addAll(categoryNode.parentIds.fold(mutableListOf<KeywordSuggestionModel.SuggestionItem>()) { acc1, id ->
                    acc1.addAll(items1
                            .filter { it.id == id }
                            .map {
                                KeywordSuggestionModel.SuggestionItem(
                                        it.gender,
                                        it.classInfo,
                                        categoryNode,
                                        filterByIds(map, Taxonomy.CATEGORY, it.id))
                            })
                    acc1
                })
                acc
            }

            // Category-level items come before class-level ones in the result.
            val categorySuggestionItems = items2 + items1

            val keywords = result.second.keywords.map {
                KeywordSuggestionModel.KeywordEntry(
                        title = it.title,
                        l1CategoryId = it.l1CategoryId,
                        l1Category = it.l1Category)
            }
            val features = result.second.features.map {
                KeywordSuggestionModel.FeatureEntry(
                        title = it.title,
                        url = it.url,
                        image = it.image)
            }
            // A category with an l2CategoryId takes nextCategories from the items2 entry holding
            // that category, otherwise from the items1 entry with its id; no match gives an empty
            // list.
            val categories1 = result.second.categories.map { category ->
                KeywordSuggestionModel.CategoryEntry(
                        title = category.title,
                        id = category.id,
                        l1CategoryName = category.l1CategoryName,
                        l1CategoryId = category.l1CategoryId,
                        l2CategoryName = category.l2CategoryName,
                        l2CategoryId = category.l2CategoryId,
                        genderKey = null,
                        classKey = null,
                        nextCategories = if (category.l2CategoryId != null)
                            items2.find { it.category?.id == category.id }?.nextCategories ?: emptyList()
                        else
                            items1.find { it.id == category.id }?.nextCategories ?: emptyList()
                )
            }

            KeywordSuggestionModel(
                    items = categorySuggestionItems,
                    keywords = keywords,
                    features = features,
                    categories = categories1)
        }
        1 -> {
            val result = from as ProductTaxonomyResult

            ProductFacets(categories = buildTaxonomyMap(result))
        }
        else -> QueryHistoryItem((from as List<SearchHistory>).map {
            // HistoryType.valueOf throws if the stored type name has no match. A gender, class or
            // category attribute exists only when its name is non-null, and a null url becomes an
            // empty string.
            OrderHistory(
                    id = it.id,
                    type = HistoryType.valueOf(it.type.name),
                    title = it.keyword,
                    url = it.url ?: "",
                    timestamp = it.timestamp,
                    gender = it.genderName?.let { name -> HistoryAttribute(it.genderId, name, it.genderKey) },
                    clas = it.className?.let { name -> HistoryAttribute(it.classId, name, it.classKey) },
                    category = it.categoryName?.let { name -> HistoryAttribute(it.categoryId, name, null) },
                    index = it.depth)
        })

    }

    /**
     * For kind 0, name and key go through toString(), so a null becomes the text "null"; other
     * kinds turn null into an empty string. Parent ids and keys default to empty lists.
     */
    private fun ProductTaxonomyItem.toTaxonomyItem(): CategoryNode =
            CategoryNode(
                    id = id,
                    name = if (this@ProductSearchMapper.kind == 0) name.toString() else name ?: "",
                    key = if (this@ProductSearchMapper.kind == 0) key.toString() else key
                            ?: "",
                    parentIds = parents?.map { it.id } ?: emptyList(),
                    parentKeys = parents?.map { it.key } ?: emptyList())

    /**
     * Every level gets an entry, empty when the result lacks it; gender nodes have no parents, so
     * a null-parent filter keeps them all.
     */
    private fun buildTaxonomyMap(result: ProductTaxonomyResult): Map<Taxonomy, List<CategoryNode>> {
        val map = mutableMapOf<Taxonomy, List<CategoryNode>>()

        val genders = result.genders?.map {
            GenderNode(
                    id = it.id,
                    name = it.name ?: "",
                    genderKey = it.genderKey ?: "",
                    emptyList(), emptyList())
        } ?: emptyList()
        map[Taxonomy.GENDER] = genders

        val classes = result.classes?.map { it.toTaxonomyItem() } ?: emptyList()
        map[Taxonomy.CLASS] = classes

        val categories = result.categories?.map { it.toTaxonomyItem() } ?: emptyList()
        map[Taxonomy.CATEGORY] = categories

        val subcategories = result.subcategories?.map { it.toTaxonomyItem() } ?: emptyList()
        map[Taxonomy.SUBCATEGORY] = subcategories
        return map
    }
}
