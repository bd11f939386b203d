/*
 * Lets a link open an activity named by the className parameter, which is resolved with
 * Class.forName. Every query parameter, className included, is copied into the intent as a string
 * extra.
 */
package refactor.business.webview.intercept;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bugtags.library.Bugtags;
import com.fz.lib.utils.FZUtils;

import java.util.Map;

import refactor.AppException;

public class CommonIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "common";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> proParams) {
        String className = proParams.get("className");
        // When FZUtils.isNullOrEmpty reports no className, nothing is started and false is
        // returned.
        if (FZUtils.isNullOrEmpty(className)) {
            return false;
        }
        try {
            Intent intent = new Intent(context, Class.forName(className));
            for (String key : proParams.keySet()) {
                intent.putExtra(key, proParams.get(key));
            }
            context.startActivity(intent);
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            Bugtags.sendException(new AppException(e.getMessage()));
        }
        return false;
    }
}
