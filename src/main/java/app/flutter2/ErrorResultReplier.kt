package app.flutter2

class ErrorResultReplier(result: mq.i_2) : Function1<Throwable, Unit> {
    private val result: mq.j_2.d_2 = result

    /**
     * Any error becomes a null success reply, and the Throwable itself is never forwarded.
     */
    override fun invoke(error: Throwable) {
        this.result.success(null)
    }
}
