/*
 * Shows a full-width dialog, which cannot be cancelled, listing group-booking entries in a
 * vertical RecyclerView. newInstance packs the list, product id, detail entity, time and course
 * into the fragment arguments, onCreate unpacks them under the same keys, and onCreateView hands
 * them to a DialogAutoPollAdapter. Both the close icon and the adapter's participate callback
 * report only through onDialogClickListener, and neither path dismisses the dialog itself.
 * onDestroy stops the adapter's timers.
 */
package com.fz.module.maincourse.introduce;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.maincourse.introduce.autoScroll.DialogAutoPollAdapter;

import java.io.Serializable;
import java.util.List;

public class GroupBookingDialog extends DialogFragment {
    private List<GroupBookingEntity> groupBookingList;
    private String productId;
    private GroupBookingDetailEntity groupBookingDetail;
    /**
     * Passed unchanged to the adapter; it is 0 when the arguments carry no time, since getLong
     * defaults to 0.
     */
    long time;
    private DialogAutoPollAdapter adapter;
    private MainCourseDetail course;
    private ImageView imgClose;
    private onDialogClickListener clickListener;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the transparent theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.module_maincourse_transparentDialog);
        Bundle bundle = getArguments();
        // Without arguments every field stays null or 0, and the later groupBookingList.size()
        // call needs a list, so the dialog should be built through newInstance.
        if (bundle != null) {
            //noinspection unchecked
            groupBookingList = (List<GroupBookingEntity>) bundle.getSerializable("list");
            productId = bundle.getString("pid");
            groupBookingDetail = (GroupBookingDetailEntity) bundle.getSerializable("entity");
            time = bundle.getLong("time");
            course = (MainCourseDetail) bundle.getSerializable("course");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before any content is attached, as the window requires;
        // setCancelable(false) and the key listener below keep the dialog open.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the screen width in pixels and height keeps the value already in the
        // window attributes; for example, a display 1080 px wide gives a dialog 1080 px wide.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.module_maincourse_dialog_group_booking, container, false);
        imgClose = view.findViewById(R.id.img_close);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true for KEYCODE_BACK consumes it on both down and up, so back never
                // closes the dialog; every other key returns false and is handled normally.
                return i == keyEvent.KEYCODE_BACK;
            }
        });
        recyclerView = view.findViewById(R.id.rv_group_booking);
        adapter = new DialogAutoPollAdapter(productId, groupBookingDetail, groupBookingList, getActivity(), time, course,
                new DialogAutoPollAdapter.AdapterListener() {
                    @Override
                    public void onParticipate() {
                        // Like the close button, this path does nothing when no listener is set.
                        if (clickListener != null) {
                            clickListener.onCloseClicked();
                        }
                    }
                });
        // A footer view is added only when the list has exactly 10 entries; 9 or 11 entries get
        // none.
        if (groupBookingList.size() == 10) {
            adapter.addFooterView(new View(getContext()));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCloseClicked();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers started by the adapter are cancelled here so they stop once the dialog is
        // destroyed.
        adapter.cancelAllTimers();
    }

    public static GroupBookingDialog newInstance(List<GroupBookingEntity> entity, String productId, GroupBookingDetailEntity groupBookingEntity, long time, MainCourseDetail course) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so callers must pass a Serializable List such as
        // ArrayList or the cast throws ClassCastException; these keys must match those read in
        // onCreate.
        args.putSerializable("list", (Serializable) entity);
        args.putString("pid", productId);
        args.putSerializable("entity", groupBookingEntity);
        args.putLong("time", time);
        args.putSerializable("course", course);
        GroupBookingDialog fragment = new GroupBookingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface onDialogClickListener {
        void onCloseClicked();
    }

    public void setOnDialogClickListener(onDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
