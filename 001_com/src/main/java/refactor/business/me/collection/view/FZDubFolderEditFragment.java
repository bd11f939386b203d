/*
 * Edits a dubbing folder's name, description, tags and open or closed state. onCreate copies the
 * launching activity's intent extras into the shared bean, onCreateView fills the widgets from it,
 * and collectBean later reads the widgets back into that same bean, joining the tag views into one
 * comma-separated string. Tags exist only as child views of flowTags, capped at six, and the
 * delete button asks for confirmation before the folder id goes to the presenter's
 * changeFolderType. A folder marked default has its editable controls blocked, and setSaveEnabled
 * closes the screen when called with true.
 */
package refactor.business.me.collection.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylanix.library.R;
import com.fz.lib.ui.dialog.MainDialog;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.collection.contract.FZDubFolderEditContract;
import refactor.business.me.collection.model.bean.FZDubFolderEditBean;
import refactor.business.me.collection.view.custom.FlowLayout;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;

/**
 * Desc 编辑收藏夹信息
 */
public class FZDubFolderEditFragment
        extends FZBaseFragment<FZDubFolderEditContract.Presenter>
        implements FZDubFolderEditContract.View, View.OnClickListener {
    /**
     * Robust's redirect hook, passed to every PatchProxy check in this fragment and its listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Widget references are bound in onCreateView and stay null until it runs.
     */
    EditText etName;
    EditText etDescription;
    TextView tvNameCount;
    FlowLayout flowTags;
    EditText etTag;
    TextView tvAddTag;
    TextView tvTagCount;
    RadioGroup rgOpen;
    Button btnDelete;

    /**
     * Inflater for tags the user adds; it is set near the end of onCreateView, so the tags from
     * the intent are inflated with the method's own inflater parameter instead.
     */
    LayoutInflater inflater;
    /**
     * One bean shared by onCreate, onCreateView, collectBean and the click handlers; collectBean
     * returns this same instance.
     */
    FZDubFolderEditBean bean = new FZDubFolderEditBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 40356, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = inflater.inflate(R.layout.fz_fragment_dub_folder_edit, container, false);

        etName = view.findViewById(R.id.et_name);
        etDescription = view.findViewById(R.id.et_description);
        tvNameCount = view.findViewById(R.id.tv_name_count);
        // Description watcher: it writes the length into tvNameCount as n/200 and shows a toast
        // from 200 characters on, so 200 characters give 200/200 plus the toast; the text itself
        // is not cut.
        etDescription.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 40363, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }

                int len = s.length();
                tvNameCount.setText(String.format("%d/200", len));
                if (len >= 200) {
                    ToastUtils.show("限制200字以内");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        flowTags = view.findViewById(R.id.flow_tags);
        etTag = view.findViewById(R.id.et_tag);
        // Tag watcher: it shows the add button only while the field has text and shows a toast at
        // 20 characters or more. tvAddTag is bound below, before addTagView first clears etTag and
        // so first fires this watcher, which then hides the button again.
        etTag.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 40364, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }

                int len = s.length();
                if (len > 0) {
                    tvAddTag.setVisibility(View.VISIBLE);
                } else {
                    tvAddTag.setVisibility(View.GONE);
                }
                if (len >= 20) {
                    ToastUtils.show("限制20字以内");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvAddTag = view.findViewById(R.id.tv_add_tag);
        tvTagCount = view.findViewById(R.id.tv_tag_count);
        rgOpen = view.findViewById(R.id.rg_open);
        btnDelete = view.findViewById(R.id.btn_delete);

        // The widgets are filled from the bean only after every view is bound, because addTagView
        // also updates tvTagCount and clears etTag.
        etName.setText(bean.name);
        etDescription.setText(bean.description);
        // The tags array comes from the intent and may be null; then no tag is shown.
        if (bean.tags != null) {
            for (String tag : bean.tags) {
                addTagView(inflater, tag);
            }
        }
        // Only isOpen == 1 checks the open button; any other value, including the 0 used for a
        // missing extra, checks closed.
        rgOpen.check(bean.isOpen == 1 ? R.id.rb_open : R.id.rb_close);
        tvAddTag.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        this.inflater = LayoutInflater.from(mActivity);

        // 默认配音单，不能修改
        if (bean.isDefault == 1) {
            etName.setFocusable(false);
            etDescription.setFocusable(false);
            etTag.setFocusable(false);
            View.OnTouchListener listener = new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 40365, new Class[]{View.class, MotionEvent.class}, boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }

                    FZToast.show(mActivity, "默认配音单无法修改此项");
                    return true;
                }
            };
            etName.setOnTouchListener(listener);
            etDescription.setOnTouchListener(listener);
            etTag.setOnTouchListener(listener);
            tvAddTag.setOnTouchListener(listener);
            btnDelete.setOnTouchListener(listener);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40355, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        // The bean is filled here, before onCreateView reads it; missing int extras become 0, and
        // missing string or string-array extras become null.
        Intent intent = mActivity.getIntent();
        bean.id = intent.getIntExtra("did", 0);
        bean.name = intent.getStringExtra("name");
        bean.description = intent.getStringExtra("description");
        bean.isOpen = intent.getIntExtra("isOpen", 0);
        bean.isDefault = intent.getIntExtra("isDefault", 0);
        bean.tags = intent.getStringArrayExtra("tags");
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Robust receives the boolean argument boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40360, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The progress indicator is hidden in both cases; only true finishes the hosting activity,
        // and false leaves the form open.
        hideProgress();
        if (enabled) {
            mActivity.finish();
        }
    }

    public FZDubFolderEditBean collectBean() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40359, new Class[0], FZDubFolderEditBean.class);
        if (result.isSupported) {
            return (FZDubFolderEditBean) result.result;
        }

        // id and isDefault keep their intent values; the tags array is left as it was, and tagsStr
        // gets the tags currently shown.
        bean.name = etName.getText().toString();
        bean.description = etDescription.getText().toString();
        bean.isOpen = rgOpen.getCheckedRadioButtonId() == R.id.rb_open ? 1 : 0;
        bean.tagsStr = collectTags();
        return bean;
    }

    public String collectTags() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40358, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        int count = flowTags.getChildCount();
        // An empty flowTags gives an empty string, which also keeps the trailing-comma removal
        // below from running on an empty builder.
        if (count == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Each tag text is followed by a comma and the last comma is then removed, so tags a and b
        // give a,b, and then a,b.
        for (int i = 0; i < count; i++) {
            View view = flowTags.getChildAt(i);
            TextView text = view.findViewById(R.id.tv_tag);
            sb.append(text.getText().toString());
            sb.append(",");
        }
        // 删除最后一个逗号
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path of this handler, early returns included, calls trackViewOnClick with the
        // clicked view.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40361, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Default folders ignore clicks here as well as through the touch listener set in
        // onCreateView.
        if (bean.isDefault == 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 添加标签
        if (v == tvAddTag) {
            // The input is trimmed, so a field holding only spaces counts as empty.
            String tag = etTag.getText().toString().trim();
            if (tag.isEmpty()) {
                FZToast.show(mActivity, "标签不可为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The duplicate check looks at every tag currently shown, including ones added in this
            // session.
            for (int i = 0; i < flowTags.getChildCount(); i++) {
                TextView ta = flowTags.getChildAt(i).findViewById(R.id.tv_tag);
                // The comparison is exact and case-sensitive against the trimmed input.
                if (ta.getText().toString().equals(tag)) {
                    FZToast.show(mActivity, "标签重复定义");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // addTagView still applies the six-tag cap after these checks.
            addTagView(inflater, tag);

        } else if (v == btnDelete) {
            MainDialog.Builder builder = new MainDialog.Builder(mActivity);
            builder.setTitleText("注意");
            builder.setContentText("配音单删除将不可恢复");
            builder.setShowButtons(true);
            builder.setLeftColor(Color.parseColor("#888888"));
            // Only the dialog's left button deletes, by passing the folder id to changeFolderType;
            // inside the lambda this is the fragment, so PatchProxy receives the fragment
            // instance.
            builder.setLeftButton(R.string.delete, v1 -> {
                if (PatchProxy.proxy(new Object[]{v1}, this, changeQuickRedirect, false, 40362, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    return;
                }
                mPresenter.changeFolderType(bean.id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            builder.setRightButton(R.string.cancel, null);
            builder.build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void addTagView(LayoutInflater inflater, String tag) {
        if (PatchProxy.proxy(new Object[]{inflater, tag}, this, changeQuickRedirect, false, 40357, new Class[]{LayoutInflater.class, String.class}, void.class).isSupported) {
            return;
        }

        // flowTags is made visible before the cap check, so it becomes visible even when the tag
        // is refused.
        flowTags.setVisibility(View.VISIBLE);
        // At six tags the new one is refused with a toast, and etTag keeps its text because the
        // clearing below is skipped.
        if (flowTags.getChildCount() >= 6) {
            FZToast.show(mActivity, "标签定义6个以内");
            return;
        }

        // Inflated with flowTags as the parent for layout parameters but not attached, so addView
        // below attaches it exactly once.
        View view = inflater.inflate(R.layout.view_collection_tag, flowTags, false);
        TextView text = view.findViewById(R.id.tv_tag);
        ImageView iv = view.findViewById(R.id.iv_cancel);
        // The remove icon deletes this exact tag view and refreshes the counter, so 4/6 becomes
        // 3/6.
        iv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40366, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                flowTags.removeView(view);
                tvTagCount.setText(String.format("%d/6", flowTags.getChildCount()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        text.setText(tag);
        flowTags.addView(view);
        // The count is refreshed after attaching, so the third tag shows 3/6; clearing etTag then
        // hides the add button through its watcher.
        tvTagCount.setText(String.format("%d/6", flowTags.getChildCount()));
        etTag.setText("");
    }
}
