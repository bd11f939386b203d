/*
 * Activity base class that times each foreground stretch, from onResume to onPause, and passes the
 * elapsed milliseconds to StatisticsUtils.saveAppTime; onStart only logs.
 */
package com.velvalix.booksdk.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.velvalix.booksdk.tool.StatisticsUtils;

public class BaseAppCompatActivity extends AppCompatActivity {

    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("BaseAppCompatActivity", "onStart: ....");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each pause reports only the latest stretch.
        time = System.currentTimeMillis();
    }

    /**
     * Reports the time between the latest onResume and this pause; the field always holds a
     * timestamp.
     */
    @Override
    protected void onPause() {
        super.onPause();
        long elapsed = System.currentTimeMillis() - time;
        StatisticsUtils.saveAppTime(this, elapsed);
        Log.i("BaseAppCompatActivity", "onPause: ....");
    }

}
