/*
 * Checks connectivity to a server by pinging the host of the url in the start intent and reporting
 * the outcome. Each single ping result is logged as JSON. The final statistics are logged and sent
 * to Bugtags wrapped in an AppException, and a ping error is sent and logged with its stack trace.
 */
package refactor.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.bugtags.library.Bugtags;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import refactor.AppException;

public class NetWorkCheckService extends Service {
    private static final String TAG = NetWorkCheckService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            // A start without a url, or with an empty one, does nothing.
            if (!FZUtils.isNullOrEmpty(url)) {
                // Only the host is pinged. Uri.getHost returns null for a string without a scheme,
                // so callers pass a full URL, not a bare host name.
                Ping ping = Ping.onAddress(Uri.parse(url).getHost());
                // Ten pings, each waiting up to 5000 ms for a reply.
                ping.setTimeOutMillis(5000);
                ping.setTimes(10);
                ping.doPing(new Ping.PingListener() {
                    @Override
                    public void onResult(PingResult pingResult) {
                        FZLogger.debug(FZLogger.formatTag(TAG), new Gson().toJson(pingResult));
                    }

                    @Override
                    public void onFinished(PingStats pingStats) {
                        String json = new Gson().toJson(pingStats);
                        FZLogger.debug(FZLogger.formatTag(TAG), json);
                        Bugtags.sendException(new AppException(json));
                    }

                    @Override
                    public void onError(Exception e) {
                        Bugtags.sendException(e);
                        FZLogger.error(FZLogger.formatTag(TAG), Log.getStackTraceString(e));
                    }
                });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
