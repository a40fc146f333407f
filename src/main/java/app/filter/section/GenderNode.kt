/*
 * CategoryNode whose key is its genderKey; parent lists default to empty.
 */
package app.filter.section

class GenderNode(
    id: Int,
    name: String,
    val genderKey: String,
    parentIds: List<Int> = emptyList(),
    parentKeys: List<String> = emptyList(),
) : CategoryNode(id, name, genderKey, parentIds, parentKeys)
