// Stand-in for Strategy of RollingTextView (com.yy.mobile.rollingtextview): the built-in character strategies.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private Strategy() {
    }

    // Every character rolls the same way through its order, wrapping round at the end.
    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return (order, from, to) -> {
            StringBuilder steps = new StringBuilder();
            int i = order.indexOf(from);
            int end = order.indexOf(to);
            int step = direction == Direction.SCROLL_UP ? 1 : -1;
            steps.append(from);
            while (i != end) {
                i = (i + step + order.length()) % order.length();
                steps.append(order.charAt(i));
            }
            return steps.toString();
        };
    }
}
