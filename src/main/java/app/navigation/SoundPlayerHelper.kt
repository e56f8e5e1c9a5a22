package app.navigation

import android.content.Context
import android.media.MediaPlayer
import com.jsh.transfer.horseman.R

/** Plays the new-order sound (res/raw/new_order). */
class SoundPlayerHelper private constructor(private val context: Context) {

    fun interface OnPlayCompleteListener {
        fun onComplete(player: MediaPlayer)
    }

    /** Starts the sound; the listener runs when it has finished. Nothing plays if the sound can't be opened. */
    fun play(listener: OnPlayCompleteListener) {
        val player: MediaPlayer = MediaPlayer.create(context, R.raw.new_order) ?: return
        player.setOnCompletionListener {
            listener.onComplete(it)
            it.release()
        }
        player.start()
    }

    companion object {
        @Volatile
        private var instance: SoundPlayerHelper? = null

        @JvmStatic
        fun getInstance(context: Context): SoundPlayerHelper =
            instance ?: synchronized(this) {
                instance ?: SoundPlayerHelper(context.applicationContext).also { instance = it }
            }
    }
}
