package com.zalmevio.pianotiles.animation;

/** Timing shared by the list screen's animations. */
public final class AnimationConstants {

    /** One full turn of the disc, in milliseconds. */
    public static final long DURATION = 4000L;
}
