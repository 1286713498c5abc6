/*
 * Singleton that records microphone audio to an AMR-NB file in a Voice folder under the app
 * directory and reports each step to a RecordCallback. start builds and prepares a MediaRecorder,
 * starts it and runs a 50 ms AmplitudeTask timer. stop cancels the timer, releases the recorder
 * and reports finished, too short or not recording. Callbacks go through one Handler, so listeners
 * run on the thread whose Looper it bound to rather than on the Timer thread. recorder, startTime
 * and listener are package-visible because AmplitudeTask and the posted runnables read them.
 */
package com.renveto.ui.code.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import x.jseven.util.FileUtils;
import x.jseven.util.LogUtils;

import java.io.File;
import java.util.Timer;

public class VoiceRecorder {

    /**
     * Created lazily; getInstance is not synchronized, and the Handler binds to the Looper of the
     * thread that first calls it.
     */
    private static VoiceRecorder instance;

    MediaRecorder recorder;
    /**
     * Set again once recording actually starts; AmplitudeTask and stop's 500 ms test measure from
     * it.
     */
    long startTime = System.currentTimeMillis();
    RecordCallback listener;
    private String filePath;
    /**
     * Amplitude messages go to this callback; every other notification is a posted runnable.
     */
    private Handler handler = new Handler(new RecorderMessageCallback(this));
    private Timer timer = new Timer();
    private boolean recording = false;

    private VoiceRecorder() {
        
    }

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    void sendAmplitude(int value) {
        // what 1 is the only code RecorderMessageCallback acts on; the int is boxed to Integer for
        // obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = value;
        handler.sendMessage(msg);
    }

    private void notifyFinished(final String filePath) {
        if (listener != null) {
            handler.post(new OnFinishedRunnable(this, filePath));
        }
    }

    /**
     * Unlike its neighbours it has no listener check; AmplitudeTask checks before calling.
     */
    final void notifyProgress(final int time) {
        handler.post(new OnProgressRunnable(this, time));
    }

    private void notifyStart() {
        if (listener != null) {
            handler.post(new OnStartRunnable(this));
        }
    }

    private void notifyTooShort() {
        if (listener != null) {
            handler.post(new OnTooShortRunnable(this));
        }
    }

    private void notifyPrepared() {
        if (listener != null) {
            handler.post(new OnPreparedRunnable(this));
        }
    }

    private void notifyNotRecording() {
        if (listener != null) {
            handler.post(new OnNotRecordingRunnable(this));
        }
    }

    private void notifyError() {
        handler.post(new OnErrorRunnable(this));
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Resolves path under FileUtils.getAppDir, creating missing folders, and returns fileName
     * inside it without creating the file. Example: ("Voice", "123.amr") gives
     * appDir/Voice/123.amr.
     */
    public File createOutputFile(String path, String fileName) {
        File dir = null;
        try {
            dir = new File(FileUtils.getAppDir(), path);
        } catch (Exception e) {
            LogUtils.error("\u521b\u5efa\u5f55\u97f3\u6587\u4ef6\u5939\u5931\u8d25");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public void setListener(RecordCallback listener) {
        this.listener = listener;
    }

    /**
     * Current epoch milliseconds plus .amr, so two calls in the same millisecond return the same
     * name.
     */
    public synchronized String generateFileName() {
        return System.currentTimeMillis() + ".amr";
    }

    /**
     * True from a successful recorder.start until the next stop.
     */
    public boolean isRecording() {
        return recording;
    }

    public void start() {
        try {
            // Sent before any setup, so a start that fails yields onStart followed by onError.
            notifyStart();
            LogUtils.debug("111111111111111111");
            recorder = new MediaRecorder();
            // MediaRecorder needs source, then format, then encoder, all before setOutputFile and
            // prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            File outputFile = createOutputFile("Voice", generateFileName());
            filePath = outputFile.getAbsolutePath();
            recorder.setOutputFile(filePath);
            recorder.prepare();
            notifyPrepared();
            LogUtils.debug("22222222222222222222");
            recorder.start();
            // Taken after start returns, so prepare time counts toward neither progress nor the
            // 500 ms minimum.
            startTime = System.currentTimeMillis();
            recording = true;
            // A cancelled Timer cannot schedule again, so each recording gets a new one; first
            // tick immediately, then every 50 ms.
            timer = new Timer();
            timer.schedule(new AmplitudeTask(this), 0, 50);
        } catch (Exception e) {
            e.printStackTrace();
            // A recorder that failed to prepare or start frees the microphone; stop then reports
            // not recording.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            notifyError();
        }
    }

    public synchronized void stop() {
        // Cancelled first so no AmplitudeTask reads the recorder while it is stopped and released.
        cancelTimer();
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, as right after
                // start; the catch keeps release and the callbacks going.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released even when stop throws, and forgotten so that a second stop reports not
                // recording.
                recorder.release();
                recorder = null;
            }
            // Example: started at t and stopped at t+500 gives onTooShort; stopped at t+501 gives
            // onFinished with the file path.
            if (System.currentTimeMillis() - startTime <= 500) {
                notifyTooShort();
            } else {
                notifyFinished(filePath);
            }
        } else {
            notifyNotRecording();
        }
        // Cleared on every branch, including after onNotRecording.
        recording = false;
    }
}
