/*
 * Declares one callback that receives an orientation value together with a flag saying whether the
 * change should be animated.
 */
package com.prilavex.peiyin.justalk.mtc;

public interface Rotatable {
    void setOrientation(int orientation, boolean animation);
}
