package app.data

/**
 * The name under which the product repository takes its converters: the same interface as
 * Converter (To first, From second), with convert also callable as transform.
 */
typealias Mapper<To, From> = Converter<To, From>

fun <To, From> Converter<To, From>.transform(from: From): To = convert(from)
