/*
 * Opens FZDubFolderInfoActivity for the collect_dub_detail host, with an empty title, false as the
 * flag and the category_id parameter as its numeric id.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.me.collection.activity.FZDubFolderInfoActivity;

/**
 * 收藏文件夹详情
 */

public class CollectDubDetailIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "collect_dub_detail";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        String categoryId = params.get("category_id");
        int id = 0;
        // Any parse failure, including a missing or non-numeric category_id, falls back to 0. For
        // example, category_id=15 gives 15.
        try {
            id = Integer.valueOf(categoryId);
        } catch (Exception e) {
            id = 0;
        }
        context.startActivity(FZDubFolderInfoActivity.createIntent(context, "", false, id));
        return true;
    }
}
