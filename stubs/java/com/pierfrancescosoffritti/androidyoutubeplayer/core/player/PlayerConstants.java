/*
 * Stand-in for the YouTube player library (android-youtube-player 10.x), which no registry here
 * serves and whose YouTube service can't be reached: only the members the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class PlayerConstants {

    public enum PlayerError { UNKNOWN }
}
