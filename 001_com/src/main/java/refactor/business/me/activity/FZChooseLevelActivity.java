/*
 * Lets the logged-in user pick one of the FZChooseLevel difficulty levels from a list and save it.
 * onCreate reads the user's stored level, marks the matching enum constant as chosen and fills the
 * RecyclerView with ChooseLevelVH rows. Tapping a row moves the single selection and updates
 * selectedLevel, and the title-bar apply button calls requestLevel. requestLevel finishes at once
 * when the level is unchanged; otherwise it sends the level through FZMeModel and finishes when
 * the response arrives. The pending request is held in subscriptions, which onDestroy cancels.
 */
package refactor.business.me.activity;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;

import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FZChooseLevel;
import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZChooseLevelActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the level-update request so that onDestroy can unsubscribe it together with anything
     * else added here.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZUser user;
    private FZMeModel model = new FZMeModel();
    /**
     * The level stored on the user when the screen opened. requestLevel compares against it to
     * skip the network call when nothing changed. Levels are 1-based, and a value of 0 or below
     * means no level has been picked.
     */
    private int originalLevel;
    /**
     * The level the apply button will send. It is always a list position plus one, so tapping the
     * third row gives 3.
     */
    private int selectedLevel;
    @BindView(2131299789)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39825, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);
        ButterKnife.bind(this);
        this.mTvTitle.setText(R.string.str_mine_level);
        this.mTvRight.setText(R.string.choose_apply);
        this.mTvRight.setVisibility(View.VISIBLE);
        // The apply button sends whatever level is selected at the time of the click. The click is
        // reported to SensorsDataAutoTrackHelper on both return paths.
        this.mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39831, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZChooseLevelActivity.this.requestLevel(FZChooseLevelActivity.this.selectedLevel);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.user = FZLoginManager.getInstance().getUser();
        this.originalLevel = this.user.dif_level;
        this.selectedLevel = this.originalLevel;
        // The FZChooseLevel constants are shared objects, so their chose flags survive from
        // earlier screens and must be reset here. With a stored level of 3, only values()[2] is
        // marked. With no stored level, every flag is cleared and apply stays disabled until a row
        // is tapped.
        if (this.originalLevel > 0) {
            FZChooseLevel[] levels = FZChooseLevel.values();
            for (int i = 0; i < levels.length; i++) {
                levels[i].setChose(this.selectedLevel == i + 1);
            }
        } else {
            for (FZChooseLevel chooseLevel : FZChooseLevel.values()) {
                chooseLevel.setChose(false);
            }
            this.mTvRight.setEnabled(false);
        }
        // The adapter lists the FZChooseLevel constants in declaration order. This keeps row index
        // and values() index equal, so each row's level is index + 1.
        final CommonRecyclerAdapter<FZChooseLevel> adapter = new CommonRecyclerAdapter<FZChooseLevel>(Arrays.asList(FZChooseLevel.values())) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZChooseLevel> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 39832, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new ChooseLevelVH();
            }
        };
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int pos) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 39833, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Single choice: only the tapped row keeps its flag. notifyDataSetChanged then
                // redraws every row, so the previous selection loses its highlight.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    adapter.getItem(i).setChose(pos == i);
                }
                adapter.notifyDataSetChanged();
                FZChooseLevelActivity.this.selectedLevel = pos + 1;
                // Any tap enables apply, even when the user had no stored level on entry.
                FZChooseLevelActivity.this.mTvRight.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unsubscribes any pending level request, so its callbacks stop being delivered once the
        // activity is destroyed.
        this.subscriptions.unsubscribe();
    }

    private void requestLevel(final int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 39827, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Re-applying the stored level skips the request, but it still shows the success toast and
        // returns a result.
        if (this.originalLevel == level) {
            finishWithLevel(level);
        } else {
            showWaitDialog();
            // The new level is sent together with the cached user's current sex, so the request
            // changes only the level's value.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.setLevelAndSex(level, this.user.sex), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39835, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This path only closes the wait dialog. The screen stays open, so the user
                    // can choose and apply again.
                    super.showToast(msg);
                    FZChooseLevelActivity.this.dismissWaitDialog();
                }

                @Override
                public void showMiniToastDialog(FZResponse data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39834, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This path closes the dialog and then finishes, using the level captured from
                    // requestLevel's parameter, not the current selectedLevel.
                    super.showMiniToastDialog(data);
                    FZChooseLevelActivity.this.dismissWaitDialog();
                    FZChooseLevelActivity.this.finishWithLevel(level);
                }
            }));
        }
    }

    private void finishWithLevel(int dif_level) {
        if (PatchProxy.proxy(new Object[]{new Integer(dif_level)}, this, changeQuickRedirect, false, 39828, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(this.activity, R.string.choose_level_apply_success);
        // The cached user is updated before the screen closes, so later reads from FZLoginManager
        // see the new level. The caller receives -1, which is Activity.RESULT_OK.
        this.user.dif_level = dif_level;
        FZLoginManager.getInstance().setUser(this.user);
        this.activity.setResult(-1);
        this.activity.finish();
    }

    /**
     * Row holder for one FZChooseLevel entry, inflated from adapter_choose_level. bindData
     * receives the adapter item and delegates to bindLevel, which sets the texts, the stars and
     * the selected or unselected styling.
     */
    public class ChooseLevelVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131301442)
        TextView mTvDifficulty;
        @BindView(2131301734)
        TextView mTvLevel;
        @BindView(2131301743)
        TextView mTvLevelRight;
        @BindView(2131298938)
        LinearLayout mRightLayout;
        @BindView(2131300349)
        ImageView star1;
        @BindView(2131300350)
        ImageView star2;
        @BindView(2131300351)
        ImageView star3;
        @BindView(2131300352)
        ImageView star4;
        @BindView(2131300353)
        ImageView star5;

        @Override
        public int getLayoutId() {
            return R.layout.adapter_choose_level;
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39836, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(view);
        }

        @Override
        public void bindData(Object o, int position) {
            if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 39838, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The adapter item arrives as an Object and is cast to FZChooseLevel, so any other
            // item type throws ClassCastException.
            bindLevel((FZChooseLevel) o, position);
        }

        public void bindLevel(FZChooseLevel level, int pos) {
            if (PatchProxy.proxy(new Object[]{level, new Integer(pos)}, this, changeQuickRedirect, false, 39837, new Class[]{FZChooseLevel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.mTvLevel.setText(level.getLevel());
            this.mTvLevelRight.setText(level.getLevelRight());
            // All stars are hidden first, then only this row's stars are made visible, so a
            // recycled holder cannot keep stars from a row with more stars.
            this.star1.setVisibility(View.GONE);
            this.star2.setVisibility(View.GONE);
            this.star3.setVisibility(View.GONE);
            this.star4.setVisibility(View.GONE);
            this.star5.setVisibility(View.GONE);
            // A star count of 3 shows star1 through star3. Any count outside 1 to 5 leaves every
            // star hidden.
            if (level.getStarNum() == 1) {
                this.star1.setVisibility(View.VISIBLE);
            } else if (level.getStarNum() == 2) {
                this.star1.setVisibility(View.VISIBLE);
                this.star2.setVisibility(View.VISIBLE);
            } else if (level.getStarNum() == 3) {
                this.star1.setVisibility(View.VISIBLE);
                this.star2.setVisibility(View.VISIBLE);
                this.star3.setVisibility(View.VISIBLE);
            } else if (level.getStarNum() == 4) {
                this.star1.setVisibility(View.VISIBLE);
                this.star2.setVisibility(View.VISIBLE);
                this.star3.setVisibility(View.VISIBLE);
                this.star4.setVisibility(View.VISIBLE);
            } else if (level.getStarNum() == 5) {
                this.star1.setVisibility(View.VISIBLE);
                this.star2.setVisibility(View.VISIBLE);
                this.star3.setVisibility(View.VISIBLE);
                this.star4.setVisibility(View.VISIBLE);
                this.star5.setVisibility(View.VISIBLE);
            }
            // Both branches set the same two backgrounds and three text colours, so a recycled
            // holder never keeps the other state's styling. The selected branch uses white text.
            if (level.isChose()) {
                this.mTvLevel.setBackgroundResource(R.drawable.shape_btn_green_bg_corner_small);
                this.mRightLayout.setBackgroundResource(R.drawable.shape_level_right);
                this.mTvDifficulty.setTextColor(Color.parseColor("#FFFFFFFF"));
                this.mTvLevelRight.setTextColor(Color.parseColor("#FFFFFFFF"));
                this.mTvLevel.setTextColor(Color.parseColor("#FFFFFFFF"));
                return;
            }
            this.mTvLevel.setBackgroundResource(R.drawable.shape_level_left);
            this.mRightLayout.setBackgroundResource(R.drawable.shape_level_right_empty);
            this.mTvDifficulty.setTextColor(Color.parseColor("#FF718570"));
            this.mTvLevelRight.setTextColor(Color.parseColor("#FF718570"));
            this.mTvLevel.setTextColor(Color.parseColor("#FF718570"));
        }
    }
}
