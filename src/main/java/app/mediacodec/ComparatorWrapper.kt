package app.mediacodec

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/**
 * [kind] 0 and 1 sort by descending score of the wrapped score provider,
 * any other kind wraps a comparator that places nulls first.
 */
class ComparatorWrapper(val target: Any, val kind: Int) : Comparator<Any?> {

    override fun compare(obj1: Any?, obj2: Any?): Int =
        when (kind) {
            0 -> {
                with(target as MediaCodecUtil.e_2<Any?>) {
                    // Reversed operands give descending order: scores 3 and 5 give 5 - 3 = 2, so
                    // the higher-scored second object sorts first.
                    b(obj2) - b(obj1)
                }
            }
            1 -> {
                with(target as com.google.android.exoplayer2.mediacodec.MediaCodecUtil.e_2<Any?>) {
                    b(obj2) - b(obj1)
                }
            }
            else -> {
                with(target as Comparator<Any?>) {
                    when {
                        // Checked first so two nulls compare equal and the wrapped comparator
                        // never receives a null.
                        obj1 === obj2 -> 0
                        obj1 == null -> -1
                        obj2 == null -> 1
                        else -> compare(obj1, obj2)
                    }
                }
            }
        }

}
