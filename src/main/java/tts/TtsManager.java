package tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.garsano.android.weather.module.app.MainApp;

/**
 * Speaks text with the system's TextToSpeech engine. The engine is created on first use; text
 * asked for before it is ready is spoken once it is. reset() drops the engine so the next use
 * picks up a changed engine setting. Listener calls arrive on the main thread.
 */
public class TtsManager {

    public interface SpeakListener {
        void onStart();

        void onDone();

        void onError();
    }

    private static volatile TtsManager instance;

    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ready;
    private boolean speaking;
    private SpeakListener listener;
    private int utteranceCount;

    private TtsManager() {
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /** Speaks text, replacing anything being spoken; the listener hears of this utterance only. */
    public void speak(final String text, final SpeakListener speakListener) {
        listener = speakListener;
        speaking = true;
        final String utteranceId = "weather_" + (++utteranceCount);
        Runnable job = () -> {
            speaking = true;
            int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
            if (result != TextToSpeech.SUCCESS) {
                finish(utteranceId, false);
            }
        };
        if (tts == null) {
            create();
        }
        if (ready) {
            job.run();
        } else {
            pending.add(job);
        }
    }

    public void stop() {
        pending.clear();
        speaking = false;
        listener = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }

    /** Shuts the engine down; the next speak creates it again. */
    public void reset() {
        stop();
        if (tts != null) {
            tts.shutdown();
        }
        tts = null;
        ready = false;
    }

    private void create() {
        Context context = MainApp.getInstance();
        final TextToSpeech[] created = new TextToSpeech[1];
        created[0] = new TextToSpeech(context, status -> mainHandler.post(() -> onInit(created[0], status)));
        tts = created[0];
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                mainHandler.post(() -> {
                    if (isCurrent(utteranceId) && listener != null) {
                        listener.onStart();
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, true);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, false);
            }
        });
    }

    private void onInit(TextToSpeech engine, int status) {
        if (engine != tts) {
            return;
        }
        List<Runnable> jobs = new ArrayList<>(pending);
        pending.clear();
        if (status != TextToSpeech.SUCCESS) {
            SpeakListener failed = listener;
            reset();
            if (failed != null && !jobs.isEmpty()) {
                failed.onError();
            }
            return;
        }
        ready = true;
        int language = tts.setLanguage(Locale.CHINA);
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.getDefault());
        }
        for (Runnable job : jobs) {
            job.run();
        }
    }

    private boolean isCurrent(String utteranceId) {
        return ("weather_" + utteranceCount).equals(utteranceId);
    }

    private void finish(String utteranceId, boolean done) {
        mainHandler.post(() -> {
            if (!isCurrent(utteranceId)) {
                return;
            }
            speaking = false;
            SpeakListener l = listener;
            listener = null;
            if (l != null) {
                if (done) {
                    l.onDone();
                } else {
                    l.onError();
                }
            }
        });
    }
}
