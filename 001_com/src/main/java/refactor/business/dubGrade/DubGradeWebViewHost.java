/*
 * Passes DubGradeContract.View callbacks into a WebView page. Each record, playback and grade
 * event calls a named JavaScript function with a JSON-encoded CallbackData, whose result is 1 on
 * success and 0 on failure. JSON encoding goes through a JsonServiceImpl looked up from the Router
 * in the constructor. The grade engine comes from the dub grade type in preferences. Progress,
 * toast and finish calls do nothing here, so the page receives only these callbacks.
 */
package refactor.business.dubGrade;

import android.content.Context;
import android.webkit.WebView;

import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.JsonServiceImpl;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.GradeEngineHelper;

public class DubGradeWebViewHost implements DubGradeContract.View {
    private JsonServiceImpl jsonService;

    /**
     * Payload for every JavaScript callback: result is 1 for a success event and 0 for a failure
     * event.
     */
    public class CallbackData {
        int result;

        public CallbackData(int result) {
            this.result = result;
        }
    }

    private Context context;
    private WebView webView;
    private String recordPath;

    public DubGradeWebViewHost(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        FZLoginManager.getInstance().getUser();
        // Looked up once here. A service of another type fails at this cast, and a null service
        // fails at the first toJson call.
        jsonService = (JsonServiceImpl) Router.getInstance().navigateByPath("/serviceJson/json");
    }

    private void callJavascript(WebView webView, String function, String data) {
        // The data goes inside single quotes without escaping. For example, function
        // startRecordCallBack with JSON j gives javascript:startRecordCallBack('j'), so data must
        // not contain a single quote.
        webView.loadUrl("javascript:" + function + "('" + data + "')");
    }

    private String toJson(Object o) {
        return jsonService.object2Json(o);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((DubGradeContract.Presenter) presenter);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(int msgResId) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void finish() {

    }

    public void bindPresenter(DubGradeContract.Presenter presenter) {

    }

    @Override
    public GradeEngine getGradeEngine() {
        return GradeEngineHelper.createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    @Override
    public void onStartRecordSuccess() {
        callJavascript(webView, "startRecordCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onStartRecordFail() {
        callJavascript(webView, "startRecordCallBack", toJson(new CallbackData(0)));
    }

    @Override
    public void onRecordSuccess(String path) {
        recordPath = path;
        callJavascript(webView, "stopRecordCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onRecordFail() {
        callJavascript(webView, "stopRecordCallBack", toJson(new CallbackData(0)));
    }

    @Override
    public void onPlayRecordSuccess(String path) {
        callJavascript(webView, "playVoiceCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onPlayRecordFail(String path) {
        callJavascript(webView, "playVoiceCallBack", toJson(new CallbackData(0)));
    }

    @Override
    public void onPausePlayRecordSuccess(String path) {
        callJavascript(webView, "pauseVoiceCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onStopPlayRecordSuccess(String path) {
        callJavascript(webView, "stopVoiceCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onGradeResult(String score) {
        // Sends only result 1, and the score string is not passed to the page.
        callJavascript(webView, "speechScoreCallBack", toJson(new CallbackData(1)));
    }

    @Override
    public void onPlayComplete(String path) {
        callJavascript(webView, "onVoicePlayEndCallBack", toJson(new CallbackData(1)));
    }
}
