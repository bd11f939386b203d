// Stand-in for CharOrderStrategy of RollingTextView (com.yy.mobile.rollingtextview): how a character rolls from its
// old value to its new one through the character orders.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
    // The characters shown, in turn, while `from` rolls to `to` within `order` (which holds both).
    String findCharOrder(String order, char from, char to);
}
