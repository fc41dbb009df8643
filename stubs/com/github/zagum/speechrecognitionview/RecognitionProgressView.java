/*
 * Stand-in for the speech-animation view of the library com.github.zagum:SpeechRecognitionView,
 * which no registry here serves. Only the members the keyboard calls: it listens to the platform
 * SpeechRecognizer in place of the keyboard, hands every callback on to the listener set with
 * setRecognitionListener, and draws one bar per colour whose height follows the voice level.
 */
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecognitionListener listener;
    private int[] colors = {0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFC107};
    private int[] maxHeights = {20, 24, 18, 23, 16};
    private int radius = 4, spacing = 5, idleAmplitude = 4;
    private float level;
    private boolean playing;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        maxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        this.radius = radius;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = amplitude;
    }

    /**
     * Ignored in this stub, which stores the radius nowhere and never rotates anything, unlike the
     * library, where it sets the radius of the dots' rotating animation.
     */
    public void setRotationRadiusInDp(int radius) {
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        level = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float width = colors.length * (2 * radius + spacing) * dp;
        float x = (getWidth() - width) / 2, cy = getHeight() / 2f;
        for (int i = 0; i < colors.length; i++) {
            float half = (playing ? Math.max(idleAmplitude, maxHeights[i] * level) : radius) * dp;
            paint.setColor(colors[i]);
            canvas.drawRoundRect(x, cy - half, x + 2 * radius * dp, cy + half, radius * dp, radius * dp, paint);
            x += (2 * radius + spacing) * dp;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.min(1f, Math.max(0f, rmsdB / 10f));
        invalidate();
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
