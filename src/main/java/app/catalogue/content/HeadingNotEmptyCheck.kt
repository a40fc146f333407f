/*
 * Predicate that is true while the wrapped data's imageUrl is non-empty.
 */
package app.catalogue.content

class HeadingNotEmptyCheck(private val data: VideoImageData): () -> Boolean {
    override fun invoke(): Boolean {
        return data.imageUrl.isNotEmpty()
    }
}
