/*
 * Offers one static factory for a dialog dismiss observer tied to a contract view; as written it
 * returns null for any input.
 */
package com.fz.module.dub.originalVideo.base;

public final class DialogDismissObserverFactory {

    public static BaseOriginalVideoContract.DialogDismissObserver createDismissObserver(final BaseOriginalVideoContract.View view) {
        return null;
    }
}
