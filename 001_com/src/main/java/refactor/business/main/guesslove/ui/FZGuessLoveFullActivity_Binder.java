/*
 * Copies the launch intent's extras into the activity's package-private fields when AptIntent.bind
 * runs. With no extras bundle, all three fields keep their defaults. A missing or null list only
 * shows a short toast and leaves listData null.
 */
package refactor.business.main.guesslove.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import java.util.ArrayList;

public final class FZGuessLoveFullActivity_Binder implements Binder {
    @Override
    public void bind(Object target) {
        this.bind((FZGuessLoveFullActivity)target);
    }

    public void bind(FZGuessLoveFullActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if(extras == null) {
            return;
        }

        if(extras.containsKey("key_arraylist_1") && extras.get("key_arraylist_1") != null) {
            activity.listData = (ArrayList)extras.get("key_arraylist_1");
        } else {
            Toast.makeText(activity, "mListData is empty", Toast.LENGTH_SHORT).show();
        }

        if(extras.containsKey("KEY_POSITION")) {
            // Unboxing cast: a null or non-Integer value under this key throws.
            activity.position = (Integer)extras.get("KEY_POSITION");
        }

        if(extras.containsKey("KEY_START")) {
            activity.start = (Integer)extras.get("KEY_START");
        }

    }
}
