// Stands in for the Baidu walk/ride navigation SDK's WNTTSManager.
package com.baidu.mapapi.tts;

public class WNTTSManager {

    /** The app's own speech engine; walk and ride prompts are spoken through playTTSText. */
    public interface IWNOuterTTSPlayerCallback {
        int playTTSText(String text, int bPreempt, int playSceneId);

        int getTTSState();
    }

    private static final WNTTSManager INSTANCE = new WNTTSManager();
    private volatile IWNOuterTTSPlayerCallback player;

    public static WNTTSManager getInstance() {
        return INSTANCE;
    }

    public void initTTS(IWNOuterTTSPlayerCallback callback) {
        player = callback;
    }

    /** The player given to initTTS, or null. */
    public IWNOuterTTSPlayerCallback getOuterTTSPlayer() {
        return player;
    }
}
