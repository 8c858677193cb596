package com.pianotiles.app;

import com.zalmevio.pianotiles.pj.masks.R;

/**
 * The songs: one public field per MIDI file in res/raw. The list is built from these fields by
 * reflection, and each field's name gives the song's title.
 */
public class RawResources {
    public static final int ode_to_joy = R.raw.ode_to_joy;
    public static final int twinkle_twinkle_little_star = R.raw.twinkle_twinkle_little_star;
    public static final int frere_jacques = R.raw.frere_jacques;
}
