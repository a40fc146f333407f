/*
 * One-way mapping from a From value to a To value; To is covariant, so a converter can be used
 * where a supertype result is expected.
 */
package app.data

interface Converter<out To, From> {
    fun convert(from: From): To
}
