/*
 * Full-width dialog fragment that lists group-booking entries through DialogAutoPollAdapter.
 * newInstance packs the entry list, product id, detail entity, time, level flag and level list
 * into arguments under fixed keys, which onCreate reads back under those same keys. onCreateView
 * sizes and styles the window, blocks the back key, outside touch and cancel, and builds the
 * adapter, while onDestroy cancels the adapter's timers. The close button and the adapter's
 * onBeforeJoin both only call the registered onDialogClickListener.onClose, so this class never
 * dismisses itself and the caller must do it.
 */
package com.fz.module.lightlesson.introduce;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.introduce.autoScroll.DialogAutoPollAdapter;

import java.io.Serializable;
import java.util.List;

public class GroupBookingDialog extends DialogFragment {
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private onDialogClickListener clickListener;
    private List<GroupBookingEntity> entities;
    private DialogAutoPollAdapter adapter;
    private GroupBookingDetailEntity detailEntity;

    long time;
    private String productId;
    private boolean hasLevel;
    private List<LearnLevelEntity> levelList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent style has to be set in onCreate, before the dialog and its window are
        // created.
        setStyle(STYLE_NORMAL, R.style.module_lightlesson_transparent_dialog);
        Bundle arguments = getArguments();
        // Without arguments every field stays null, so the fragment is expected to come from
        // newInstance; otherwise entities.size() in onCreateView throws.
        if (arguments != null) {
            // Unchecked cast back from the Serializable stored by newInstance.
            entities = (List<GroupBookingEntity>) arguments.getSerializable("list");
            productId = arguments.getString("pid");
            detailEntity = (GroupBookingDetailEntity) arguments.getSerializable("entity");
            time = arguments.getLong("time");
            hasLevel = arguments.getBoolean("isHasLevel");
            levelList = (List<LearnLevelEntity>) arguments.getSerializable("levellist");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the full display width in pixels, while height keeps whatever the window
        // attributes already hold.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // Replaces the window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.module_lightlesson_dialog_group_booking, container, false);

        closeButton = view.findViewById(R.id.img_close);
        // Returning true consumes the back key so it cannot close the dialog; every other key
        // returns false and is handled normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        recyclerView = view.findViewById(R.id.rv_group_booking);
        // The adapter receives all argument values directly; its onBeforeJoin callback is routed
        // to the same onClose as the close button.
        adapter = new DialogAutoPollAdapter(productId, detailEntity, entities, getActivity(), time, new DialogAutoPollAdapter.AdapterListener() {
            @Override
            public void onBeforeJoin() {
                // Like the close button handler, this is skipped when no listener has been set.
                if (clickListener != null) {
                    clickListener.onClose();
                }
            }
        }, hasLevel, levelList);
        // A blank View is added as a footer only when there are exactly 10 entries; 9 or 11
        // entries get no footer.
        if(entities.size() == 10){
            View footView = new View(getContext());
            adapter.setFooterView(footView);
        }
        // Entries are laid out in one vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, tapping close does nothing, because the dialog is not
                // cancelable and this handler does not dismiss.
                if (clickListener != null) {
                    clickListener.onClose();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled on destroy so they stop together with the fragment; adapter is only
        // assigned in onCreateView.
        adapter.cancelAllTimers();
    }

    /**
     * list and levelList are cast to Serializable, so callers must pass Serializable list types
     * such as ArrayList or the cast throws ClassCastException.
     */
    public static GroupBookingDialog newInstance(List<GroupBookingEntity> list, String productId, GroupBookingDetailEntity detailEntity,
                                                 long time, boolean hasLevel, List<LearnLevelEntity> levelList) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putString("pid", productId);
        args.putSerializable("entity", detailEntity);
        args.putLong("time", time);
        args.putBoolean("isHasLevel", hasLevel);
        args.putSerializable("levellist", (Serializable) levelList);
        GroupBookingDialog fragment = new GroupBookingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface onDialogClickListener {
        void onClose();
    }

    /**
     * The listener lives only in a field, not in the arguments, so a fragment recreated by the
     * system has none until it is set again.
     */
    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.clickListener = onDialogClickListener;
    }
}
