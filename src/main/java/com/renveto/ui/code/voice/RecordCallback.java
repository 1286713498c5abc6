package com.renveto.ui.code.voice;

/**
 * All callbacks arrive on the looper thread of VoiceRecorder's handler.
 */
public interface RecordCallback {

    /**
     * 录制开始时回调
     */
    public void onStart();

    /**
     * 录制结束后回调
     *
     * @param audioFile 录制好的文件的绝对路径
     */
    public void onFinished(final String audioFile);

    /**
     * 实时反映音量等
     *
     * @param amplitude
     */
    public void onAmplitude(int amplitude);

    /**
     * 录制时已过去的时间
     *
     * @param time 单位毫秒
     */
    public void onProgress(int time);

    /**
     * 错误回调
     */
    public void onError();

    /**
     * 录音太短时的回调
     */
    public void onTooShort();

    /**
     * 准备录制播放时回调
     */
    public void onPrepared();

    /**
     * 没有开始录制就调用停止操作时回调
     */
    public void onNotRecording();
}
