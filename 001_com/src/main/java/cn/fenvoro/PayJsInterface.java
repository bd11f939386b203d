/*
 * Holds the PayActivity and is registered by it with the WebView as the "lang" script object.
 */
package cn.fenvoro;

public final class PayJsInterface {
    final PayActivity activity;

    PayJsInterface(final PayActivity activity, final byte ignored) {
        this(activity);
    }

    private PayJsInterface(final PayActivity activity) {
        this.activity = activity;
    }
}
