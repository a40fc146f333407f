// Stand-in for Google Pay's WalletConstants (com.google.android.gms:play-services-wallet, not
// served here): the environment values that the Adyen Google Pay configuration takes.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    private WalletConstants() {
    }
}
