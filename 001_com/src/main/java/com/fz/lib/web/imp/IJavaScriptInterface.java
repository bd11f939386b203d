/*
 * Pairs a name with a JavaScriptJump object; the type parameter lets each implementer return its
 * own subclass.
 */
package com.fz.lib.web.imp;

import com.fz.lib.web.simple.JavaScriptJump;

public interface IJavaScriptInterface<T extends JavaScriptJump> {
    String getName();

    T getJavaScriptJump();
}
