package com.quamenix.data.iq.entity;

/** The IQ chat icon of a lanleRioResponse: whether the icon is shown. */
public class Icon {
    private boolean show;

    public boolean getShow() {
        return show;
    }
}
