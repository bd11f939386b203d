/*
 * Bottom sheet listing the users currently chosen to receive a gift card; tapping a row toggles
 * that user in or out of the ChooseHelper selection, and the give button hands off to the host.
 * The host passes the selection with setUsers before show, and show sizes the list and loads it.
 * Each toggle updates the count label, the user's selected flag and ChooseHelper, then calls
 * onUserChanged so the host can redraw. Users who are deselected stay listed, unmarked, until the
 * next setUsers.
 */
package com.fz.module.viparea.giftCardGive;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiveUserChooseDialog extends AlertDialog implements View.OnClickListener {

    private TextView giveButton;
    private ImageView closeButton;
    private TextView chooseCountText;
    private CommonRecyclerAdapter<GiveUserVH.GiveUser> adapter;
    private RecyclerView userList;

    /**
     * The dialog's own copy of the users; setUsers replaces it before each show.
     */
    private List<GiveUserVH.GiveUser> users = new ArrayList<>();
    private GiveUserChooseListener listener;

    public GiveUserChooseDialog(Context context, GiveUserChooseListener listener) {
        super(context, com.fz.lib.ui.R.style.lib_ui_BottomDialog);
        this.listener = listener;
    }

    /**
     * The views are created in onCreate, which the dialog runs during its first show, so userList
     * and the adapter are used only after super.show. Six or more users fix the list height at
     * 400dp; five or fewer let it wrap.
     */
    @Override
    public void show() {
        super.show();
        ViewGroup.LayoutParams layoutParams = userList.getLayoutParams();
        if (users.size() > 5) {
            layoutParams.height = FZUtils.dp2px(getContext(), 400);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        userList.setLayoutParams(layoutParams);
        adapter.setItems(users);
        chooseCountText.setText(String.valueOf(users.size()));
    }

    /**
     * Copies the entries, so later changes to the caller's list do not change what this dialog
     * lists.
     */
    public void setUsers(List<GiveUserVH.GiveUser> result) {
        users.clear();
        users.addAll(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_choose_user);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        closeButton = findViewById(R.id.img_close);
        userList = findViewById(R.id.rv_choose_user);
        giveButton = findViewById(R.id.tv_give);
        chooseCountText = findViewById(R.id.tv_choose_count);
        closeButton.setOnClickListener(this);
        giveButton.setOnClickListener(this);

        adapter = new CommonRecyclerAdapter<GiveUserVH.GiveUser>() {
            @Override
            public BaseViewHolder<GiveUserVH.GiveUser> createItemViewHolder(int viewType) {
                return new GiveUserVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GiveUserVH.GiveUser user = adapter.getItem(position);
                if (user != null) {
                    // Adjusts the count shown on screen by one instead of recounting: a selected
                    // user lowers it, an unselected one raises it, and this happens before the
                    // flag is flipped.
                    int count = Integer.parseInt(chooseCountText.getText().toString());
                    if (user.isSelected()) {
                        count--;
                    } else {
                        count++;
                    }
                    chooseCountText.setText(String.valueOf(count));

                    // Flips the flag, then keeps ChooseHelper in step: newly selected users are
                    // added, deselected ones removed.
                    user.setSelected(!user.isSelected());
                    if (user.isSelected()) {
                        ChooseHelper.getInstance().addUser(user);
                    } else {
                        ChooseHelper.getInstance().removeUser(user);
                    }
                }
                // The row is redrawn and the host notified even when no user is found at that
                // position.
                adapter.notifyItemChanged(position);
                listener.onUserChanged();
            }
        });

        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        userList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (giveButton == view) {
            // The host's give flow starts before the sheet closes; it may open its own dialog
            // afterwards.
            listener.onConfirm();
            dismiss();
        } else if (closeButton == view) {
            dismiss();
        }
    }

    public interface GiveUserChooseListener {
        void onUserChanged();

        void onConfirm();
    }
}
