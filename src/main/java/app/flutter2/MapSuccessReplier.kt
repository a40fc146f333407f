package app.flutter2

class MapSuccessReplier(
    result: mq.i_2
) : Function1<Map<*, *>, Unit> {
    private val result: mq.j_2.d_2 = result

    /**
     * The map is passed through unchanged as the success reply.
     */
    override fun invoke(input: Map<*, *>) {
        this.result.success(input)
    }
}
