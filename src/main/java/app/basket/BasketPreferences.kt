package app.basket

import android.content.SharedPreferences

/**
 * A key-value storage for basket
 */
class BasketPreferences(val preferences: SharedPreferences) {

}
