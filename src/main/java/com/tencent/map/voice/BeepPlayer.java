/*
 * Loads a raw PCM asset into memory and plays it through a new streaming AudioTrack on each call.
 * The bytes are cached by asset path, so repeated beeps of the same asset skip the asset read.
 * playBeep blocks its caller: it writes every sample in buffer-sized chunks, then sleeps for the
 * frames not yet played before releasing the track. release only drops the cached bytes, so the
 * next playBeep reloads them.
 */
package com.tencent.map.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a raw 11025 Hz mono 16-bit PCM asset and blocks until every written sample has played.
 */
public class BeepPlayer {

    /**
     * Cache key for beepData; both are changed together only after a successful load.
     */
    private String beepPath = "";
    private byte[] beepData = null;

    private Context mContext = null;

    public BeepPlayer(Context context) {
        this.mContext = context;
    }

    private boolean loadBeep(String path) {
        if (TextUtils.isEmpty(path)) return false;

        InputStream in = null;

        try {
            in = mContext.getAssets().open(path);
            // available() sets the array size, and one read may return fewer bytes than that; a
            // short read is only logged, and the unread tail of the array stays zero.
            int length = in.available();

            beepData = new byte[length];

            int readCount = in.read(beepData);
            if (readCount != length) {
                TLog.e("tts", 1, "audio length: " + length + ", read count: " + readCount);
            }

        } catch (Exception e) {
            TLog.e("tts", 1, "init beep", e);
            // Leaving the data null makes the next playBeep try the load again.
            beepData = null;
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    TLog.e("tts", 1, "init beep", e);
                }
            }
        }

        return true;
    }

    public void playBeep(String asset) {
        if (TextUtils.isEmpty(asset)) {
            TLog.e("tts", 1, "play beep illegal path, don't play");
            return;
        }

        // init beep data
        if (!asset.equals(beepPath) || beepData == null) {
            if (!loadBeep(asset)) {
                TLog.e("tts", 1, "init beep error!!!");
                return;
            }

            beepPath = asset;
        }

        // create the player
        try {
            // Twice the minimum for 11025 Hz mono 16-bit; the same size caps each write chunk
            // below.
            int bufferSize = 2 * AudioTrack.getMinBufferSize(11025,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack player = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    11025,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                    AudioTrack.MODE_STREAM);
            try {
                player.play();

                final int fixLenBuff = bufferSize;
                int endIdx = 0;
                // write may accept fewer bytes than offered, so endIdx advances by the returned
                // count; a zero or negative result stops the loop and leaves the rest unplayed.
                while (endIdx < beepData.length) {
                    int writeResult = player.write(beepData, endIdx, Math.min(fixLenBuff, beepData.length - endIdx));
                    if (writeResult <= 0) {
                        TLog.e("tts", 1, "write result: " + writeResult);
                        break;
                    }

                    endIdx += writeResult;
                }

                // Two bytes per mono 16-bit frame, e.g. 22050 bytes written is 11025 frames; with
                // the head at 5000, 6025 frames remain, so it sleeps 6025*1000/11025 = 546 ms.
                int remainingFrames = endIdx / 2 - player.getPlaybackHeadPosition();
                if (remainingFrames > 0) {
                    Thread.sleep(remainingFrames * 1000L / 11025);
                }
            } finally {
                try {
                    // A new track is made for each beep and released after its queued samples have played.
                    player.release();
                } catch (Exception e) {
                    TLog.e("tts", 1, "play beep", e);
                }
            }
        } catch (Exception e) {
            TLog.e("tts", 1, "play beep", e);
        }
    }

    public void release() {
        beepData = null;
    }
}
