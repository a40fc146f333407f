package json

/**
 * The payment entities name Gson's SerializedName under this name (a renamed name of the library
 * class): each use gives the JSON key of a field or of an enum constant.
 */
typealias StoreIdLookupAnnotation = com.google.gson.annotations.SerializedName
