/*
 * Plays one raw audio resource at a time through a single MediaPlayer owned by a lazily created
 * singleton. init must come before start: it releases any existing player, creates one for the
 * resource and sets looping. stop releases the player and nulls it, so start, pause and isPlaying
 * then do nothing or report false until init runs again.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class Mp3MediaPlayerUtils {

    /**
     * Null before init and after stop. Every public method checks for null first.
     */
    private MediaPlayer mediaPlayer;

    private Mp3MediaPlayerUtils() {
    }

    private static class Mp3MediaPlayerHolder {
        private static Mp3MediaPlayerUtils instance = new Mp3MediaPlayerUtils();
    }

    public static Mp3MediaPlayerUtils getInstance() {
        return Mp3MediaPlayerHolder.instance;
    }

    public void init(Context context, int resId, boolean isLoop) {
        if (mediaPlayer != null) {
            // The previous player is released before the field is replaced.
            stop();
        }
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setLooping(isLoop);
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Exceptions from stop or release are swallowed.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                releaseMediaPlayer();
            }
        } catch (Exception e) {
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
