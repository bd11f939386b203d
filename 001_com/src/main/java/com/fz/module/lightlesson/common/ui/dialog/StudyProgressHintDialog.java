/*
 * Shows a lesson hint dialog with a cover image, a title, an optional level label and a status
 * button, all built in onCreate from values the constructor stores. The button text comes from the
 * review and locked flags. Tapping the button calls the StudyListener and closes the dialog only
 * when the lesson is not locked; the close icon always closes it.
 */
package com.fz.module.lightlesson.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StudyProgressHintDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String coverUrl, title, levelText;
    private boolean locked, review;
    private ImageView coverView, closeView;
    private TextView titleView;
    private TextView statusView;
    private TextView levelView;
    private LoaderOptions loaderOptions;
    private StudyListener studyListener;

    /**
     * Only stores its arguments; views are looked up later in onCreate, when the dialog is first
     * created.
     */
    public StudyProgressHintDialog(Context context, String coverUrl, String title,
                                   String levelText, boolean locked, boolean review, String scaleStr, StudyListener listener) {
        super(context, R.style.module_lightlesson_candyHineDialog);
        this.coverUrl = coverUrl;
        this.title = title;
        this.levelText = levelText;
        this.locked = locked;
        this.review = review;
        this.studyListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7693, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_study_progress_class_hint);
        // The width is widened to the full screen after setContentView; if getWindow returns null,
        // the default width stays.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }


        coverView = findViewById(R.id.iv_cover);
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        statusView = findViewById(R.id.tv_study_status);
        levelView = findViewById(R.id.tv_level);

        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // there is no level text.
        if (FZUtils.isEmpty(levelText)) {
            levelView.setVisibility(View.INVISIBLE);
        } else {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(levelText);
        }

        // The options are built with a 5 dp argument and given the cover URL before the image load
        // starts.
        loaderOptions = Injection.createOptionsWithPlaceholder(FZUtils.dp2px(getContext(), 5));
        titleView.setText(title);
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.url(coverUrl);
        imageLoader.loadImage(coverView, loaderOptions);
        closeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7694, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                StudyProgressHintDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // review takes priority over locked: with both true the button reads 去复习, yet a tap does
        // nothing, since the click handler checks only locked. Only the locked text changes colour
        // and background.
        if (review) {
            statusView.setText("去复习");
        } else if (!locked) {
            statusView.setText("去学习");
        } else {
            statusView.setText("未解锁");
            statusView.setTextColor(Color.WHITE);
            statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_corner_15_gray);
        }
        statusView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7695, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A locked dialog stays open on tap; otherwise studyListener must be non-null, and
                // it is called before the dialog closes.
                if (!locked) {
                    studyListener.onStudyClick();
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the status button tap of a dialog that is not locked.
     */
    public interface StudyListener {
        void onStudyClick();
    }
}
