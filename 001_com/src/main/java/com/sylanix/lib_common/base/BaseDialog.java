/*
 * Shows dialogs through reusable instances looked up by class name. showDialog takes the cached
 * instance or builds one by reflection. Then attach asks the subclass's createDialog for a fresh
 * Dialog, show displays it, and the instance is cached. A listener on the shown window's decor
 * view drops the instance once that view detaches, so the next call for that name builds a new
 * object.
 */
package com.sylanix.lib_common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialog<T extends BaseDialog> {

    /**
     * One instance per class name, kept while its dialog is on screen and reused by later calls.
     */
    private static Map<String, BaseDialog> dialogCache = new HashMap<>();

    protected Dialog dialog;

    public static BaseDialog showDialog(String className, Context context, Object... args) {
        BaseDialog mbaseDialog = null;
        if (dialogCache.containsKey(className)) {
            mbaseDialog = dialogCache.get(className);
        } else {
            mbaseDialog = instantiate(className);
        }

        // A class that cannot be loaded or built yields null; nothing is shown or cached, and null
        // is returned.
        if (mbaseDialog != null) {
            mbaseDialog.attach(context, args);
            mbaseDialog.show();
            dialogCache.put(className, mbaseDialog);
        }
        return mbaseDialog;
    }

    protected abstract Dialog createDialog(Context context, Object... args);

    public T attach(Context context, Object... args) {
        // A reused instance cancels its previous Dialog before replacing it, so only the newest
        // one stays open.
        if (this.dialog != null) {
            this.dialog.cancel();
        }
        this.dialog = createDialog(context, args);
        return (T) this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            releaseOnDetach(dialog);
        }
    }

    private void releaseOnDetach(Dialog shown) {
        // Without a window no listener is added, and the instance stays cached.
        if (shown.getWindow() == null) {
            return;
        }
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself so it fires once; removing by value drops this
                // instance under whatever key holds it.
                v.removeOnAttachStateChangeListener(this);
                dialogCache.values().remove(BaseDialog.this);
            }
        });
    }

    private static <T extends BaseDialog> T instantiate(String mClassName) {
        // Needs a public no-argument constructor; load or construction failures are printed and
        // return null.
        try {
            Class mClass = Class.forName(mClassName);
            T obj = (T) mClass.newInstance();
            return obj;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
