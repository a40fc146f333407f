/*
 * Returns the list entry at the gender index; an index outside the list throws.
 */
package app.home2

object GenderTextSelector : (List<String>, Int) -> String {
    override fun invoke(list: List<String>, gender: Int): String = list[gender]
}
