package location

import es.l_2

interface LocationSource {
    /**
     * Pairs are (latitude, longitude), as LocationProvider emits them.
     */
    fun locations(): l_2<Pair<Double, Double>>
}
