/*
 * Predicate that is true while the wrapped data's videoUrl is non-empty.
 */
package app.catalogue.content

class SubTitleNotEmptyCheck(private val data: VideoImageData): () -> Boolean {
    override fun invoke(): Boolean {
        return data.videoUrl.isNotEmpty()
    }
}
