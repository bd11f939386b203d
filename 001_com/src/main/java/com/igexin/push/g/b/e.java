/*
 * Holds a single static instance of d, created once when e is first initialized.
 */
package com.igexin.push.g.b;

public class e {
    static final d a = new d();
}
