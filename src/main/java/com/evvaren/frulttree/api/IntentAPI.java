/*
 * Requests the app configuration with a fixed GET, handing the reply to callback.
 */
package com.evvaren.frulttree.api;

import okhttp3.Callback;

public class IntentAPI extends API {
    public static void getIntent(Callback callback){
        get(callback,"http://appconfig.example/getAppConfig.php?appid=YOUR_APP_ID");
    }
}
