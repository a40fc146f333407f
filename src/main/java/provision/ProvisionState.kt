/*
 * Defines four provision states with their text values, parses text into a state and applies a
 * one-way transition rule. Matching in fromText is exact, so text that matches no state, such as
 * "Enable", gives UNREGISTERED.
 */
package provision

enum class ProvisionState(val text: String) {
  ENABLE("enable"),
  UNREGISTERED("unregistered"),
  BLOCKED("blocked"),
  DISABLE("disable");

  companion object {
    fun fromText(text: String): ProvisionState {
      return values().find { it.text == text } ?: UNREGISTERED
    }
  }

  /**
   * true：有効です
   * false：有効ではありません
   */
  fun isEnabled() = this == ENABLE

  /**
   * true：未登録です
   * false：未登録ではありません
   */
  fun isUnregistered() = this == UNREGISTERED

  /**
   * true：ブロックされています
   * false：ブロックされていません
   */
  fun isBlocked() = this == BLOCKED

  /**
   * true：無効です
   * false：無効ではありません
   */
  fun isDisabled() = this == DISABLE

  /**
   * 自身が「disable（遷移不可）」の場合は遷移できないため自身を返し、
   * それ以外の場合は変更対象の状態を返します
   *
   * @param changeState  変更対象の状態
   * @return 遷移後の状態
   */
  fun moveNext(changeState: ProvisionState) = when (this) {
    // DISABLE is terminal; for example, DISABLE.moveNext(ENABLE) still returns DISABLE.
    DISABLE -> this
    ENABLE, UNREGISTERED, BLOCKED -> changeState
  }
}
