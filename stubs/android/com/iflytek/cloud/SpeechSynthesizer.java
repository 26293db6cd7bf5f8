// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: only the members this project calls.
package com.iflytek.cloud;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 把要合成的文字交给系统的 TextToSpeech 朗读。
 */
public class SpeechSynthesizer {
    private final TextToSpeech mTts;
    private final Map<String, String> mParams = new HashMap<>();
    private int mUtteranceId;

    private SpeechSynthesizer(Context context, final InitListener listener) {
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // TextToSpeech.SUCCESS 为 0，与本 SDK 的成功码相同
                if (listener != null) {
                    listener.onInit(status);
                }
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** 保存合成参数，如 voice_name（音色）。 */
    public void setParameter(String key, String value) {
        mParams.put(key, value);
    }

    /** listener 为 null 时不接收朗读进度；返回 TextToSpeech.speak 的结果（0 为成功）。 */
    public int startSpeaking(String text, UtteranceProgressListener listener) {
        if (listener != null) {
            mTts.setOnUtteranceProgressListener(listener);
        }
        return mTts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(++mUtteranceId));
    }

    public void destroy() {
        mTts.shutdown();
    }
}
