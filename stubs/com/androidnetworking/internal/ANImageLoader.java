package com.androidnetworking.internal;

/**
 * Stand-in for Fast Android Networking's image loader start-up. The app loads no images through
 * it, so there is nothing to set up.
 */
public class ANImageLoader {
    /**
     * Does nothing, unlike the library, which sets up its image loader and bitmap cache here.
     */
    public static void initialize() {
    }
}
