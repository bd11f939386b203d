/*
 * Acts as a route target that shows a not-supported toast and closes at once, so opening the
 * picture book path never leaves a screen open.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;

@Route(path = "/learnCompat/pictureBook", extras = 1)
public class PictureBookActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported patch result skips the toast and the finish below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33065,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The toast uses the activity as its context and is shown before finish runs.
        FZToast.show(this, "abctime不支持");
        finish();//把该跳转页面移除，防止退出时，残留页面
    }
}
