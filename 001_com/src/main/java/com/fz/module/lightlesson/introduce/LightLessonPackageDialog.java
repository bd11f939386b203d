/*
 * Shows a bottom-anchored dialog where the user first picks a learning level and then a course
 * package, and reports the choice through MainCoursePackageListener. One RecyclerView in a
 * three-column grid switches between the level adapter and the package adapter: tapping
 * chooseLevelText moves forward to packages, and levelBackLayout moves back. Selection is stored
 * in the model objects themselves, through each level's choose flag and each package's selected
 * flag, and the buy button reads these flags when pressed. onCreate reads levels, coursePackages,
 * mUserService and, from the click handlers, listener, so these must be set before the dialog is
 * shown. If levels is empty, the level step is skipped.
 */
package com.fz.module.lightlesson.introduce;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LightLessonPackageDialog extends Dialog {

    /**
     * Robust patch hook. When a patch is loaded, PatchProxy.proxy can return a result with
     * isSupported true, and the method body after the guard is then skipped; each anonymous class
     * and inner holder has its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // When true, packages whose limit value exceeds unlockLimit cannot be chosen
    private boolean limitEnabled;
    /**
     * Only consulted when limitEnabled is true. A package whose limitValue is greater than this is
     * drawn at 0.2 alpha and ignores taps; for example, with unlockLimit 2 a package with
     * limitValue 3 is locked and one with limitValue 2 is not.
     */
    private int unlockLimit;
    /**
     * ARouter fills this field from the path; isVip() is read once in onCreate and again on every
     * package bind.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * Shared by both steps; the visible step is decided only by which adapter is attached.
     */
    RecyclerView packageList;
    TextView openVipText;
    TextView buyNowText;
    private TextView levelText;
    private RelativeLayout startLevelLayout;
    private TextView chooseTitleText;
    private LinearLayout buyLayout;
    private TextView chooseLevelText;
    private LinearLayout levelBackLayout;
    /**
     * A tap clears every other choose flag, so after any level tap at most one level is chosen;
     * readers loop over the whole list without breaking, so if several start out chosen, the last
     * one wins.
     */
    private List<LearnLevelEntity> levels;
    private List<LightCoursePackage> coursePackages;
    /**
     * Kept as a field because the level item click handler and the back button both reach it after
     * onCreate returns.
     */
    private CommonRecyclerAdapter<LearnLevelEntity> levelAdapter;
    private MainCoursePackageListener listener;

    protected LightLessonPackageDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles onCreate, no view is looked up and no listener is attached.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9722, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_package);

        packageList = findViewById(R.id.rv_package);
        openVipText = findViewById(R.id.tv_open_vip);
        buyNowText = findViewById(R.id.tv_buy_right_now);
        levelText = findViewById(R.id.tv_level);
        startLevelLayout = findViewById(R.id.layout_start_level);
        chooseTitleText = findViewById(R.id.tv_choose_title);
        buyLayout = findViewById(R.id.layout_buy);
        chooseLevelText = findViewById(R.id.tv_choose_level);
        levelBackLayout = findViewById(R.id.layout_level_back);

        // The dialog starts on the level step, with the start-level header hidden and the title
        // asking for a level first.
        startLevelLayout.setVisibility(View.GONE);
        chooseTitleText.setText(getContext().getString(R.string.module_lightlesson_level_choose_first));

        openVipText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // trackViewOnClick runs on both the patched and the normal path, so the click is
                // recorded either way.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9724, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.onOpenVip();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Puts the chosen level's name into the header; if no level is chosen, the text keeps its
        // layout value.
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).choose)
                levelText.setText(levels.get(i).name);
        }
        buyNowText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9725, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Without a chosen level, for example when levels is empty, the listener receives
                // empty strings for the id and name.
                String levelId = "";
                String levelName = "";
                for (LearnLevelEntity levelEntity : levels) {
                    if (levelEntity.choose) {
                        levelId = levelEntity.id;
                        levelName = levelEntity.name;
                    }
                }

                // Only the first selected package is reported. If packages exist but none is
                // selected, the listener is not called, yet the dialog still dismisses. With an
                // empty package list, the listener gets a null package.
                if (!coursePackages.isEmpty()) {
                    for (LightCoursePackage coursePackage : coursePackages) {
                        if (coursePackage.isSelected()) {
                            listener.onPackageChosen(coursePackage, levelId, levelName);
                            break;
                        }
                    }
                } else {
                    listener.onPackageChosen(null, levelId, levelName);
                }

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Anchors the dialog to the bottom of the screen at full width and content height, with
        // the module's bottom animation.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_lightlesson_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //套餐
        CommonRecyclerAdapter packageAdapter = new CommonRecyclerAdapter<LightCoursePackage>(coursePackages) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Package rows are PackageVH, an inner class, so each row can read limitEnabled,
            // unlockLimit and mUserService from this dialog.
            @Override
            public BaseViewHolder<LightCoursePackage> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 9726, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PackageVH();
            }
        };

        // Keeps single selection: the tapped package becomes the only selected one, and the whole
        // list is redrawn so the old marker clears. When limitEnabled is true, a tap on a package
        // above unlockLimit returns before any flag changes.
        packageAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 9727, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (limitEnabled) {
                    if(coursePackages.get(position).limitValue>unlockLimit){
                        return;
                    }

                    for (int i = 0; i < coursePackages.size(); i++) {
                        coursePackages.get(i).setSelected(i == position);
                    }
                    packageAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < coursePackages.size(); i++) {
                        coursePackages.get(i).setSelected(i == position);
                    }
                    packageAdapter.notifyDataSetChanged();
                }
            }
        });

        //等级
        levelAdapter = new CommonRecyclerAdapter<LearnLevelEntity>(levels) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Level rows are LevelPackageVh; its marker follows each level's choose flag.
            @Override
            public BaseViewHolder<LearnLevelEntity> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 9728, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new LevelPackageVh();
            }
        };
        // Single selection for levels, with no lock check; the header name is refreshed only when
        // moving to the package step.
        levelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 9729, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int i = 0; i < levels.size(); i++) {
                    levels.get(i).choose = i == position;
                }
                levelAdapter.notifyDataSetChanged();
            }
        });

        // Moves to the package step by showing the header and buy row, hiding this button and
        // swapping in the package adapter. The header name is read again because the level choice
        // may have changed since onCreate.
        chooseLevelText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9730, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startLevelLayout.setVisibility(View.VISIBLE);
                chooseTitleText.setText(getContext().getString(R.string.module_lightlesson_level_choose_package));
                packageList.setAdapter(packageAdapter);
                buyLayout.setVisibility(View.VISIBLE);
                chooseLevelText.setVisibility(View.GONE);
                for (int i = 0; i < levels.size(); i++) {
                    if (levels.get(i).choose)
                        levelText.setText(levels.get(i).name);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Reverses the forward step. The choose and selected flags are left as they were, so going
        // forward again shows the earlier picks.
        levelBackLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9731, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startLevelLayout.setVisibility(View.GONE);
                chooseTitleText.setText(getContext().getString(R.string.module_lightlesson_level_choose_first));
                packageList.setAdapter(levelAdapter);
                buyLayout.setVisibility(View.GONE);
                chooseLevelText.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both adapters share this three-column grid.
        packageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With no levels, the package step is shown directly; the level header stays hidden, and
        // the buy button reports empty level id and name.
        if (levels.isEmpty()) {
            packageList.setAdapter(packageAdapter);
            startLevelLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.VISIBLE);
            chooseLevelText.setVisibility(View.GONE);
            chooseTitleText.setText(getContext().getString(R.string.module_lightlesson_level_choose_package));
        } else {
            packageList.setAdapter(levelAdapter);
        }

        // The open-VIP button is shown only to users who are not VIP.
        if (mUserService.isVip()) {
            openVipText.setVisibility(View.GONE);
        } else {
            openVipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one package cell: duration, original price, VIP price, selection marker and lock
     * dimming.
     */
    public class PackageVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        View selectedView;
        TextView vipPriceText;
        TextView originalPriceText;
        TextView dayText;
        private ShadowRelativeLayout rootLayout;

        PackageVH() {
        }

        /**
         * Casts the item to LightCoursePackage; an item of any other type throws
         * ClassCastException.
         */
        @Override
        public void bindData(Object obj, int position) {
            if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 9737, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            bindPackage((LightCoursePackage) obj, position);
        }

        /**
         * Caches the child views; this must run before bindPackage, which uses them without null
         * checks.
         */
        @Override
        public void initView(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 9735, new Class[]{View.class}, Void.TYPE).isSupported)
                return;
            dayText = rootView.findViewById(R.id.tv_day);
            vipPriceText = rootView.findViewById(R.id.tv_vip_price);
            originalPriceText = rootView.findViewById(R.id.tv_original_price);
            selectedView = rootView.findViewById(R.id.view_selected);
            rootLayout=rootView.findViewById(R.id.layout_root);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_lightlesson_item_package;
        }

        public void bindPackage(LightCoursePackage coursePackage, int position) {
            if (PatchProxy.proxy(new Object[]{coursePackage, new Integer(position)}, this, changeQuickRedirect, false, 9736, new Class[]{LightCoursePackage.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            dayText.setText(coursePackage.getDay());
            originalPriceText.setText(context.getString(R.string.module_lightlesson_original_price, coursePackage.getOriginalPrice()));
            // Formats the VIP price and gives only its first character, index 0 up to 1, the f1
            // dimension size; the rest keeps the TextView's own size.
            SpannableString spannableString = new SpannableString(context.getString(R.string.module_lightlesson_price_s, coursePackage.getVipPrice()));
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.f1)),
                    0,
                    1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipPriceText.setText(spannableString);
            // The selected cell gets color c10 and a visible marker; others get c3 with the marker
            // hidden. Both branches are set because holders are reused for other rows.
            if (coursePackage.isSelected()) {
                vipPriceText.setTextColor(ContextCompat.getColor(context, R.color.c10));
                selectedView.setVisibility(View.VISIBLE);
            } else {
                vipPriceText.setTextColor(ContextCompat.getColor(context, R.color.c3));
                selectedView.setVisibility(View.GONE);
            }
            if (mUserService.isVip()) {
                // VIP users see the original price struck through. setFlags replaces every paint
                // flag, so anti-aliasing is set again right after. For non-VIP users only the
                // strike-through flag is cleared.
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceText.getPaint().setAntiAlias(true);//去掉锯齿
            } else {
                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Alpha is set to 1 again in every other case, so a recycled holder that last showed a
            // locked package does not stay dimmed.
            if (limitEnabled) {
                if (coursePackage.limitValue > unlockLimit) {
                    rootLayout.setAlpha(0.2f);
                } else{
                    rootLayout.setAlpha(1f);
                }
            }else {
                rootLayout.setAlpha(1f);

            }
        }
    }

    /**
     * Binds one level cell with its name, description and a marker that follows the choose flag.
     */
    public class LevelPackageVh extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleText;
        private TextView contentText;
        private View selectedView;

        LevelPackageVh() {
        }

        @Override
        public void bindData(Object obj, int position) {
            // Casts the item to LearnLevelEntity before binding.
            if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 9734, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            bindLevel((LearnLevelEntity) obj, position);
        }

        @Override
        public void initView(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 9732, new Class[]{View.class}, Void.TYPE).isSupported)
                return;
            titleText = rootView.findViewById(R.id.tv_level_title);
            contentText = rootView.findViewById(R.id.tv_level_content);
            selectedView = rootView.findViewById(R.id.view_selected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_lightlesson_item_level_package;
        }

        /**
         * Both visibility branches are written so that a reused holder does not keep the marker
         * from its previous row.
         */
        public void bindLevel(LearnLevelEntity level, int position) {
            if (PatchProxy.proxy(new Object[]{level, new Integer(position)}, this, changeQuickRedirect, false, 9733, new Class[]{LearnLevelEntity.class, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            titleText.setText(level.name);
            contentText.setText(level.description);
            if (level.choose) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Implemented by the dialog's owner. onPackageChosen may receive a null package when there are
     * no packages, and empty level strings when no level is chosen.
     */
    public interface MainCoursePackageListener {
        void onOpenVip();
        void onPackageChosen(LightCoursePackage coursePackage, String levelId, String levelName);
    }
}
