package app.search.filter

/**
 * A key of a picker's options map, as the taxonomy section sends it (selected_position,
 * all_options, all_option_ids).
 */
typealias PickerItem = String
