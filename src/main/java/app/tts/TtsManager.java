/*
 * Wraps Android TextToSpeech in a process-wide singleton built from the application context.
 * initTts creates the engine, and its OnInitListener later sets the Chinese locale, normal pitch
 * and rate, registers this object for utterance callbacks, and records readiness in ready. speak
 * queues text while ready is true and otherwise shuts down and rebuilds the engine. onDone and
 * onError record the result of the most recently finished utterance in status.
 */
package app.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.Locale;
import java.util.UUID;

@SuppressLint("NewApi")
public class TtsManager extends UtteranceProgressListener implements TextToSpeech.OnUtteranceCompletedListener {
    public TextToSpeech tts;
    /**
     * Starts as true, so a speak call made before onInit reports goes down the queueing path
     * instead of restarting the engine.
     */
    public boolean ready = true;
    public Context appContext;
    public static TtsManager instance;
    /**
     * Holds SUCCESS after onDone and ERROR after onError. Before any utterance finishes it is 0,
     * which equals TextToSpeech.SUCCESS.
     */
    public int status;

    public TtsManager(Context context) {
        this.appContext = context.getApplicationContext();
        initTts();
    }

    /**
     * The context passed by the first caller builds the engine. Later calls return the same
     * instance whatever context they pass. Only the application context is kept, so an Activity
     * passed here is not held.
     */
    public static TtsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager(context);
                }
            }
        }

        return instance;
    }

    public int getStatus() {
        return status;
    }

    @SuppressLint("NewApi")
    public final void initTts() {
        // TTS 引擎初始化事件监听
        tts = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // 监听TTS引擎初始化
                if (status == TextToSpeech.SUCCESS) {
                    if (tts == null) {
                        ready = false;
                        Toast.makeText(appContext, "TTS初始化为空！！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // 检测是否支持中文播报
                    int support = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    // 设置TTS播报结束后的监听器
                    tts.setOnUtteranceCompletedListener(TtsManager.this);
                    tts.setOnUtteranceProgressListener(TtsManager.this);
                    ready = true;
                    // ready is set to true first and cleared only when Chinese data is missing or
                    // unsupported. In that case the next speak call drops its text and rebuilds
                    // the engine.
                    if (support == TextToSpeech.LANG_MISSING_DATA || support == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ready = false;
                        Toast.makeText(appContext, "系统不支持中文播报！！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ready = false;
                    Toast.makeText(appContext, "TTS 初始化失败！！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void stop() {

    }

    public boolean isSpeaking() {
        // Relies on tts, which the constructor always assigns through initTts.
        return tts.isSpeaking();
    }

    public boolean isReady() {
        return ready;
    }

    public void speak(String text) {
        // The text is dropped when not ready: this call only replaces the engine with a new one,
        // and the caller must speak again after onInit succeeds.
        if (!ready) {
            // 重新初始化
            tts.shutdown();
            initTts();
            return;
        }
        // 播报
        if (tts != null) {
            // QUEUE_ADD appends to the pending utterances instead of interrupting the current one.
            // The engine reports onDone/onError only for an utterance with an ID.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, UUID.randomUUID().toString());
        }
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {
        status = TextToSpeech.SUCCESS;
    }

    @Override
    public void onError(String utteranceId) {
        status = TextToSpeech.ERROR;
    }

    @Override
    public void onUtteranceCompleted(String s) {

    }
}
