package app.payment2

/**
 * 決済画面ステータス
 */
enum class PaymentScreenMode {
    // ロード中
    MODE_LOADING,
    // 決済機能の無効
    MODE_PAYMENT_FEATURE_DISABLE,
    // ログイン状態
    MODE_LOGIN,
    // 会員登録
    MODE_REGISTER,
    // エラー
    MODE_ERROR,
    MODE_NORMAL,
}
