/*
 * Lets the user edit one short text field and hands the result back through a static callback. A
 * caller builds the launch Intent with createIntent, which stores the field name, current value
 * and maximum length as extras and puts the listener in a static field. onCreate then reads those
 * extras in initParams and builds the action bar, hint, text watcher and input filters in
 * initDataHolders. The action bar's save button checks the trimmed text and calls the listener
 * before finishing; the back button, or a broadcast delivered to onReceive, finishes without
 * saving. onDestroy clears the static listener, so each launch needs a fresh createIntent call.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.schoolClass.view.widget.ActionBarViewHelper;
import refactor.business.schoolClass.view.widget.EmojiInputFilter;
import refactor.business.schoolClass.view.widget.LimitLengthInputFilter;

public class SimpleModifyTextActivity extends BaseActivity implements View.OnClickListener, ActionBarViewHelper.OnActionBarButtonClick, BroadCastReceiverUtil.OnReceiveBroadcast {
    /**
     * Robust hook: each method first asks PatchProxy whether a patch takes the call, and returns
     * at once when the result says it is supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Self reference, used as the context for the action bar and toasts and as the click listener
     * target.
     */
    private SimpleModifyTextActivity activity;
    @BindView(R.id.text) EditText metText;
    @BindView(R.id.mv_clear) View mvClear;

    private TextView confirmButton;//右上角确定
    private String fieldName;//字段名
    private String defaultValue;//默认值
    private String hintText;//提示语
    private int maxLength;//最大长度
    /**
     * Static so the listener set in createIntent, before any instance exists, reaches the instance
     * Android creates later; all instances share it.
     */
    private static OnSaveButtonClickListener saveListener;
    private ActionBarViewHelper actionBarHelper;

    /**
     * 编辑框保存按钮点击回调
     */
    public interface OnSaveButtonClickListener {
        void onSave(BaseActivity activity, String name, String value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44016, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_modify_text);
        // Must run before initDataHolders, which uses metText and mvClear.
        ButterKnife.bind(this);

        // initParams must come first because initDataHolders reads fieldName and maxLength.
        initParams();
        initDataHolders();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44022, new Class[0], void.class).isSupported) {
            return;
        }
        saveListener = null;
        super.onDestroy();
    }


    /**
     * 初始化参数
     */
    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44017, new Class[0], void.class).isSupported) {
            return;
        }
        activity = this;
        Intent intent = getIntent();
        if (intent!=null) {
            fieldName = intent.getStringExtra("name");
            defaultValue = intent.getStringExtra("default_value");
            // A missing max_length extra gives 20; with no intent at all, maxLength stays 0 and
            // initDataHolders returns early.
            maxLength = intent.getIntExtra("max_length", 20);
        }
    }


    /**
     * 创建绑定数据
     */
    public void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44018, new Class[0], void.class).isSupported) {
            return;
        }
        // With no field name or a non-positive length, nothing beyond the layout is set up: no
        // action bar, hint, watcher or filters.
        if (TextUtils.isEmpty(fieldName) || maxLength <=0) return;

        // The title is a string resource followed by the trimmed field name, with a back icon on
        // the left and a save label on the right.
        actionBarHelper = new ActionBarViewHelper(activity, getActionBar(), this, getString(2131821560) + fieldName.trim(), R.drawable.back_green, 0, null, getString(R.string.save));
        actionBarHelper.showActionBar();

        // Kept so the text watcher can enable or disable save as the text changes.
        confirmButton = actionBarHelper.getRightTextView();

        // The hint joins a prompt resource, the untrimmed field name and a fixed suffix.
        hintText = getString(R.string.modify_pls_input_simple_text) + fieldName + "(2-20字符)";
        metText.setHint(hintText);

        //显示界面
        metText.setText(defaultValue);
        // Puts the cursor after the default text, for example at 3 for "abc"; a null or empty
        // default gives 0, so the index is always valid.
        metText.setSelection(TextUtils.isEmpty(defaultValue)?0:defaultValue.length());
        // Registered after setText, so the default text does not fire it; the clear icon and save
        // button change only on later edits.
        metText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{charSequence, i, i2, i3}, this, changeQuickRedirect, false, 44024, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                // INVISIBLE hides the clear icon but keeps its space in the layout; save stays
                // disabled while the text is empty.
                if (charSequence==null || charSequence.length() == 0) {
                    mvClear.setVisibility(View.INVISIBLE);
                    confirmButton.setEnabled(false);
                } else {
                    mvClear.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //限制长度
        int[] clickViews = new int[]{R.id.mv_clear};
        // The length filter gets the max length and a message formatted from the field name and
        // that length; setFilters replaces any filters set earlier.
        LimitLengthInputFilter limitLengthInputFilter = new LimitLengthInputFilter(maxLength, String.format(getString(R.string.sub_reason_input_length), fieldName, String.valueOf(maxLength)));
        metText.setFilters(new InputFilter[]{limitLengthInputFilter, new EmojiInputFilter()});
        //设置点击监听
        AppUtils.setClickListeners(clickViews, activity, activity);
    }


    /**
     * Action bar 左侧回退按钮
     */
    @Override
    public void onLeftButtonClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44020, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

        /**
         * The tracking call runs on both the patched path and the normal path, so each click is
         * recorded once.
         */
        @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44019, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.mv_clear:
                // Clearing the text fires the watcher, which then hides the icon and disables
                // save.
                metText.setText("");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightButtonClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44021, new Class[0], void.class).isSupported) {
            return;
        }
        // The checks below run in order on the trimmed text: unchanged, empty, then shorter than
        // 2. For example, default "Tom" with input " Tom " shows the unchanged toast, and input
        // "A" shows the too-short toast.
        String str = metText.getText().toString().trim();
        // Because this check comes first, an empty default with empty input shows the unchanged
        // toast rather than the empty one; a null default never equals the trimmed string.
        if (TextUtils.equals(str, defaultValue)){
            ToastUtils.show(activity, fieldName + getString(R.string.str_modify_pls_modify));
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show(activity, fieldName + getString(R.string.str_modify_pls_input_content));
            return;
        }
        if (str.length() < 2) {
            ToastUtils.show(activity, fieldName + "长度不能少于2个字符哦!");
            return;
        }
        // The listener may be null if it was never set or was already cleared; the screen then
        // just closes.
        if (saveListener !=null){
            saveListener.onSave(activity, fieldName, str);
        }
        finish();
    }

    /**
     * 创建intent
     *
     * @param context 上下文
     * @param name 字段名称
     * @param defaultValue 字段值
     * @param max_length 允许最大长度
     * @param listener 点击保存按钮回调
     */
    public static Intent createIntent(Context context, String name, String defaultValue, int max_length, OnSaveButtonClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name, defaultValue, max_length, listener}, null, changeQuickRedirect, true, 44015, new Class[]{Context.class, String.class, String.class, int.class, OnSaveButtonClickListener.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, SimpleModifyTextActivity.class);
        intent.putExtra("name", name);//字段名字
        intent.putExtra("default_value", defaultValue);//字段当前值
        intent.putExtra("max_length", max_length);//字段最大长度
        // The static listener is replaced as soon as this runs, even before the intent is started,
        // so the latest createIntent call decides which listener gets the result.
        saveListener = listener;//事件回调
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 44023, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Any broadcast routed here closes the screen without calling the listener.
        finish();
    }
}
