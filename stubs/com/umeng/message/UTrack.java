// Stand-in for Umeng push (com.umeng.message, service not rebuilt): alias results.
package com.umeng.message;

public class UTrack {

    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
