/*
 * Wraps a single streaming AudioTrack at 16000 Hz mono 16-bit that receives synthesized PCM
 * chunks. write queues each chunk, then starts the track on a chunk marked as the start. The
 * playing flag follows the start and end markers of the chunks, not the track's real playback
 * position.
 */
package com.tencent.map.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class PcmPlayer {
    final private AudioTrack track;
    /**
     * volatile so that threads other than the writer see the latest value.
     */
    volatile private boolean playing = false;

    public PcmPlayer() {
        int minSize = AudioTrack.getMinBufferSize(32000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);

        track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                16000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minSize,
                AudioTrack.MODE_STREAM);
    }

    public void write(byte[] data, boolean start, boolean end) {
        track.write(data, 0, data.length);

        if (start) {
            track.play();
            playing = true;
        }

        if (end) {
            playing = false;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        track.flush();
        track.pause();
        track.flush();
    }
}
