/*
 * Wraps any content view passed to setContentView in a vertical LinearLayout, with a header
 * inflated from item_activity_header on top, unless a subclass returns false from hasTitleBar. All
 * three setContentView overloads go through wrapWithTitleBar. wrapWithTitleBar stores the inflated
 * header in titleBar, then wires the header's title text and back button. setTitle and addViewMenu
 * both read titleBar, so they work only after a wrapped content view has been set.
 */
package refactor.thirdParty.qiyukf;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通用 activity
 */
public abstract class QiyuBaseActivity extends BaseActivity {
    /** 标题栏 */
    private ViewGroup titleBar;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler();
    }

    /**
     * 包装内容布局, 构造包含标题栏的布局
     *
     * @param content 具体内容的 View
     * @return 包含了标题栏的新布局
     */
    private View wrapWithTitleBar(View content) {
        if (hasTitleBar()) {
            LinearLayout wrap = new LinearLayout(this);
            wrap.setOrientation(LinearLayout.VERTICAL);
            // The header is assigned to titleBar inside this addView call, so the field is set
            // before setupTitleBar below reads it.
            wrap.addView(titleBar = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_activity_header, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wrap.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setupTitleBar();
            return wrap;
        } else {
            return content;
        }
    }

    /**
     * 初始化标题栏
     */
    private void setupTitleBar() {
        // Re-applying the activity's current title copies it into the header text view, because
        // the overridden setTitle updates both the framework title and the header.
        setTitle(getTitle());
        titleBar.findViewById(R.id.header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The header's left button acts like the system back key; the click is then
                // reported to the analytics helper.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Appends a view to the header's right-side container at full header height and returns the
     * same view. It needs titleBar, so setContentView must run first with a title bar enabled.
     */
    public View addViewMenu(View view) {
        LinearLayout layout = titleBar.findViewById(R.id.header_layout_right);
        layout.addView(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        return view;
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent so the root can be wrapped before it is attached. As a result,
        // the layout root's own layout_ attributes are not applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapWithTitleBar(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapWithTitleBar(view), params);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        ((TextView) titleBar.findViewById(R.id.header_title)).setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        ((TextView) titleBar.findViewById(R.id.header_title)).setText(titleId);
    }

    /**
     * Subclasses return false here to get the bare content view with no header and no titleBar.
     */
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
