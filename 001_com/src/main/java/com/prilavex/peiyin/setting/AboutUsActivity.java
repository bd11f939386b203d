/*
 * Shows the about page: initData sets the layout, and bindListeners fills the title bar and the
 * app-name text.
 */
package com.prilavex.peiyin.setting;

import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseInitActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // titleView and self come from BaseInitActivity. The findViewById below returns null
        // unless initData has already set activity_about_us as the content view.
        titleView.setText(R.string.about_us);
        final String name  = self.getString(R.string.app_name);
        final TextView aboutusName = (TextView) findViewById(R.id.aboutus_appname);
        aboutusName.setText(name);
    }
}
