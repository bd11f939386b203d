/*
 * Wraps one explicit Intent, created in the constructor. Each chained call writes into that same
 * Intent and returns this, and start or startForResult launches it. getIntent returns the live
 * object, so edits made through it also change what start launches.
 */
package com.fz.module.service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Builds an explicit intent for an activity with its extras and starts it.
 */
public class OriginJump {
    /**
     * Decides in start whether a new-task flag is needed, and must be an Activity for
     * startForResult.
     */
    private final Context context;
    private final Intent intent;

    public OriginJump(Context context, Class<?> target) {
        this.context = context;
        this.intent = new Intent(context, target);
    }

    public OriginJump putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, float value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * A Bundle argument selects the Bundle overload, and a String selects the String one. Any
     * other Serializable value, such as an ArrayList passed to putExtra, lands here.
     */
    public OriginJump putExtra(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Bundle value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * putString, putInt and putBoolean only forward to the putExtra overload of the same type.
     */
    public OriginJump putString(String key, String value) {
        return putExtra(key, value);
    }

    public OriginJump putInt(String key, int value) {
        return putExtra(key, value);
    }

    public OriginJump putBoolean(String key, boolean value) {
        return putExtra(key, value);
    }

    public OriginJump putStringArrayList(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public OriginJump addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    /**
     * Replaces every flag, including ones set earlier through addFlags, so call it before any
     * addFlags.
     */
    public OriginJump setFlags(int flags) {
        intent.setFlags(flags);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public void start() {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The cast throws ClassCastException when this was built with a context that is not an
     * Activity.
     */
    public void startForResult(int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
