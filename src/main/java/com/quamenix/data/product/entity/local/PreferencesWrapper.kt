/*
 * Holds a SharedPreferences instance in a public JVM field and adds no behaviour.
 */
package com.quamenix.data.product.entity.local

import android.content.SharedPreferences

class PreferencesWrapper(@JvmField val preferences : SharedPreferences)
