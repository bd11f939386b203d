/*
 * Builder that wraps an Intent aimed at one Activity class. Each put or set method adds to the
 * same Intent and returns this, so calls can be chained. start posts startActivity to the main
 * thread. The two for-result methods do nothing when FZViewUtils reports a fast double click. The
 * later setters store values under fixed keys that the receiving activity must read back.
 */
package refactor.common.baseBean.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.milo.rxactivitylib.ActivityOnResult;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.utils.FZViewUtils;

/**
 * 封装Intent的跳转构建器
 */

public class FZOriginJump extends FZAbsJump<FZOriginJump> {

    private Intent intent;
    private Context context;

    private FZOriginJump() { }

    /**
     * This is the only constructor that sets both the context and the intent; the context is kept
     * for start.
     */
    public FZOriginJump(Context context, Class<? extends Activity> activity) {
        this.context = context;
        intent = new Intent(context, activity);
    }

    public FZOriginJump putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public FZOriginJump putInt(String key, int value){
        intent.putExtra(key,value);
        return this;
    }

    public FZOriginJump putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public FZOriginJump putDouble(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public FZOriginJump putSerializable(String key, Serializable serializable) {
        intent.putExtra(key, serializable);
        return this;
    }

    public FZOriginJump setFlags(int flag) {
        // Intent.setFlags replaces any flags already set instead of adding to them, so combine the
        // flags before calling it.
        intent.setFlags(flag);
        return this;
    }

    @Deprecated
    public void startForResult( Activity from,int requestCode) {
        // When the click comes too soon after the last one, nothing is started and no result will
        // arrive.
        if (!FZViewUtils.isFastDoubleClick()) {
            from.startActivityForResult(intent, requestCode);
        }
    }

    public void startForResultWithCallback(AppCompatActivity from, int requestCode, ActivityOnResult.Callback callback) {
        if (!FZViewUtils.isFastDoubleClick()) {
            // A new ActivityOnResult is made for the given activity on every call, and the request
            // code and callback are handed to it.
            ActivityOnResult activityOnResult = new ActivityOnResult(from);
            activityOnResult.startForResult(intent, requestCode, callback);
        }
    }

    /**
     * Returns the live Intent, so changes made to it also reach later start calls.
     */
    public Intent getIntent() {
        return intent;
    }

    // 在主线程启动Activity
    public void start() {
        // Posting to the main looper lets start be called from any thread. The launch happens
        // later, so extras added to this builder before the post runs are still included.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    //////////////////////////////////// 实际平台的具体化逻辑 ////////////////////////////////
    public FZOriginJump setNumber(int number) {
        // Fixed extra keys follow; the target activity must read exactly these literal keys.
        intent.putExtra("KEY_NUMBER_1", number);
        return this;
    }

    public FZOriginJump putArrayList(ArrayList<? extends Serializable> list) {
        // The list is stored under one fixed key, so a second call replaces the first list.
        intent.putExtra("key_arraylist_1", list);
        return this;
    }

    // 标志
    public FZOriginJump setSign(String value) {
        intent.putExtra("KEY_SIGN", value);
        return this;
    }

    // 类型
    public FZOriginJump setType(int value) {
        intent.putExtra("KEY_TYPE", value);
        return this;
    }

    // 比赛ID
    public FZOriginJump setContestId(String contestId) {
        intent.putExtra("key_contest_id", contestId);
        return this;
    }

    public FZOriginJump setGroupId(String groupId) {
        intent.putExtra("key_group_id", groupId);
        return this;
    }
    public FZOriginJump setGroupType(int groupType) {
        intent.putExtra("key_group_type", groupType);
        return this;
    }
}
