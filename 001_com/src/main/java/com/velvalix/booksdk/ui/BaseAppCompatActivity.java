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
        time = System.currentTimeMillis();
        Log.i("BaseAppCompatActivity", "onStart: ....");
    }

    /**
     * Reports the time between the latest onStart and this pause; the field holds a duration
     * afterwards until onStart resets it to a timestamp.
     */
    @Override
    protected void onPause() {
        super.onPause();
        time = System.currentTimeMillis() - time;
        StatisticsUtils.saveAppTime(this, time);
        Log.i("BaseAppCompatActivity", "onPause: ....");
    }

}
