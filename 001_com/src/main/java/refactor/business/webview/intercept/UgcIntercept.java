/*
 * Opens the video manager screen with a plain explicit intent for ugc_center links. No link
 * parameter is read, and the scheme comes from the parent class.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.ugc.manager.VideoManagerActivity;

import java.util.Map;

public class UgcIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        Intent intent = new Intent(context, VideoManagerActivity.class);
        context.startActivity(intent);
        return true;
    }

    @Override
    public String getHost() {
        return "ugc_center";
    }
}
