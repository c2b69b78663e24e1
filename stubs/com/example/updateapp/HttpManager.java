// Stand-in for the update-app library (com.example.updateapp): the app's HTTP, through which
// UpdateAppManager fetches the update URL. The app implements it (util/UpdateAppHttpUtil).
package com.example.updateapp;

import java.util.Map;

public interface HttpManager {

    /** GETs url with params as its query and reports the answer's body (on the main thread). */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {

        void onResponse(String result);

        void onError(String error);
    }
}
