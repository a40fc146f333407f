/*
 * Gender codes that Gson serializes as "0" and "1", with value holding the same number as an Int;
 * the empty companion lets extensions be declared on Gender.
 */
package app.data

import com.google.gson.annotations.SerializedName

enum class Gender(val value: Int) {
    @SerializedName("0")
    MALE(0),

    @SerializedName("1")
    FEMALE(1);

    companion object
}
