package com.dorritor.kr.catalogue;

/** The build's constants (a Gradle build generates this class; here it is written by hand). */
public final class BuildConfig {
    /** Buy online, pick up in store: the home screen explains pickup in a popup (guess: on in this build). */
    public static final boolean BOPUS_ENABLED = true;

    private BuildConfig() {
    }
}
