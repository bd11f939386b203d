/*
 * Lets the user pick one age range from a list inside a non-cancelable, full-width dialog fragment
 * with a transparent background. newInstance packs the age and banner lists into the arguments,
 * and onCreate reads them back and preselects the first age's value. Tapping a row rewrites the
 * choose flag on every age and the age_scope_checked flag on every banner, then redraws the list.
 * Confirm hands the edited age list and the selected value to the listener from
 * setDialogClickListener, or only dismisses when none is set. The back key and outside touches do
 * not close it.
 */
package com.fz.module.learn.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.ModuleBanner;
import com.fz.module.learn.home.viewholder.AgeTextVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.Serializable;
import java.util.List;

public class ChooseAgeDialog extends DialogFragment {
    /**
     * Same hook as in the other dialogs: a supported PatchProxy call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView ageList;
    private TextView confirmButton;
    /**
     * Value of the chosen age. It starts as the first age's value and stays null when the list is
     * empty.
     */
    private String selectedValue;
    /**
     * Given to the adapter and edited in place by the click handler; this same list, with its
     * updated flags, is passed to onConfirm.
     */
    private List<LearnAge> ages;
    private List<ModuleBanner> banners;
    private CommonRecyclerAdapter<LearnAge> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6753, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;

        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ages = (List<LearnAge>) bundle.getSerializable("list");
            banners = (List<ModuleBanner>) bundle.getSerializable("banner");
            // Only selectedValue is set here; the first entry's choose flag keeps whatever value
            // it arrived with.
            if (!ages.isEmpty()) {
                selectedValue = ages.get(0).value;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstance) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, group, savedInstance}, this, changeQuickRedirect, false, 6754, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) return (View) proxyResult.result;

        // getDialog() already exists when onCreateView runs, so the window is configured here.
        // Turning off both cancel paths keeps outside taps from closing it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.module_learn_transparent_dialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width becomes the full screen width in pixels, while height keeps the window's current
        // value.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.module_learn_dialog_choose_age, group, false);
        confirmButton = layout.findViewById(R.id.tv_confirm);
        ageList = layout.findViewById(R.id.rv_age);

        adapter = new CommonRecyclerAdapter<LearnAge>(ages) {

            @Override
            public BaseViewHolder<LearnAge> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 6755, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) return (BaseViewHolder<LearnAge>) result.result;

                // Every row uses the same view holder whatever the viewType.
                return new AgeTextVH();
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 6756, new Class[]{View.class, int.class}, Void.TYPE).isSupported) return;

                if (ages != null && !ages.isEmpty()) {
                    // Single selection: with three ages and position 1, the flags become
                    // "0","1","0" and selectedValue takes the second age's value.
                    for (int i = 0; i < ages.size(); i++) {
                        if (i == position) {
                            ages.get(i).choose = "1";
                            selectedValue = ages.get(i).value;
                        } else {
                            ages.get(i).choose = "0";
                        }
                    }
                    if (FZUtils.isNotEmpty(banners)) {
                        for (int i = 0; i < banners.size(); i++) {
                            // Banners are matched by string equality of age_scope to the new
                            // value. Every banner sharing that scope gets "1" and all others "0",
                            // so age_scope must be non-null.
                            if (banners.get(i).age_scope.equals(selectedValue)) {
                                banners.get(i).age_scope_checked = "1";
                            } else {
                                banners.get(i).age_scope_checked = "0";
                            }
                        }
                    }
                    // The list is refreshed after every selection so the new choose flags are
                    // redrawn.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6757, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The listener, set through setDialogClickListener, dismisses the dialog; it is not
                // restored after recreation, so without one confirming only closes the dialog.
                if (listener != null) {
                    // Receives the whole list with its flags plus the chosen value, which is null
                    // only if no age was ever available.
                    listener.onConfirm(ages, selectedValue);
                } else {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ageList.setAdapter(adapter);
        ageList.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置点击返回键不关闭窗口
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot dismiss; every other key falls
                // through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return layout;
    }

    public interface onDialogClickListener {
        void onConfirm(List<LearnAge> ages, String choose);
    }

    /**
     * The lists are cast to Serializable, so callers must pass Serializable implementations such
     * as ArrayList or the cast throws ClassCastException.
     */
    public static ChooseAgeDialog newInstance(List<LearnAge> ages, List<ModuleBanner> banners) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ages, banners}, null, changeQuickRedirect, true, 6752, new Class[]{List.class, List.class}, ChooseAgeDialog.class);
        if (result.isSupported)
            return (ChooseAgeDialog) result.result;

        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) ages);
        bundle.putSerializable("banner", (Serializable) banners);
        ChooseAgeDialog dialog = new ChooseAgeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private onDialogClickListener listener;

    /**
     * The listener is read only when confirm is tapped, so it may be set before or after the
     * dialog is shown.
     */
    public void setDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each lifecycle override below calls super first and then reports the event to the analytics
     * auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
