package app.webview2.model

import com.google.gson.Gson

/** The JSON writer of the arguments that the card form page's functions receive. */
class JsFunctionHelper(val gson: Gson = Gson())
