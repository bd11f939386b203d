/*
 * Shared base for the routed practice screens. initViews copies the book, unit, lesson, part and
 * type extras from the intent, and getBundleUrl turns them plus the subclass's type values into
 * the Weex bundle query. Public setters keep progress, total, completion and exercise id, which
 * feed the title and the exit tracking event. On back press, a completed exercise posts an update
 * event and leaves; otherwise a confirm dialog decides, and both of its buttons record an exit
 * event.
 */
package com.fz.module.syncpractice.unitPractice.practiceTest;

import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.common.event.EventUpdateUnitPractice;
import com.fz.module.syncpractice.common.weex.WeexActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class PracticeTestActivity extends WeexActivity {
    private String exerciseId;
    private String bookId;
    private String bookTitle;
    private String unitId;
    private String unitTitle;
    private String lessonId;
    private String lessonTitle;
    private String partId;
    private String type;
    private int progress;
    private int total;
    private boolean completed;
    private TrackService trackService;

    public abstract String getExerciseTitle();

    public abstract int getExerciseType();

    public abstract int getDefaultType();

    @Override
    public String getAssetPath() {
        return "entry.js";
    }

    /**
     * Ids are inserted raw, so a null id becomes the text null, while titles are Uri-encoded.
     * BaseTestActivity opened without a type extra yields type=1&exerciseType=6.
     */
    @Override
    public String getBundleUrl() {
        // without a type extra the subclass default is used
        return String.format(".js?bookID=%s&unitID=%s&lessonID=%s&partID=%s&type=%s&exerciseType=%s&bookTitle=%s&unitTitle=%s&lessonTitle=%s",
            bookId, unitId, lessonId, partId, FZUtils.isNullOrEmpty(type) ? Integer.valueOf(getDefaultType()) : type, Integer.valueOf(getExerciseType()), Uri.encode(bookTitle), Uri.encode(unitTitle), Uri.encode(lessonTitle));
    }

    /**
     * With progress 2 and total 10 this gives the title followed by (2/10); both counts stay 0
     * until set.
     */
    @Override
    public String getTitleText() {
        return getExerciseTitle() + "(" + progress + "/" + total + ")";
    }

    /**
     * Redraws the title at once, but setTotal only stores its value, so a new total appears on the
     * next progress update.
     */
    public void setExerciseProgress(int progress) {
        this.progress = progress;
        titleView.setText(getTitleText());
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    @Override
    public void initViews() {
        bookId = getIntent().getStringExtra("bookId");
        bookTitle = getIntent().getStringExtra("bookTitle");
        unitId = getIntent().getStringExtra("unitId");
        unitTitle = getIntent().getStringExtra("unitTitle");
        lessonId = getIntent().getStringExtra("lessonId");
        lessonTitle = getIntent().getStringExtra("lessonTitle");
        partId = getIntent().getStringExtra("partId");
        type = getIntent().getStringExtra("type");
        // Looked up once here and used later by exitExercise, so initViews must run before the
        // exit dialog can be answered.
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Override
    public void onBackPressed() {
        // Only a completed exercise posts EventUpdateUnitPractice; leaving through the dialog
        // posts no event.
        if (completed) {
            EventBus.getDefault().post(new EventUpdateUnitPractice());
            super.onBackPressed();
        } else {
            MainDialog.Builder builder = new MainDialog.Builder(this);
            builder.setContentResId(R.string.module_sync_practice_finish_follow_up);
            builder.setShowButtons(true);
            builder.setLeftColor(ContextCompat.getColor(this, R.color.c5));
            builder.setLeftButton(R.string.module_sync_practice_cancel, v -> {
                exitExercise(false);
            });
            builder.setRightButton(R.string.module_sync_practice_sure, v -> {
                exitExercise(true);
            });
            builder.build().show();
        }
    }

    private void exitExercise(boolean isSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("total_num", total);
        // Reports progress plus one, so progress 0 is sent as 1.
        map.put("exercise_num", progress + 1);
        map.put("exercise_id", exerciseId);
        map.put("exercise_type", getExerciseTitle());
        map.put("is_success", isSuccess);
        trackService.track("exercise_exercise_exit", map);
        // Only the confirm button closes the screen; cancel records is_success false and keeps the
        // exercise open.
        if (isSuccess) {
            finish();
        }
    }
}
