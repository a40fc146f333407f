/*
 * Boolean flag that Gson reads and writes as the strings "1" and "0", with enabled giving the
 * matching Boolean.
 */
package app.data

import com.google.gson.annotations.SerializedName

enum class EnabledState(val enabled: Boolean) {
    @SerializedName("1")
    ENABLE(true),

    @SerializedName("0")
    DISABLE(false)
}
