/*
 * Shows one ranking row: a title, an arrow and a horizontal strip of avatar cells, or a no-data
 * message when there are no top items. bindData stores the rank it was given, builds the inner
 * adapter, decoration and layout manager the first time it runs on a holder, and then fills the
 * strip from the rank's top items. A click on the title passes the stored rank to RankListener,
 * and a click on an avatar cell passes that cell's item. AvatarRank carries the lists,
 * BaseRankItem carries one user's data and level styling, and BaseRankItemAvatarVH draws each cell
 * with a badge on the first three.
 */
package com.fz.module.dub.originalVideo.vh;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * D lets subclasses of AvatarRank be bound. The listener is called without a null check on both
 * click paths, so it must be non-null.
 */
public class AvatarRankVH<D extends AvatarRankVH.AvatarRank> extends BaseViewHolder<D> implements View.OnClickListener{
    /**
     * onAvatarRankClick receives currentRank, which stays null until bindData has run on this
     * holder.
     */
    public interface RankListener {
        void onAvatarRankClick(AvatarRank rank);

        void onRankItemClick(BaseRankItem item);
    }

    private ModuleDubItemOriginalVideoRankBinding binding;
    /**
     * Holds the last rank passed to bindData, so that onClick reports the rank this row is showing
     * now.
     */
    private D currentRank;
    /**
     * Stays null until the first bindData and is reused after that. Because of that null check the
     * decoration is added once, whereas adding it on every rebind would stack offsets.
     */
    private CommonRecyclerAdapter<BaseRankItem> rankAdapter;
    private RankListener listener;

    public AvatarRankVH(RankListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_rank;
    }

    @Override
    public void initView(View view) {
        binding = ModuleDubItemOriginalVideoRankBinding.bind(view);
        // Only the title is wired to onClick here. The arrow and the strip get no listener from
        // this holder.
        binding.tvRankTitle.setOnClickListener(this);
    }

    @Override
    public void bindData(D rank, int i) {
        currentRank = rank;
        if (rankAdapter == null) {
            rankAdapter = new CommonRecyclerAdapter<BaseRankItem>() {
                @Override
                public BaseViewHolder<BaseRankItem> createItemViewHolder(int i) {
                    return new BaseRankItemAvatarVH<>();
                }
            };
            // The position is looked up in the inner adapter. A null item is skipped, so the
            // listener never receives null from this path.
            rankAdapter.setOnItemClickListener((v, position) -> {
                BaseRankItem item = rankAdapter.getItem(position);
                if (item != null) {
                    listener.onRankItemClick(item);
                }
            });
            binding.rvAvatarRank.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 12dp on the left of the first item only, 12dp on the right of every item
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // For three items the layout is 12dp, item, 12dp, item, 12dp, item, 12dp,
                    // because only adapter position 0 gets the extra left gap.
                    outRect.set(parent.getChildAdapterPosition(view) == 0 ? FZUtils.dpToPx(context, 12) : 0, 0, FZUtils.dpToPx(context, 12), 0);
                }
            });
            // The strip scrolls horizontally and is not reversed, so the top-ranked item sits at
            // the left.
            binding.rvAvatarRank.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rvAvatarRank.setAdapter(rankAdapter);
        }

        // Only topItems are shown in this row. otherItems is not read by this holder.
        showRankItems(rank.getTopItems());
    }

    private void showRankItems(List<BaseRankItem> items) {
        // On the empty branch setItems is not called, so the adapter keeps its earlier items,
        // hidden behind the no-data text until a non-empty list arrives.
        if (FZUtils.isNotEmpty(items)) {
            binding.tvNoRankData.setVisibility(View.GONE);
            binding.rvAvatarRank.setVisibility(View.VISIBLE);
            binding.tvRankTitle.setVisibility(View.VISIBLE);
            binding.imgArrow.setVisibility(View.VISIBLE);
            rankAdapter.setItems(items);
        } else {
            binding.rvAvatarRank.setVisibility(View.GONE);
            binding.tvRankTitle.setVisibility(View.GONE);
            binding.imgArrow.setVisibility(View.GONE);
            binding.tvNoRankData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by reference with the bound title view, because this holder is the listener
        // only for that view.
        if (binding.tvRankTitle == v) {
            listener.onAvatarRankClick(currentRank);
        }
    }

    /**
     * Plain carrier of two lists. The constructor and the setters store the references they are
     * given as they are.
     */
    public static class AvatarRank {
        private List<BaseRankItem> topItems;
        private List<BaseRankItem> otherItems;

        public AvatarRank(List<BaseRankItem> topItems, List<BaseRankItem> otherItems) {
            this.topItems = topItems;
            this.otherItems = otherItems;
        }

        public List<BaseRankItem> getTopItems() {
            return topItems;
        }

        public void setTopItems(List<BaseRankItem> topItems) {
            this.topItems = topItems;
        }

        public List<BaseRankItem> getOtherItems() {
            return otherItems;
        }

        public void setOtherItems(List<BaseRankItem> otherItems) {
            this.otherItems = otherItems;
        }
    }

    /**
     * Draws one avatar cell through data binding, with the item and avatar loader options set as
     * binding variables.
     */
    public static class BaseRankItemAvatarVH<D extends BaseRankItem> extends BaseViewHolder<D> {
        private ModuleDubItemOriginalVideoRankAvatarBinding binding;
        private LoaderOptions loaderOptions;

        @Override
        public int getLayoutId() {
            return R.layout.module_dub_item_original_video_rank_avatar;
        }

        @Override
        public void initView(View view) {
            binding = ModuleDubItemOriginalVideoRankAvatarBinding.bind(view);
            // The options are made once per holder in initView and handed to the binding on every
            // bind.
            loaderOptions = Injection.createAvatarOptions();
        }

        @Override
        public void bindData(D item, int position) {
            binding.setItem(item);
            binding.setOptions(loaderOptions);
            // Runs the pending bindings now, so a recycled cell doesn't show the previous item's
            // data until the next frame.
            binding.executePendingBindings();

            // Visibility is reset first because a recycled cell may have been made INVISIBLE at a
            // later position. Positions 0, 1 and 2 get badges one, two and three; position 4, for
            // example, hides the badge but keeps its space.
            binding.rankView.setVisibility(View.VISIBLE);
            if (position == 0) {
                binding.rankView.setImageResource(R.drawable.module_dub_ic_rank_avatar_one);
            } else if (position == 1) {
                binding.rankView.setImageResource(R.drawable.module_dub_ic_rank_avatar_two);
            } else if (position == 2) {
                binding.rankView.setImageResource(R.drawable.module_dub_ic_rank_avatar_three);
            } else {
                binding.rankView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * User data with getters only, so it can't change after construction. The constructor takes
     * avatarUrl before userId, which is the reverse of the field order.
     */
    public static class BaseRankItem {
        private String userId;
        private String avatarUrl;
        private String nickname;
        private String description;
        private String time;
        private int praiseCount;
        private int level;

        public BaseRankItem(String avatarUrl, String userId, String nickname, String description, String time, int praiseCount, int level) {
            this.avatarUrl = avatarUrl;
            this.userId = userId;
            this.nickname = nickname;
            this.description = description;
            this.time = time;
            this.praiseCount = praiseCount;
            this.level = level;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Turns the level into a label, for example level 3 gives "LV3".
         */
        public String getLevelText() {
            return "LV" + level;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getDescription() {
            return description;
        }

        public String getTime() {
            return time;
        }

        /**
         * Each level from 0 to 8 sets its own text color and background drawable. Any other level
         * leaves the TextView as it was, so a recycled view keeps the style from its earlier bind.
         */
        public void applyLevelStyle(TextView textView){
            switch (getLevel()){
                case 0:
                    textView.setTextColor(Color.parseColor("#08655F"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_0);
                    break;
                case 1:
                    textView.setTextColor(Color.parseColor("#7D8088"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_1);
                    break;
                case 2:
                    textView.setTextColor(Color.parseColor("#AA6435"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_2);
                    break;
                case 3:
                    textView.setTextColor(Color.parseColor("#BF750A"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_3);
                    break;
                case 4:
                    textView.setTextColor(Color.parseColor("#C67416"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_4);
                    break;
                case 5:
                    textView.setTextColor(Color.parseColor("#197C2C"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_5);
                    break;
                case 6:
                    textView.setTextColor(Color.parseColor("#625E84"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_6);
                    break;
                case 7:
                    textView.setTextColor(Color.parseColor("#3B64BB"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_7);
                    break;
                case 8:
                    textView.setTextColor(Color.parseColor("#55407C"));
                    textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_8);
                    break;
                default:
                    break;
            }
        }
    }
}
