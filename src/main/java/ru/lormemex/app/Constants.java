/*
 * Collects fixed app-wide values as interface fields, which Java makes public, static and final: a
 * debug switch, site paths, a phone number and key names.
 */
package ru.lormemex.app;

public interface Constants {


    boolean DEBUG = false;
    String SITE_URL = "https://www.shop.example";
    String DEFAULT_IMAGE_PATH = "/goods_photos/450x450/";
    String CHARTS_PATH = "https://www.shop.example/workdir/charts/";
    String CERTS_PATH = "https://www.shop.example/workdir/cert/";
    String GARD_PHONE_NUMBER = "+70000000000";
    String CURRENT_ACCOUNT_NAME = "SavedUsername";

    String authToken = "dummyToken";
}
