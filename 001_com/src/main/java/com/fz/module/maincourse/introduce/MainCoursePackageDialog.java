/*
 * Shows a bottom-anchored dialog that lists course packages in a three-column grid, lets the user
 * pick one, and reports the choice to a MainCoursePackageListener. The constructor stores the list
 * and listener and injects the user service. onCreate binds views, sizes the window and builds the
 * adapter, whose item clicks leave exactly one package selected. onViewClicked then reports either
 * the open-VIP action or the selected package, and dismisses. The list object is shared with the
 * adapter and changed in place, so selection lives in each package's selected flag.
 */
package com.fz.module.maincourse.introduce;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class MainCoursePackageDialog extends Dialog {
    /**
     * The adapter, the click handler and the buy handler all use this same list reference; the
     * dialog keeps no separate selected index.
     */
    private List<MainCoursePackage> packages;
    private MainCoursePackageListener listener;

    /**
     * Set by the Router.inject call in the constructor. onCreate and PackageVH.bindData both call
     * isVip on it, so injection must finish before the dialog is shown.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @BindView(R.id.rv_package)
    RecyclerView mRvPackage;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_buy_right_now)
    TextView mTvBuyRightNow;

    public MainCoursePackageDialog(Context context, List<MainCoursePackage> packages, MainCoursePackageListener listener) {
        super(context, R.style.module_maincourse_BottomDialog);
        this.packages = packages;
        this.listener = listener;
        // Injection runs here, before onCreate, so mUserService is ready when onCreate first
        // queries it.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_dialog_package);
        // Must come after setContentView, because the binding looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_maincourse_BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Declared final so the click listener below can call notifyDataSetChanged on it after
        // changing the selection flags.
        final CommonRecyclerAdapter<MainCoursePackage> adapter = new CommonRecyclerAdapter<MainCoursePackage>(packages) {
            @Override
            public BaseViewHolder<MainCoursePackage> createItemViewHolder(int viewType) {
                return new PackageVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets the flag on the clicked item and clears it on every other one; for example,
                // clicking position 1 of three leaves false, true, false. A full refresh then
                // rebinds every cell so the old highlight disappears.
                for (int i = 0; i < packages.size(); i++) {
                    packages.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mRvPackage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvPackage.setAdapter(adapter);

        if (mUserService.isVip()) {
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            mTvOpenVip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_open_vip, R.id.tv_buy_right_now})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_open_vip) {
            listener.onOpenVip();
            dismiss();
        } else if (id == R.id.tv_buy_right_now) {
            // If packages exist, only the first selected one is passed on; with none selected the
            // listener is not called, but the dialog still dismisses. An empty list reports null.
            if (!packages.isEmpty()) {
                for (MainCoursePackage mcp : packages) {
                    if (mcp.isSelected()) {
                        listener.onBuyPackage(mcp);
                        break;
                    }
                }
            } else {
                listener.onBuyPackage(null);
            }

            dismiss();
        }
    }


    /**
     * A non-static inner class, so bindData can read the dialog's mUserService directly.
     */
    public class PackageVH extends BaseViewHolder<MainCoursePackage> {
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_vip_price)
        TextView mTvVipPrice;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.view_selected)
        View mViewSelected;

        PackageVH() {}

        @Override
        public void initView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_maincourse_item_package;
        }

        @Override
        public void bindData(@NonNull MainCoursePackage mcp, int position) {
            mTvDay.setText(mcp.getDay());
            mTvOriginalPrice.setText(context.getString(R.string.module_maincourse_original_price, mcp.getOriginalPrice()));

            // Only the first character of the formatted VIP price (range 0 to 1) gets the absolute
            // size from dimension f1; the rest keeps the view's own text size.
            SpannableString ss = new SpannableString(context.getString(R.string.module_maincourse_price_s, mcp.getVipPrice()));
            ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f1)),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvVipPrice.setText(ss);

            // Both branches set the colour and the marker's visibility, so a recycled holder
            // always shows the current item's state.
            if (mcp.isSelected()) {
                mTvVipPrice.setTextColor(ContextCompat.getColor(context, R.color.c10));
                mViewSelected.setVisibility(View.VISIBLE);
            } else {
                mTvVipPrice.setTextColor(ContextCompat.getColor(context, R.color.c3));
                mViewSelected.setVisibility(View.GONE);
            }

            if (mUserService.isVip()) {
                // setFlags replaces every paint flag with strike-through alone, which also drops
                // anti-aliasing; the next line turns anti-aliasing back on.
                mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTvOriginalPrice.getPaint().setAntiAlias(true); //抗锯齿
            } else {
                // Clearing the strike-through is needed because recycled holders may still carry
                // it from a VIP bind.
                mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Callbacks for the two bottom buttons; onBuyPackage receives null when the package list is
     * empty.
     */
    public interface MainCoursePackageListener {
        void onOpenVip();

        void onBuyPackage(MainCoursePackage mcp);
    }
}
