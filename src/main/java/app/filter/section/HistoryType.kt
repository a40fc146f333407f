package app.filter.section

/**
 * The explicit value does not shift when entries are reordered, unlike ordinal.
 */
enum class HistoryType(val value: Int) {
    KEYWORD(0),
    CATEGORY(1),
    FEATURE(2),
    NEWCATEGORY(3),

    /** An entry that opens a page by its url. */
    LINK(4);
}
