/*
 * A screen lists the app's log files with checkboxes and uploads the checked ones over HTTP,
 * showing a wait dialog until every upload has reported back. onCreate turns
 * FZLogger.getLogFiles() into UploadLog rows shown through UploadLogVH holders, and each holder's
 * checkbox writes the selection back into its UploadLog. The upload button calls uploadLogs, which
 * collects the selected file names and hands them to FZLogger.upload together with one
 * RealSendLogRunnable. Each call to its upload method POSTs one file and reports the outcome
 * through UploadCallback. The callbacks count successes and errors under the activity's lock, and
 * when the counts add up to the number selected, checkUploadDone dismisses the dialog and shows a
 * toast on the UI thread.
 */
package refactor.business.settings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.logger.UploadLogRunnable;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;

public class UploadLogActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in onCreate and given by reference to the adapter, so checkbox changes made
     * through the holders are seen when uploadLogs scans it.
     */
    private List<UploadLog> logs = new ArrayList<>();
    /**
     * Reset at the start of every upload round; the callbacks change them only while holding the
     * activity's monitor.
     */
    private int successCount, errorCount;
    /**
     * Created at the end of onCreate, so uploadLogs depends on onCreate having finished.
     */
    private WaitDialog waitDialog;

    private void uploadLogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        successCount = 0;
        errorCount = 0;
        // The dialog is shown before the selection is checked; when nothing is selected, it is
        // dismissed and a toast follows.
        waitDialog.show();
        // Only rows whose checkbox is on take part; the selection size is the total that the
        // callbacks wait for.
        final List<UploadLog> selectedLogs = new ArrayList<>();
        for (UploadLog log : logs) {
            if (log.getSelected()) {
                selectedLogs.add(log);
            }
        }
        if (FZUtils.isNotEmpty(selectedLogs)) {
            // Each callback bumps its own counter and compares the total with the selection size
            // inside the lock, so only the callback that brings the total to that size goes on to
            // checkUploadDone. Example: with 3 selected, two successes return early at totals 1
            // and 2, then an error makes 2 + 1 = 3 and calls checkUploadDone(3).
            RealSendLogRunnable runnable = new RealSendLogRunnable(new UploadCallback() {
                @Override
                public void onSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45083, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    synchronized (UploadLogActivity.this) {
                        successCount++;
                        if (successCount + errorCount != selectedLogs.size()) {
                            return;
                        }
                    }
                    checkUploadDone(selectedLogs.size());
                }

                @Override
                public void onError() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45084, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    synchronized (UploadLogActivity.this) {
                        errorCount++;
                        if (successCount + errorCount != selectedLogs.size()) {
                            return;
                        }
                    }
                    checkUploadDone(selectedLogs.size());
                }
            });
            // Names are copied in selection order; indexOf finds each log's slot, and because
            // UploadLog does not override equals the match is by identity.
            String[] fileNames = new String[selectedLogs.size()];
            for (UploadLog log : selectedLogs) {
                fileNames[selectedLogs.indexOf(log)] = log.getFileName();
            }
            // All names share the single runnable, so one callback pair and one pair of counters
            // serve the whole batch.
            FZLogger.upload(fileNames, runnable);
        } else {
            // With nothing selected the dialog shown above is closed at once, no upload starts and
            // a toast is shown instead.
            waitDialog.dismiss();
            FZToast.show(UploadLogActivity.this, 2131823169);
        }
    }

    /**
     * The callback runs on whatever thread called upload, which makes a blocking HTTP call, so the
     * dialog and toast are posted to the UI thread with runOnUiThread.
     */
    private void checkUploadDone(final int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 45078, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 45079, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // every selected log has reported back
            if (successCount + errorCount == size) {
                waitDialog.dismiss();
                // The same toast follows whether the uploads succeeded or failed; the counts are
                // not shown.
                FZToast.show(activity, 2131823974);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45076, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(2131493293);
        // mTvTitle is inherited from FZBaseActivity and is set here after setContentView.
        mTvTitle.setText(2131823382);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Button button = (Button) findViewById(R.id.btn_upload);
        button.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45080, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            uploadLogs();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A null map leaves the list empty. Each entry's key is the file name, and its value
        // divided by 1024F is formatted into the row title; for example 5120 gives 5.0. Every row
        // starts unselected.
        Map<String, Long> logInfo = FZLogger.getLogFiles();
        if (logInfo != null) {
            for (Map.Entry<String, Long> entry : logInfo.entrySet()) {
                float size = entry.getValue() / 1024F;
                logs.add(new UploadLog(getString(2131824233, entry.getKey(), size), entry.getKey(), false));
            }
        }

        CommonRecyclerAdapter<UploadLog> adapter = new CommonRecyclerAdapter<UploadLog>(logs) {
            @Override
            public BaseViewHolder<UploadLog> createItemViewHolder(int pos) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 45082, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new UploadLogVH();
            }
        };
        // A vertical LinearLayoutManager shows one log per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The dialog is only built here and is shown later by uploadLogs.
        waitDialog = new WaitDialog(activity);
        waitDialog.setMessage(getString(2131824235));
    }

    /**
     * RealSendLogRunnable calls one of these once per upload call, depending on the server's
     * reply.
     */
    public interface UploadCallback {
        void onSuccess();

        void onError();
    }

    /**
     * Holds the upload address built for the logged-in user and the callback that receives each
     * result.
     */
    public static class RealSendLogRunnable implements UploadLogRunnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String url;
        private UploadCallback callback;

        public RealSendLogRunnable(UploadCallback callback) {
            this.callback = callback;
            // The uid and user number are read when the runnable is built, so the address reflects
            // the user who was logged in when uploadLogs ran.
            FZUser user = FZLoginManager.getInstance().getUser();
            url = "https://japi.logs.example/appLog/api?uid=" + user.uid + "&userNumber=" + user.user_number + "&appType=1&appFrom=1";
        }

        @Override
        public boolean upload(File target) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45085, new Class[]{File.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }

            // A new client is made for each file, and execute() below blocks the calling thread
            // until the response arrives.
            OkHttpClient okHttpClient = new OkHttpClient();
            // The file is sent as the raw request body with the binary/octet-stream type.
            Request request = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("binary/octet-stream"), target)).build();
            Response response;
            // isSuccess stays false when there is no body, the body is empty, the body cannot be
            // parsed, or an IOException is thrown, so each of those cases reports onError.
            boolean isSuccess = false;
            try {
                response = okHttpClient.newCall(request).execute();
                if (response.body() != null) {
                    String result = response.body().string();
                    // The raw reply is written to the log before it is parsed.
                    FZLogger.e(result);
                    if (!TextUtils.isEmpty(result)) {
                        // a status of 1 marks an accepted upload
                        FZResponse fzResponse = new Gson().fromJson(result, FZResponse.class);
                        isSuccess = fzResponse.status == 1;
                    }
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
            // Exactly one callback fires per call, and the same outcome is returned to the caller.
            if (isSuccess) {
                callback.onSuccess();
            } else {
                callback.onError();
            }
            return isSuccess;
        }
    }

    /**
     * Row model: title is the text shown in the list, fileName is what FZLogger.upload receives,
     * and selected is changed by the row's checkbox.
     */
    public static class UploadLog {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Boolean selected;
        private String title;
        private String fileName;

        public UploadLog(String title, String fileName, Boolean selected) {
            this.title = title;
            this.selected = selected;
            this.fileName = fileName;
        }

        public Boolean getSelected() {
            return selected;
        }

        public String getTitle() {
            return title;
        }

        public String getFileName() {
            return fileName;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * The checkbox listener writes into whichever UploadLog was bound last, so a reused holder
     * updates the row it now shows.
     */
    public static class UploadLogVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView nameView;
        private CheckBox checkBox;
        private UploadLog log;

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45088, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindLog((UploadLog) data, position);
        }

        @Override
        public void initView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 45086, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            // The listener is set once in initView and reads the log field at the time of each
            // change, not when it was set.
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45089, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                    return;
                }
                log.setSelected(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            });
        }

        public void bindLog(final UploadLog log, final int position) {
            if (PatchProxy.proxy(new Object[]{log, new Integer(position)}, this, changeQuickRedirect, false, 45087, new Class[]{UploadLog.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.log = log;
            nameView.setText(log.getTitle());
            // setChecked can fire the listener set in initView; since log was assigned just
            // before, that write goes to the same UploadLog with the value it already holds.
            checkBox.setChecked(log.getSelected());
        }

        @Override
        public int getLayoutId() {
            return 2131493653;
        }
    }
}
