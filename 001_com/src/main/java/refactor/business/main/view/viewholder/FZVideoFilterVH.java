/*
 * Shows one filter group as a horizontal strip of selectable values and reports the combined
 * filter whenever a value is picked. Each bind builds a fresh adapter over the group's values. A
 * click stores the value in the selectedValues map shared with the caller, one value per group.
 * submitFilter then turns the whole map into display names ordered like filterTags, plus a
 * paramKey-to-value map, and passes both to FilterTagListener. The inner TagItemVH reads the outer
 * currentTag and selectedValues to highlight the chosen value, and a set sourceName adds a
 * sifted_video tracking event on each submit.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.GradientTextView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.common.baseUi.filterTag.view.FZIFilterTag.IValue;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVideoFilterVH extends FZBaseViewHolder {
    /**
     * Static, so shared by every instance; its title, mapped through titleToParamKey, adds one
     * more tracking key whose value is sourceName.
     */
    public static String sourceTitleKey;
    /**
     * Channel name sent as the source tracking field; while it is null or empty, trackSiftedVideo
     * sends nothing.
     */
    public static String sourceName;

    /**
     * Owned by the caller and changed here on each click; it holds at most one chosen value per
     * filter group.
     */
    public Map<FZIFilterTag, IValue> selectedValues ;
    private RecyclerView tagRecycler;
    private CommonRecyclerAdapter<IValue> adapter;
    private View emptyView;
    private FZIFilterTag currentTag;
    private FilterTagListener listener;
    /**
     * Fixes the slot order of the names handed to the listener; every key of selectedValues must
     * appear in it.
     */
    private List<FZIFilterTag> filterTags;

    public FZVideoFilterVH(List<FZIFilterTag> filterTags,Map<FZIFilterTag, IValue> selectedValues,FilterTagListener listener) {
        this.filterTags = filterTags;
        this.listener=listener;
        this.selectedValues=selectedValues;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tagRecycler=rootView.findViewById(R.id.recycler_video);
        emptyView = rootView.findViewById(R.id.rl_label);
    }

    @Override
    public void bindData(Object o, int pos) {
        bindTags((FZIFilterTag) o, pos);
    }

    /**
     * filterTag must be non-null, because its value list backs the adapter built below.
     */
    public void bindTags(final FZIFilterTag filterTag, int pos) {
        emptyView.setVisibility(View.GONE);
        if (filterTag != null) {
            currentTag = filterTag;
        }

        // A new adapter on every bind, so a recycled holder never shows the previous group's
        // values.
        adapter = new CommonRecyclerAdapter<IValue>(filterTag.getTags()) {
            @Override
            public BaseViewHolder<IValue> createItemViewHolder(int type) {
                return new TagItemVH();
            }
        };
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the captured filterTag rather than currentTag, so the click updates the
                // group this adapter was built for.
                IValue value = (IValue) filterTag.getTags().get(position);
                selectedValues.put(filterTag, value);

                submitFilter();
                // Rebinding every item moves the highlight, since each item compares itself with
                // the new selection.
                adapter.notifyDataSetChanged();
            }
        });
        tagRecycler.setLayoutManager(llm);
        tagRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_outside;
    }

    /**
     * 选择值改变时，反馈筛选结果
     */
    private void submitFilter() {
        // With no listener the method returns before tracking as well.
        if (listener == null) {
            return;
        }
        Set<FZIFilterTag> tags = selectedValues.keySet();
        trackSiftedVideo(sourceName, selectedValues);
        // Slots for groups without a selection stay null and survive filterOutAll, which only
        // drops names equal to 全部.
        String[] filterNames = new String[filterTags.size()];
        HashMap<String, String> paramsMap = new HashMap<>();
        for (FZIFilterTag tag : tags) {
            IValue iValue = selectedValues.get(tag);
            // A key missing from filterTags gives indexOf -1 and throws here.
            filterNames[filterTags.indexOf(tag)] = iValue.getName();
            // Groups sharing a paramKey merge: values 1 and 3 under one key give "1,3", joined in
            // the map's iteration order.
            if (paramsMap.containsKey(tag.getParamKey())) {
                String s = paramsMap.get(tag.getParamKey());
                s = s + "," + iValue.getParamValue();
                paramsMap.put(tag.getParamKey(), s);
            } else {
                paramsMap.put(tag.getParamKey(), iValue.getParamValue());
            }
        }
        ArrayList<String> list = new ArrayList<>(Arrays.asList(filterNames));
        listener.onFilterChanged(filterOutAll(list), paramsMap);
    }

    public class TagItemVH extends FZBaseViewHolder {
        GradientTextView label;

        TagItemVH() {}

        @Override
        public void initView(View rootView) {
            super.initView(rootView);
            label = rootView.findViewById(R.id.label);
            // item_filter.xml is also FilterDialog's full-width group row; in this horizontal strip
            // each value takes its own width, so the values stand side by side.
            rootView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        @Override
        public void bindData(Object o, int pos) {
            bindValue((IValue) o, pos);
        }

        public void bindValue(IValue value, int pos) {
            label.setText(value.getName());
            // Precondition: selectedValues holds a value for currentTag. Matching is by
            // paramValue, so every value sharing it is highlighted.
            if (selectedValues.get(currentTag).getParamValue().equals(value.getParamValue())) {
                label.setIsTextGradient(true);
            } else {
                label.setIsTextGradient(false);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }
    }

    /**
     * Returns a new list and lets nulls through, so names [null, 全部, X] give [null, X].
     */
    static ArrayList<String> filterOutAll(ArrayList<String> names) {
        ArrayList<String> list = new ArrayList<>();
        for (String name : names) {
            if (!"全部".equals(name)) {
                list.add(name);
            }
        }
        return list;
    }


    /**
     * Any exception, such as a null paramKey reaching resolveParamName, drops the event without
     * reaching submitFilter.
     */
    private void trackSiftedVideo(String sourceChannel, Map<FZIFilterTag, IValue> map) {
        try {
            if (TextUtils.isEmpty(sourceChannel)) {
                return;
            }
            Map<String, Object> map_ = new HashMap<>();
            map_.put("source", sourceChannel);
            String key = titleToParamKey(sourceTitleKey);
            if (key != null) {
                map_.put(key, sourceChannel);
            }
            // A group whose resolved name equals source or the title key overwrites that earlier
            // entry.
            for (Map.Entry<FZIFilterTag, IValue> entry : map.entrySet()) {
                String key1 = resolveParamName(entry.getKey());
                map_.put(key1, entry.getValue().getName());
            }
            FZSensorsTrack.trackEventMap("sifted_video", map_);
        } catch (Exception ignored) {

        }

    }

    /**
     * 将筛选项转换为埋点参数名称
     */
    private String resolveParamName(FZIFilterTag filterTag) {
        // The title mapping wins; only unlisted titles fall back to the paramKey renames below.
        String title = titleToParamKey(filterTag.getTitle());
        if (title != null) {
            return title;
        }
        String paramKey = filterTag.getParamKey();
        if (paramKey.equals("role")) {
            return "sort_order";
        }
        if (paramKey.equals("pronunciation")) {
            return "accent";
        }
        return paramKey;
    }

    /**
     * Returns null for a null or unlisted title, which both callers treat as no mapping.
     */
    private String titleToParamKey(String title) {
        if (title == null) {
            return null;
        }
        switch (title) {
            case "电影":
                return "movie";
            case "动漫":
                return "comic";
            case "纪录片":
                return "documentary";
            case "英剧":
                return "series";
            case "Youtube":
                return "Youtube";
            case "启蒙":
                return "initiation";
            case "广告":
                return "advertisement";
            case "风格":
                return "style";
            case "诗歌":
                return "poetry";
            case "演讲":
                return "speech";
            case "娱乐":
                return "entertainment";
            case "歌曲":
                return "song";
            case "音色":
                return "timbre";
            default:
                return null;
        }
    }

    /**
     * selectNames follows the filterTags order with 全部 entries removed; params maps each paramKey
     * to its comma-joined values.
     */
    public interface FilterTagListener {
        void onFilterChanged(ArrayList<String> selectNames, HashMap<String, String> params);
    }
}
