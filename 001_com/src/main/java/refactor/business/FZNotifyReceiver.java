package refactor.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavex.peiyin.im.NotifyContent;
import com.prilavex.peiyin.im.NotifyManager;

/**
 * Receives the tap on a notification posted by NotifyManager and opens the screen of its content.
 */
public class FZNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyContent content = (NotifyContent) intent.getSerializableExtra("content");
        if (content == null) {
            return;
        }
        Intent clickIntent = NotifyManager.createClickIntent(context, content);
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(clickIntent);
    }
}
