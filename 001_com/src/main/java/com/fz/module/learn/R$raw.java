/*
 * Holds a single compile-time int constant, phonogram, under a non-instantiable class.
 */
package com.fz.module.learn;

public final class R$raw {
    public static final int phonogram = 2131755063;

    private R$raw() {
    }
}
