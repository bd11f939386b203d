/*
 * Declares a contract that turns one view into the animators to play on it.
 */
package com.galnerex.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] createAnimators(View view);
}
