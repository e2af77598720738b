// Stands in for the Baidu navigation SDK's IBNTTSManager.
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {

    /** The app's own speech engine; driving guidance speaks through playTTSText. */
    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String ttsText, String preferText, int queueMode, String callBackUserID);

        String getCurTTSSpeech();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
