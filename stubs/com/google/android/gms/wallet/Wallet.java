// Stand-in for Google Pay's Wallet (com.google.android.gms:play-services-wallet, not served here):
// the options that the Adyen Google Pay library builds and the entry point to the payments client.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Gives each caller a new PaymentsClient holding the given activity or context and the built
 * options; the builder starts at the test environment and dark theme, and setEnvironment rejects
 * any value other than production or test.
 */
public final class Wallet {

    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Activity activity, @NonNull WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static final class WalletOptions {

        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
            this.theme = builder.theme;
        }

        public int getEnvironment() {
            return environment;
        }

        public int getTheme() {
            return theme;
        }

        public static final class Builder {

            private int environment = WalletConstants.ENVIRONMENT_TEST;
            private int theme = WalletConstants.THEME_DARK;

            @NonNull
            public Builder setEnvironment(int environment) {
                if (environment != WalletConstants.ENVIRONMENT_PRODUCTION && environment != WalletConstants.ENVIRONMENT_TEST) {
                    throw new IllegalArgumentException("Invalid environment value " + environment);
                }
                this.environment = environment;
                return this;
            }

            @NonNull
            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
