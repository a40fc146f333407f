package brightness

import mq.d_2

abstract class BrightnessBase: d_2.c_2 {
    /**
     * BrightnessController sets this in a() and clears it in onCancel().
     */
    var value: d_2.a_2? = null
}
