/*
 * Stops the ringtone held in one shared static field when it is set and still playing.
 */
package com.alsavio.doitforme;

import android.media.Ringtone;

/**
 * Holds the sound that is playing, if any; pause stops it.
 */
public class Beeper {

    public static Ringtone ringtone;

    public static void pause() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }
}
