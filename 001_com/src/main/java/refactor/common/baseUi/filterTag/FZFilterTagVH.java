/*
 * Presents a panel of filter groups, each an FZIFilterTag with selectable values, and hands the
 * chosen values to a FilterTagListener. selectedValues maps each group to its current choice: it
 * gets defaults on the first bind, FZFilterTagModuleVH rows read and change it through
 * getSelectedValue and onValueSelected, and the reset button restores the defaults. The OK button
 * sends an analytics event and builds a list of display names and a map of request parameters from
 * the selection. It passes both to the listener and hides the panel. Static helpers compute the
 * default selection and its names without an instance.
 */
package refactor.common.baseUi.filterTag;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.view.FZFilterTagModuleVH;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.common.baseUi.filterTag.view.FZIFilterTag.IValue;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZFilterTagVH extends FZBaseViewHolder<List<FZIFilterTag>> implements FZFilterTagModuleVH.FilterTagModuleListener {

    CommonRecyclerAdapter<FZIFilterTag> adapter;
    List<FZIFilterTag> tags;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.reset_btn)
    TextView resetBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;

    /**
     * Keyed by the tag objects, so lookups depend on their equals and hashCode; it lives across
     * rebinds.
     */
    Map<FZIFilterTag, FZIFilterTag.IValue> selectedValues = new HashMap<>();


    /**
     * Read when each module row is created, so it only affects rows made by a later bindData.
     */
    boolean expanded;
    private String titleKey;

    public FZFilterTagVH(FilterTagListener l) {
        listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_tag;
    }

    public int getVisibility() {
        return itemView.getVisibility();
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    public void show() {

        itemView.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.close_view, R.id.reset_btn, R.id.ok_btn})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                hide();
                break;
            case R.id.reset_btn:
                resetSelection();
                // Rows read their choice back through getSelectedValue, so a full refresh is
                // needed to redraw the restored defaults.
                adapter.notifyDataSetChanged();
                break;
            case R.id.ok_btn:
                submitSelection();
                hide();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces every choice with its group's default; needs tags to have been set by bindData
     * first.
     */
    private void resetSelection() {
        selectedValues.clear();
        selectedValues.putAll(buildDefaultSelection(tags));
    }

    /**
     * Without a listener nothing happens, not even the analytics event.
     */
    private void submitSelection() {
        if (listener != null) {
            Set<FZIFilterTag> set = selectedValues.keySet();


            trackSiftEvent(sourceTitle, selectedValues);
            // 筛选项 list
            String[] names = new String[tags.size()];
            // 参数列表
            HashMap<String, String> params = new HashMap<>();

            // names is indexed by each group's position in tags, so the result follows panel order
            // whatever the HashMap order is; keys not found in tags are skipped, and a group with
            // no entry leaves null in its slot.
            for (FZIFilterTag ent : set) {
                int index = tags.indexOf(ent);
                if (index < 0)
                    continue;
                IValue entValue = selectedValues.get(ent);
                names[index] = entValue.getName();
                // Groups that share a param key are joined by commas in map iteration order; e.g.
                // two groups keyed "level" with values "1" and "3" give level=1,3 or level=3,1.
                if (params.containsKey(ent.getParamKey())) {// 相同参数键的取值以逗号拼接
                    String old = params.get(ent.getParamKey());
                    old = old + "," + entValue.getParamValue();
                    params.put(ent.getParamKey(), old);
                } else {
                    params.put(ent.getParamKey(), entValue.getParamValue());
                }
            }
            // Names equal to "全部" are dropped from the display list, but that group's parameter is
            // still sent.
            listener.onFilterSubmit(removeAllItem(new ArrayList<>(Arrays.asList(names))), params);
        }
    }

    @Override
    public void bindData(List<FZIFilterTag> o, int position) {
        if (o != null) {
            tags = o;

            // Defaults are computed only while nothing is selected, so rebinding with a new list
            // keeps earlier choices.
            if (selectedValues.size() <= 0)
                resetSelection();
            // A new adapter and a new vertical layout manager are made on every non-null bind, and
            // each row gets this holder as its listener.
            adapter = new CommonRecyclerAdapter<FZIFilterTag>(tags) {
                @Override
                public BaseViewHolder<FZIFilterTag> createItemViewHolder(int position) {
                    return new FZFilterTagModuleVH(FZFilterTagVH.this, expanded);
                }
            };
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    FilterTagListener listener;
    public String sourceTitle;

    /**
     * Returns the display names of the default choices in tag order, without "全部", with no
     * instance needed.
     */
    public static ArrayList<String> getSelectedNames(List<FZIFilterTag> tags) {
        Map<FZIFilterTag, FZIFilterTag.IValue> selected = buildDefaultSelection(tags);
        Set<FZIFilterTag> entrySet = selected.keySet();
        String[] names = new String[tags.size()];

        for (FZIFilterTag ent : entrySet) {
            IValue value = selected.get(ent);
            // Every key here comes from tags, so indexOf finds it; equal tags share one slot.
            names[tags.indexOf(ent)] = value.getName();
        }
        return removeAllItem(new ArrayList<>(Arrays.asList(names)));
    }

    /**
     * 获取所有默认显示项
     */
    static Map<FZIFilterTag, FZIFilterTag.IValue> buildDefaultSelection(List<FZIFilterTag> tags) {
        // For each group, an empty default param value picks the first value, so getTags() must
        // not be empty. Otherwise the value whose param value equals the default is picked, the
        // last one if several match, and the group is left out if none match.
        Map<FZIFilterTag, FZIFilterTag.IValue> selected = new HashMap<>();
        for (FZIFilterTag<?> t : tags) {
            if (TextUtils.isEmpty(t.getDefParamValue())) {///如果没有定义默认选项,默认选第一个
                selected.put(t, t.getTags().get(0));
            } else {
                for (FZIFilterTag.IValue v : t.getTags()) {
                    if (t.getDefParamValue().equals(v.getParamValue())) {
                        selected.put(t, v);
                    }
                }
            }
        }
        return selected;
    }

    /**
     * Copies the list without entries equal to "全部", keeping order and nulls; e.g. [全部, 英剧, null]
     * becomes [英剧, null].
     */
    static ArrayList<String> removeAllItem(ArrayList<String> ss) {
        ArrayList<String> ns = new ArrayList<>();
        int s = ss.size();
        String tmp;
        for (int i = 0; i < s; i++) {
            tmp = ss.get(i);
            if (!"全部".equals(tmp))
                ns.add(tmp);
        }
        return ns;
    }


    @Override
    public IValue getSelectedValue(FZIFilterTag tag) {
        return selectedValues.get(tag);
    }

    @Override
    public void onValueSelected(FZIFilterTag tag, IValue v) {
        selectedValues.put(tag, v);
    }

    public void addToGroup(ViewGroup group) {
        attach(LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false));
        group.addView(getItemView());
    }

    public interface FilterTagListener {
        void onFilterSubmit(ArrayList<String> names, HashMap<String, String> params);
    }


    /**
     * Uses the English key for the group's title when toEnglishKey knows it; otherwise it uses the
     * param key, renaming role to sort_order and pronunciation to accent.
     */
    private String getSensorsKey(FZIFilterTag tag) {
        String keyName = toEnglishKey(tag.getTitle());
        if (null != keyName) {
            return keyName;
        }
        String key = tag.getParamKey();
        if (key.equals("role")) {
            key = "sort_order";
        } else if (key.equals("pronunciation")) {
            key = "accent";
        }
        return key;
    }

    /**
     * Maps known category titles to fixed English names and returns null for anything else,
     * including null; callers treat null as having no mapping.
     */
    private String toEnglishKey(String key) {
        if (null == key) {
            return null;
        }
        switch (key) {
            case "英剧":
                key = "series";
                break;
            case "电影":
                key = "movie";
                break;
            case "Youtube":
                key = "Youtube";
                break;
            case "风格":
                key = "style";
                break;
            case "启蒙":
                key = "initiation";
                break;
            case "诗歌":
                key = "poetry";
                break;
            case "演讲":
                key = "speech";
                break;
            case "纪录片":
                key = "documentary";
                break;
            case "动漫":
                key = "comic";
                break;
            case "娱乐":
                key = "entertainment";
                break;
            case "歌曲":
                key = "song";
                break;
            case "音色":
                key = "timbre";
                break;
            case "广告":
                key = "advertisement";
                break;
            default:
                key = null;
        }
        return key;
    }

    /**
     * Skipped when source is empty; any exception inside is swallowed, so tracking cannot stop the
     * submit. Groups that map to the same property name keep only the last value written.
     */
    private void trackSiftEvent(String source, Map<FZIFilterTag, IValue> selectedValues) {
        try {
            if (TextUtils.isEmpty(source))
                return;

            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("source", source);
            String key = toEnglishKey(this.titleKey);
            if (null != key) {
                eventMap.put(key, source);
            }

            for (Map.Entry<FZIFilterTag, IValue> ent : selectedValues.entrySet()) {
                eventMap.put(getSensorsKey(ent.getKey()), ent.getValue().getName());
            }
            FZSensorsTrack.trackEventMap("sifted_video", eventMap);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Call before bindData, because only rows created afterwards see the new value.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
