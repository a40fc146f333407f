package com.dorritor.ja.catalogue.ext

/**
 * Shared stateless (Boolean) -> Unit for callers that must pass a callback but need no action.
 */
object BooleanNoOpFunction : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    // The value is ignored.
  }
}
