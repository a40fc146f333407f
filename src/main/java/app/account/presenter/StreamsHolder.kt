package app.account.presenter

import io.reactivex.Observable

/**
 * エラー監視に使用するストリームを持つ
 */
interface StreamsHolder {
    /**
     * 読み込み状態
     */
    val loadingStates: Observable<Boolean>

    /**
     * エラー
     */
    val errorStates: Observable<ErrorInfo>

    /**
     * 全てのストリームのリソースを解放する
     */
    fun dispose()
}
