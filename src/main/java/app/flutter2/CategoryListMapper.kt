/*
 * Turns order history entries into maps that a Flutter method channel result can carry, and
 * replies with the list as its success value. Each map holds a type label, a title, a URL, and an
 * id and name for each of three category levels, in input order. Empty titles and URLs are not
 * sent as empty strings.
 */
package app.flutter2

import app.filter.section.HistoryType
import app.filter.section.OrderHistory
import com.dorritor.ja.catalogue.ext.stringOrNull
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.flutter.plugin.common.MethodChannel as MethodBridge
import methodchannel.MethodResult

/** [stringOrNull] read as a property, as the mapper below reads it. */
private val String.stringOrNull: String?
    get() = stringOrNull()

/**
 * category list mapper.
 */
class CategoryListMapper(
    val host: FlutterSingleContainerFragment,
    callback: MethodResult,
) : Lambda<Unit>(1), Function1<List<OrderHistory>, Unit> {
    val callback: MethodBridge.Result = callback

    override fun invoke(p1: List<OrderHistory>) {
        // An empty input list sends an empty list.
        val mappedList =
            p1.map { historyItem ->
                // For a new category the second and third levels are swapped.
                val isNewCategory = historyItem.type == HistoryType.NEWCATEGORY

                // An empty title falls back to the name read through stringOrNull; an empty URL is
                // sent as null.
                mapOf(
                    Pair<String, Any?>(
                        "type",
                        when (historyItem.type) {
                            // Only KEYWORD and FEATURE get their own labels; every other type,
                            // NEWCATEGORY included, is sent as "category".
                            HistoryType.KEYWORD -> "keyword"
                            HistoryType.FEATURE -> "feature"
                            else -> "category"
                        },
                    ),
                    Pair(
                        "title",
                        historyItem.title.takeIf { it.isNotEmpty() }
                            ?: historyItem.name.stringOrNull,
                    ),
                    Pair("url", historyItem.url.takeIf { it.isNotEmpty() }),
                    Pair("l1Id", historyItem.firstCategory?.id),
                    Pair(
                        "l1Name",
                        historyItem.firstCategory
                            ?.name
                            ?.stringOrNull,
                    ),
                    Pair("l2Id", if (isNewCategory) historyItem.thirdCategory?.id else historyItem.secondCategory?.id),
                    Pair(
                        "l2Name",
                        if (isNewCategory) {
                            // For NEWCATEGORY the levels cross over: with second category A and
                            // third category B, l2 gets B's id and name and l3 gets A's.
                            historyItem.thirdCategory
                                ?.name
                                ?.stringOrNull
                        } else {
                            historyItem.secondCategory
                                ?.name
                                ?.stringOrNull
                        },
                    ),
                    Pair("l3Id", if (isNewCategory) historyItem.secondCategory?.id else historyItem.thirdCategory?.id),
                    Pair(
                        "l3Name",
                        if (isNewCategory) {
                            historyItem.secondCategory
                                ?.name
                                ?.stringOrNull
                        } else {
                            historyItem.thirdCategory
                                ?.name
                                ?.stringOrNull
                        },
                    ),
                )
            }

        // success is called once per invocation, after every entry has been mapped.
        callback.success(mappedList)
    }
}
