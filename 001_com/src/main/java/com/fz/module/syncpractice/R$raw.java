/*
 * Holds integer IDs for raw resources under type byte 0x10, one constant per name, suited to APIs
 * that open a raw resource by ID.
 */
package com.fz.module.syncpractice;

/**
 * Entries jump from 0x0002 to 0x0037 and 0x003b, so IDs cannot be stepped through.
 */
public final class R$raw {
    public static final int begin = 0x7f100002;
    public static final int phonogram = 0x7f100037;
    public static final int sync_practice_correct = 0x7f10003b;
    public static final int sync_practice_excellent = 0x7f10003c;
    public static final int sync_practice_good = 0x7f10003d;
    public static final int sync_practice_perfect = 0x7f10003e;
    public static final int sync_practice_record_tip = 0x7f10003f;
    public static final int sync_practice_try_again = 0x7f100040;
    public static final int sync_practice_wrong = 0x7f100041;

    private R$raw() {
    }
}
