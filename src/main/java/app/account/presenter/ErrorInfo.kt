package app.account.presenter

/**
 * A failure reported by a use case to its screen.
 * @param throwable the failure itself
 * @param connectionState what kind of failure the screen describes (it chooses the message)
 * @param retry what runs again when the user asks for it; null when the failure offers no retry
 * @param action the action the error offers (its button label)
 */
class ErrorInfo(
    val throwable: Throwable,
    val connectionState: ConnectionState = ConnectionState.DEFAULT,
    val retry: (() -> Unit)? = null,
    val action: ResolutionType = ResolutionType.UNDEFINED
) {

    /**
     * The order BaseViewModel reports in: the kind of failure first, then the throwable.
     */
    constructor(
        connectionState: ConnectionState,
        throwable: Throwable,
        action: ResolutionType,
        retry: (() -> Unit)?
    ) : this(throwable, connectionState, retry, action)

    /** The kind of failure, under the names the list and paging callers read. */
    val type: ConnectionState get() = connectionState
    val kind: ConnectionState get() = connectionState

    /**
     * 画面に表示するエラーの種類
     * @param value the number a paging failure carries for this kind
     */
    enum class ConnectionState(val value: Int) {
        DEFAULT(0),
        OFFLINE(1),
        LINKAGE(2),
        BASKET(3),
        SCAN(4),
        SCAN_QR(5),
        LOCATION(6),
        INVENTORY(7),
        BACK_IN_STOCK(8),
        EC_TOKEN_EXPIRED(9),
        NOTIFICATION_SETTING_UPDATE(10),
        NOTIFICATION_SETTING_GET(11)
    }

    /**
     * エラー時に提示する交渉（ボタン）
     */
    enum class ResolutionType {
        UNDEFINED,
        RETRY,
        LOGOUT;

        companion object {
            /** An expired login asks the user to log out and sign in again. */
            val RE_LOGIN = LOGOUT
        }
    }

    // The same kinds and actions under the names the callers use.

    object ErrorType {
        val DEFAULT = ConnectionState.DEFAULT
        val OFFLINE = ConnectionState.OFFLINE
    }

    object Type {
        val LOCATION = ConnectionState.LOCATION
        val RETRY = ResolutionType.RETRY
    }

    object Resolution {
        val RETRY = ResolutionType.RETRY
    }

    object RecoveryAction {
        val RETRY = ResolutionType.RETRY
    }

    object ErrorAction {
        val RETRY = ResolutionType.RETRY
    }

    object Action {
        val RETRY = ResolutionType.RETRY
        val LOGOUT = ResolutionType.LOGOUT
    }
}
