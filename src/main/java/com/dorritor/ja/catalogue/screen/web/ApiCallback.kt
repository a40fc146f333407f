/*
 * Carries a session, an API name and a result map as an ApiMethod; @Keep keeps the class from
 * being removed or renamed when code is shrunk.
 */
package com.dorritor.ja.catalogue.screen.web

import androidx.annotation.Keep
import app.webauth.ApiMethod

@Keep
class ApiCallback(val session: String, val apiName: String, val result: Map<String, Any>) : ApiMethod()
