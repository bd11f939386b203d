/*
 * Shows a titled screen whose body is text read from a raw resource. Callers build the launching
 * Intent with createIntent, which stores the title and resource id as extras. initData sets the
 * layout, and bindListeners then reads those extras back and fills the title view and the body
 * text view. bindListeners needs the layout from initData first, because it looks up the body view
 * by id.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DisclaimActivity extends BaseInitActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String title, int textRes) {
        // If an installed Robust patch supports this call, isSupported is true and the patch's
        // Intent is returned in place of the code below; the same guard wraps the other methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, title, new Integer(textRes)}, null, DisclaimActivity.changeQuickRedirect, true, 26030, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, DisclaimActivity.class);
        intent.putExtra("title", title);
        // The keys "title" and "text_res" must match the ones bindListeners reads.
        intent.putExtra("text_res", textRes);
        return intent;
    }

    @Override // com.prilavex.peiyin.baseclass.BaseInitActivity
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26031, new Class[0], Void.TYPE).isSupported) {
            setContentView(2131492967);
        }
    }

    @Override // com.prilavex.peiyin.baseclass.BaseInitActivity
    public void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26032, new Class[0], Void.TYPE).isSupported) {
            String title = getIntent().getStringExtra("title");
            // If the extra is missing, the id falls back to 0.
            int textRes = getIntent().getIntExtra("text_res", 0);
            this.titleView.setText(title);
            // The raw resource is read in full and shown as a single string.
            String content = AppUtils.readRawResource(this.self, textRes);
            ((TextView) findViewById(2131302554)).setText(content);
        }
    }
}
