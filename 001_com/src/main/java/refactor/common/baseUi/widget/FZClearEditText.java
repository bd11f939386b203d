/*
 * Adds a tap-to-clear icon to an EditText and reports the Back key. The right compound drawable,
 * or a default resource, is kept as the clear icon and shown only while the field is enabled and
 * not empty. Lifting a finger over the icon's horizontal band empties the text and notifies the
 * clear listener. The view is registered as its own text and focus listener, and a Back key
 * release seen before the IME is reported along with the current text.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的EditText
 */
public class FZClearEditText extends androidx.appcompat.widget.AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;

    /**
     * Optional; called after a tap on the icon has emptied the text.
     */
    private OnClearListener clearListener;
    /**
     * Optional; receives the Back key release with the text at that moment.
     */
    private EditTextImeBackListener imeBackListener;

    public FZClearEditText(Context context) {
        this(context, null);
    }

    public FZClearEditText(Context context, AttributeSet attrs) {
        // 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FZClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 7dp in pixels, used below as the new right padding in place of any padding from XML or
        // style.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                7, getResources().getDisplayMetrics());
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearDrawable = getCompoundDrawables()[2];
        // 设置删除按钮的显示
        setPadding(getPaddingLeft(), getPaddingTop(),
                padding, getPaddingBottom());

        // A right drawable from XML takes precedence; otherwise a default drawable resource is
        // loaded.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(
                    2131624205);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here. Visibility is not set during init; it first follows the text on the
        // next edit or setEnabled call.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 输入法处理按键之前回调，用于监听返回键
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 返回键关闭键盘
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != imeBackListener)
                imeBackListener.onImeBack(this, getText().toString());
        }
        // The event goes on to the default IME hook, so the back key keeps its
        // default handling.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing is only checked while a right drawable is shown.
        if (getCompoundDrawables()[2] != null) {

            boolean isClean = false;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the x position counts. With width 300, right padding 20 and icon width 40,
                // a release between 240 and 280 clears the text.
                isClean = (event.getX() > (getWidth() - getPaddingRight() - clearDrawable
                        .getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isClean) {
                    // When enabled, setText fires afterTextChanged, which hides the icon because
                    // the text is now empty.
                    this.setText("");
                    if (clearListener != null)
                        clearListener.onClear();
                }
            }

        }
        // The event still reaches the normal EditText handling, including after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 当输入结束后判断是否显示清除图标
     */
    @Override
    public void afterTextChanged(Editable s) {
        // While the view is disabled, the icon stays hidden even as the text changes.
        if (isEnabled()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // The icon is updated before the enabled state is stored; disabling hides it whatever the
        // text.
        if (enabled) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        super.setEnabled(enabled);
    }

    public void setOnClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        imeBackListener = listener;
    }

    /**
     * 清除按钮的点击事件
     */
    public interface OnClearListener {
        void onClear();
    }

    public interface EditTextImeBackListener {
        /**
         * 按下返回键时回调，带上当前输入内容
         */
        void onImeBack(FZClearEditText view, String content);
    }
}
