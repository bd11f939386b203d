/*
 * Shows a bottom-anchored dialog where the user picks one learning level from a three-column grid
 * and confirms it. The caller supplies the level list and a listener; onCreate builds the views,
 * binds each LearnLevelEntity through LevelPackageVh and wires two click handlers. Tapping a cell
 * rewrites the choose flag on every entry of the shared list and redraws the grid. Tapping the
 * confirm text scans the same list, hands the chosen id and name to the listener and dismisses.
 * The list is kept by reference, so the flags set here stay on the caller's entities.
 */
package com.fz.module.lightlesson.introduce;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LightLessonLevelGroupDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter and both click handlers share this list, and its choose flags are the only
     * record of the current selection.
     */
    private List<LearnLevelEntity> levels;
    private LightLevelPackageListener listener;
    RecyclerView recyclerView;
    private TextView chooseLevelText;
    private CommonRecyclerAdapter<LearnLevelEntity> adapter;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * The list and listener are stored as given without null checks; a null list makes the click
     * handlers throw once they call size on it.
     */
    public LightLessonLevelGroupDialog(Context context, List<LearnLevelEntity> levels, LightLevelPackageListener listener) {
        super(context, R.style.module_lightlesson_BottomDialog);
        this.levels = levels;
        this.listener = listener;
        Router.getInstance().inject(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the patch proxy reports the call as supported, the rest of the method is skipped;
        // the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9714, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_lightlesson_dialog_level_package);
        recyclerView = (RecyclerView) findViewById(R.id.rv_package);
        chooseLevelText = (TextView) findViewById(R.id.tv_choose_level);

        // The window is pinned to the bottom at full width and content height; getWindow can
        // return null, hence the check.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_lightlesson_BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Every item uses the single LevelPackageVh holder type, whatever viewType is passed.
        adapter = new CommonRecyclerAdapter<LearnLevelEntity>(levels) {
            @Override
            public BaseViewHolder<LearnLevelEntity> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 9716, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new LevelPackageVh();
            }
        };
        recyclerView.setAdapter(adapter);
        // With three columns, seven levels fill two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 9717, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // only the clicked level stays chosen
                for (int i = 0; i < levels.size(); i++) {
                    // With three levels and position 1, the flags become false, true, false; the
                    // whole grid is redrawn because the previously chosen cell could be anywhere.
                    levels.get(i).choose = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });

        chooseLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9718, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Analytics tracking runs on both the patched path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String lessonLevelId = "";
                String levelName = "";
                // If several entries are flagged, the last one wins; if none is, the listener
                // receives the initial values of both strings.
                for (int i = 0; i < levels.size(); i++) {
                    if (levels.get(i).choose) {
                        lessonLevelId = levels.get(i).id;
                        levelName = levels.get(i).name;
                    }
                }
                listener.onLevelChosen(lessonLevelId, levelName);
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface LightLevelPackageListener {
        void onLevelChosen(String id, String name);
    }

    /**
     * Binds one grid cell; bindLevel uses the views that initView looks up, so initView must have
     * run first on the same holder.
     */
    public class LevelPackageVh extends BaseViewHolder {
        private TextView titleView;
        private TextView contentView;
        private View selectedView;

        LevelPackageVh() {}

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 9721, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The cast throws if the adapter passes anything other than a LearnLevelEntity.
            bindLevel((LearnLevelEntity) data, position);
        }

        @Override
        public void initView(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9719, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleView = (TextView) v.findViewById(R.id.tv_level_title);
            contentView = (TextView) v.findViewById(R.id.tv_level_content);
            selectedView = v.findViewById(R.id.view_selected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_lightlesson_item_level_package;
        }

        public void bindLevel(LearnLevelEntity level, int pos) {
            if (PatchProxy.proxy(new Object[]{level, new Integer(pos)}, this, changeQuickRedirect, false, 9720, new Class[]{LearnLevelEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            titleView.setText(level.name);
            contentView.setText(level.description);
            // GONE rather than INVISIBLE, so the marker takes no space when the level is not
            // chosen.
            if (level.choose) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }
        }
    }
}
