package app.account.presenter

import io.reactivex.rxjava3.core.Observable

/**
 * エラー監視に使用するストリームを持つ
 */
interface StreamsHolder {
    /**
     * 読み込み状態
     */
    fun loadingStates(): Observable<Boolean>

    /**
     * エラー
     */
    fun errorStates(): Observable<ErrorInfo>

    /**
     * 全てのストリームのリソースを解放する
     */
    fun dispose()
}
