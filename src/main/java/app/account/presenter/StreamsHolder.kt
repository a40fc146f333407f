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
     * The same stream as loadingStates, under the name the list screens read.
     */
    fun loadingSignal(): Observable<Boolean> = loadingStates()

    /**
     * エラー
     */
    fun errorStates(): Observable<ErrorInfo>

    /**
     * 全てのストリームのリソースを解放する
     */
    fun dispose()
}
