/*
 * Hosts the oral-show exercise that ARouter opens at "/lightLesson/showOral". After route extras
 * are injected, onCreate wires a ShowOralPresenter to the ShowOralFragment and asks for
 * phone-state, audio-recording and storage permissions. A denial only produces a toast, and the
 * screen is kept on while visible.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.utils.LightLessonUtils;

@Route(path = "/lightLesson/showOral", extras = 1)
public class ShowOralActivity extends SingleFragmentActivity {

    @Autowired
    String lessonId;
    @Autowired
    String lessonDetailId;
    @Autowired
    String courseId;
    @Autowired
    boolean isTryListen;

    @Override
    public void initViews() {
        super.initViews();
        // These fields must be set here, before onCreate hands them to the presenter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightLessonUtils.setupActivity(this);

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);

        // The fragment must implement ShowOralContract.View or this cast throws. The last two
        // arguments are passed as fixed values for this screen.
        new ShowOralPresenter((ShowOralContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), courseId, lessonId, lessonDetailId, isTryListen, true, "");

        // Requested on every onCreate, including recreation; request code 100 ties the answer to
        // the matching case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // The loop stops at the first denied entry (-1, PERMISSION_DENIED) and shows one
                // toast asking the user to grant the needed permissions; the activity keeps
                // running. An empty result array, as when the request is interrupted, shows
                // nothing.
                for (int result : grantResults) {
                    if (result == -1) {
                        //权限不足
                        Toast.makeText(this, "请设置必要权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the screen only stays awake while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public ShowOralFragment createFragment() {
        // onCreate casts this fragment to ShowOralContract.View, so any replacement must implement
        // it.
        return new ShowOralFragment();
    }
}
