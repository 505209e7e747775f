package com.netease.bimdesk.data;

public class AppConfig {

    /**
     * Public and non-final, so any code may reassign these at runtime.
     */
    public static String baseUrl = "https://www.bim-service.example/";
    /**
     * Address of the app's API server; the system property bimdesk.api.url overrides it.
     */
    public static String apiUrl = System.getProperty("bimdesk.api.url", "https://203.0.113.10:8080/");
    public static String apiVersion = "v1";

    public static String appVersion = "1.0.1";
}
