package com.bumptech.glide;

/** Whether ads are on: set once the ads SDK has initialised. */
public final class c_2 {
    public static boolean q;
}
