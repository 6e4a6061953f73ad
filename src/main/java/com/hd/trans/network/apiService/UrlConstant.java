/*
 * Picks server base URLs: useTest selects the test or production host for the main and config
 * services, and each choice is passed through TestingServer.url before use.
 */
package com.hd.trans.network.apiService;

import com.zaltevio.recognize.di.TestingServer;

public final class UrlConstant {
    private final static String BASE_URL_PRODUCTION = "https://app.docs-host.example/";
    private final static String BASE_URL_TEST = "http://203.0.113.10:8992/";
    private final static String BASE_CONFIG_URL_PRODUCTION = "https://api.config-host.example/";
    private final static String BASE_CONFIG_URL_TEST = "http://test.config-host.example/";

    public static  boolean useTest;

    /**
     * Ignores useTest: the same host is passed to TestingServer.url either way.
     */
    public static String getCloudServiceUrl() {
      return TestingServer.url("https://oss.cloud-host.example/");
    }


    public static String getBaseUrl() {
        return TestingServer.url(useTest ? BASE_URL_TEST : BASE_URL_PRODUCTION);
    }

    public static String getTtsUrl() {
        // Built from getBaseUrl(), so it follows useTest; the base constants end with a slash, so
        // the path joins without one.
        return getBaseUrl().concat("api/v4/quicktts");
    }

    private void UrlConstant() {}

    public static String getBaseConfigUrl() {
        return TestingServer.url(useTest ? BASE_CONFIG_URL_TEST : BASE_CONFIG_URL_PRODUCTION);
    }

}
