package com.quamenix.data.iq.entity;

/**
 * The IQ chat speech bubble of a lanleRioResponse: whether it is shown, its text (may be null or
 * empty), the AB pattern name and its timings in milliseconds.
 */
public class Bubble {
    private boolean show;
    private String bubbleText;
    private String abPatternName;
    private long timeToHideBubble;
    private long timeToShowBubble;

    public boolean getShow() {
        return show;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public String getAbPatternName() {
        return abPatternName;
    }

    public long getTimeToHideBubble() {
        return timeToHideBubble;
    }

    public long getTimeToShowBubble() {
        return timeToShowBubble;
    }
}
