package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.disposables.CompositeDisposable;

import refactor.common.baseUi.webView.FZJsAction;

public class GetSensorsPresetPropertiesHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CompositeDisposable disposables = new CompositeDisposable();

    public GetSensorsPresetPropertiesHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46069, new Class[0], Void.TYPE).isSupported || FZUtils.isNullOrEmpty(action.content)) {
            return;
        }
        ActionContent content = serializationService.json2Object(action.content, ActionContent.class);
        invokeCallback(content, SensorsDataAPI.sharedInstance().getPresetProperties().toString());
    }
}
