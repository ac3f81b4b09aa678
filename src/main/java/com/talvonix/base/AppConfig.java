/*
 * Keeps the shop base URL in a private static field, readable through a static getter or the
 * forwarding Companion singleton.
 */
package com.talvonix.base;

public final class AppConfig {


    private static String BASE_URL = "https://shop.example";
    public static final Companion Companion = new Companion();


    public static final String getBaseUrl() {
        return BASE_URL;
    }

    public static final class Companion {
        private Companion() {

        }

        public final String getBaseUrl() {
            return AppConfig.getBaseUrl();
        }
    }

}
