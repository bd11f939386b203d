package com.fz.ugc.manager;

import android.content.Intent;
import android.os.Bundle;

import com.fz.lib.base.activity.BaseActivity;

/**
 * Joins a UGC activity from its web page: the activity chosen in UGCActivityFragment is kept in
 * resultCode / resultMessage for the upload pages, and the creation center opens with the page's
 * "type" as its "action".
 */
public class UGCJoinActivity extends BaseActivity {

    public static String resultCode = "0";
    public static String resultMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, VideoManagerActivity.class).putExtra("action", getIntent().getIntExtra("type", 0)));
        finish();
    }
}
