/*
 * Connects a web page's record requests to the shared RecordHelper. The constructor initialises
 * that helper with the activity and registers one callback. Each execute parses the action
 * content, stores it and starts or stops recording. When recording finishes or fails, the callback
 * answers through invokeCallback with FZResponse JSON for the stored content. release hands
 * cleanup to the helper.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;

import refactor.business.webview.js.RecordHelper;
import refactor.common.base.FZBean;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.net.FZResponse;

public class RecordActionHandler extends ActionHandler {
    private RecordHelper recorder;
    /**
     * Set on every execute, including stop requests. The recorder callbacks read it when they
     * fire, so they answer the most recently executed action.
     */
    private RecordContent pendingContent;

    public RecordActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);

        recorder = RecordHelper.getInstance();
        recorder.init(activity);
        // Both outcomes are serialised as an FZResponse. Errors give status 0 with the helper's
        // message. Success gives status 1 with the saved path wrapped in a RecordCallback.
        recorder.setCallback(new RecordHelper.RecordCallback() {

            @Override
            public void onError(String msg) {
                FZResponse response = new FZResponse();
                response.status = 0;
                response.msg = msg;
                invokeCallback(pendingContent, serializationService.object2Json(response));
            }

            @Override
            public void onSuccess(String savePath) {
                RecordCallback callback = new RecordCallback(savePath);
                FZResponse response = new FZResponse();
                response.status = 1;
                response.data = callback;
                invokeCallback(pendingContent, serializationService.object2Json(response));
            }
        });
    }

    @Override
    public void execute() {
        // Null or empty content does nothing, and no callback is sent.
        if (!FZUtils.isNullOrEmpty(action.content)) {
            RecordContent content = serializationService.parseObject(action.content, RecordContent.class);
            pendingContent = content;

            // A handle of 1 starts recording with maxTime and 0 stops it. Any other value is
            // ignored, but it still becomes pendingContent.
            switch (content.handle) {
                case RecordContent.HANDLE_START_RECORD:
                    recorder.startRecording(content.maxTime);
                    break;
                case RecordContent.HANDLE_STOP_RECORD:
                    recorder.stopRecording();
                    break;
            }
        }
    }

    @Override
    public void release() {
        recorder.release();
    }

    /**
     * Parsed from the action JSON: handle selects start or stop, and maxTime is used only when
     * starting.
     */
    public static class RecordContent extends ActionHandler.ActionContent {
        public static final int HANDLE_STOP_RECORD = 0;
        public static final int HANDLE_START_RECORD = 1;
        public int handle;
        public int maxTime;

        private RecordContent() {}
    }

    public static class RecordCallback implements FZBean {
        public String savePath;

        public RecordCallback(String savePath) {
            this.savePath = savePath;
        }
    }
}
