package json

import com.google.gson.JsonElement

/** A piece of a response kept as raw JSON, to be read later with JsonMapper.parseType or parseClass. */
typealias JsonInput = JsonElement
