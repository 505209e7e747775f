package com.netease.bimdesk.data;

public class AppConfig {

    /**
     * Public and non-final, so any code may reassign these at runtime.
     */
    public static String baseUrl = "https://www.bim-service.example/";
    public static String apiVersion = "v1";

    public static String appVersion = "1.0.1";
}
