/*
 * Shows a class member list where each row has an avatar, a nickname, an optional letter header
 * and a role tag, and the list can switch into a selection mode with checkboxes. Two lists are
 * kept: the inherited items, which is what is on screen, and allMembers, the full list that
 * filtering searches. The overridden notifyDataSetChanged copies items back into allMembers unless
 * a filter result is being published. Selection is stored as uids, so it stays valid when
 * filtering or removal moves rows. getSections must run before the two section lookups, since it
 * is what fills their maps.
 */
package refactor.business.schoolClass.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;

/***
 *   班级成员列表适配器类
 */
public class ClazzMemberAdapter2 extends BaseListAdapter<FZClassMemberBean> implements SectionIndexer, View.OnClickListener, Filterable {

    /**
     * Each method first passes its arguments to PatchProxy along with this field. When the result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnMemberClickListener {
        void onMemberClick(FZClassMemberBean item);
    }

    public interface OnItemSelectedChangedListener {

        void onSelectedCountChanged(int count);
    }

    private boolean memberClickEnabled;
    private boolean editMode;

    public void setOnMemberClickListener(OnMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    public void setMemberClickEnabled(boolean memberClickEnabled) {
        this.memberClickEnabled = memberClickEnabled;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    private OnItemSelectedChangedListener itemSelectedListener;
    List<String> headers;
    List<FZClassMemberBean> allMembers = new ArrayList<FZClassMemberBean>();
    private OnMemberClickListener memberClickListener;
    /**
     * Holds uids rather than positions, so a checked member stays checked after the visible list
     * is filtered or reordered.
     */
    private Set<Integer> selectedUids = new HashSet<Integer>();
    /**
     * Chooses which rows get a checkbox in edit mode: 1 gives every row except level 1, 2 gives
     * only level 3, and any other value gives none.
     */
    private int filterType;

    public static class ViewHolder {
        ImageView avatar;
        CheckBox checkBox;
        TextView roleText;
        TextView headerText;
        TextView nameText;
        View divider;
        View headerContainer;
        View roleContainer;        //角色所在容器
        /**
         * Rewritten on every getView so that onClick can find the row's item from the view tag
         * alone.
         */
        int position;

        private ViewHolder() {}
    }

    /**
     * Both maps are rebuilt by getSections and stay null until it has run.
     */
    private SparseIntArray sectionToPosition;
    private SparseIntArray positionToSection;

    private MyFilter filter;
    /**
     * True only while publishResults calls notifyDataSetChanged, so that the filtered items are
     * not copied over the full member list.
     */
    private boolean filtering;

    public ClazzMemberAdapter2(Context context) {
        super(context);
    }

    @Override
    public void addAll(List<FZClassMemberBean> items) {
        // Appends to both lists. A null list is passed to super but adds nothing to allMembers.
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 44378, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.addAll(items);
        if (items != null) {
            allMembers.addAll(items);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void removeAt(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44379, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before super.removeAt, because removeMember reads getItem(position) to find the
        // uid and needs that row to still be there.
        removeMember(i);
        super.removeAt(i);
    }

    private void removeMember(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 44380, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every allMembers entry with the matching uid is dropped. The i-- keeps the next entry
        // from being skipped after a removal shifts the list left.
        if (position < getCount()) {
            for (int i = 0; i < allMembers.size(); i++) {
                if (allMembers.get(i).uid == getItem(position).uid) {
                    allMembers.remove(i);
                    i--;
                }
            }
        }
    }

    public void setOnItemSelectedChangedListener(OnItemSelectedChangedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), view, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, View.class, ViewGroup.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 44381, clsArr, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(2131493024, null);
            findViews(view, holder);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FZClassMemberBean item = getItem(position);
        String nickname = item.nickname;
        String header = item.header;

        // Level-1 rows are shown with the role container and no header container. The role
        // container appears only when some item currently in items has level 2.
        if (item.level == 1) {
            /**角色分类：1老师 2班长 3普通成员 */
            //如果有班长，才显示角色容器
            boolean hasMonitor = false;
            for (FZClassMemberBean classMemberBean : items) {
                if (classMemberBean.level == 2) {
                    hasMonitor = true;
                    break;
                }
            }
            if (hasMonitor) {
                holder.roleContainer.setVisibility(View.VISIBLE);
            } else {
                holder.roleContainer.setVisibility(View.GONE);
            }
            holder.headerContainer.setVisibility(View.GONE);
        } else {
            holder.roleContainer.setVisibility(View.GONE);
            holder.headerContainer.setVisibility(View.VISIBLE);
        }
        if (item.level == 1) {
            holder.headerText.setVisibility(View.GONE);
        } else if (item.level == 2) {
            holder.headerText.setVisibility(View.GONE);
        } else {
            // A letter header appears only on the first row of a run. For headers A, A, B at
            // positions 0, 1, 2, rows 0 and 2 show it and row 1 hides it. An empty header hides
            // the whole container.
            if (position == 0 || (getItem(position - 1) != null && !TextUtils.equals(header, getItem(position - 1).header))) {
                if (TextUtils.isEmpty(header)) {
                    holder.headerText.setVisibility(View.GONE);
                    holder.headerContainer.setVisibility(View.GONE);
                } else {
                    holder.headerContainer.setVisibility(View.VISIBLE);
                    holder.headerText.setVisibility(View.VISIBLE);
                    holder.headerText.setText(header);
                }
            } else {
                holder.headerContainer.setVisibility(View.GONE);
                holder.headerText.setVisibility(View.GONE);
            }
        }

        holder.position = position;
        holder.nameText.setText(nickname);
        if (item.level == 1) {
            holder.roleText.setText(2131823571);
            holder.roleText.setVisibility(View.VISIBLE);
        } else if (item.level == 2) {
            holder.roleText.setText(2131821536);
            holder.roleText.setVisibility(View.VISIBLE);
        } else {
            holder.roleText.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().load(holder.avatar, new LoaderOptions().setUrl(item.avatar)
                .setTransformations(LoaderOptions.Transformation.CIRCLE));
        // Checkbox visibility is set fresh on each bind because recycled views keep the state of
        // their previous row.
        if (editMode) {
            if (filterType == 1) {
                if (item.level == 1) {
                    holder.checkBox.setVisibility(View.GONE);
                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
            } else if (filterType == 2) {
                if (item.level == 3) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Checked state comes from selectedUids and not from the recycled checkbox, so scrolling
        // does not carry a tick over to another member.
        holder.checkBox.setChecked(selectedUids.contains(item.uid));

        view.setOnClickListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
        // The divider is indented by 12dp on every row except the last, which spans the full
        // width.
        if (position != getCount() - 1) {
            params.leftMargin = AppUtils.dpToPx(12);
        } else {
            params.leftMargin = 0;
        }
        holder.divider.setLayoutParams(params);
        return view;
    }

    private void findViews(View v, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{v, holder}, this, changeQuickRedirect, false, 44382, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.avatar = (ImageView) v.findViewById(R.id.avatar);
        holder.headerText = (TextView) v.findViewById(R.id.tv_header);
        holder.nameText = (TextView) v.findViewById(R.id.name);
        holder.checkBox = (CheckBox) v.findViewById(R.id.cb_select);
        holder.divider = v.findViewById(com.noober.background.R.id.line);
        holder.headerContainer = v.findViewById(R.id.container_header);
        holder.roleText = (TextView) v.findViewById(R.id.tv_role);
        holder.roleContainer = v.findViewById(R.id.container_role);

    }

    /**
     * Joins the selected uids with commas, for example {5, 9} gives "5,9" or "9,5" because HashSet
     * order is not defined. Returns null rather than an empty string when nothing is selected.
     */
    public String getSelectedIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44384, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuffer shareUids = new StringBuffer();
        Iterator<Integer> it = this.selectedUids.iterator();
        while (it.hasNext()) {
            shareUids.append(it.next() + ",");
        }
        // Cuts off the trailing comma that the loop added after the last uid.
        return shareUids.length() != 0 ? shareUids.substring(0, shareUids.length() - 1) : null;
    }

    public void removeSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both lists are purged by uid. The i-- after each removal keeps the index on the element
        // that moved into the freed slot.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.selectedUids.contains(items.get(i).uid)) {
                this.items.remove(i);
                i--;
            }
        }
        for (int i = 0; i < this.allMembers.size(); i++) {
            if (this.selectedUids.contains(allMembers.get(i).uid)) {
                this.allMembers.remove(i);
                i--;
            }
        }
        // The selection is emptied without calling itemSelectedListener. Callers that show a count
        // must reset it themselves.
        selectedUids.clear();
        // Calls the superclass version directly, so allMembers is not rebuilt from items. Both
        // lists were already pruned above.
        super.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44383, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tracking call is made on every exit path, including this early return.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        ViewHolder holder = (ViewHolder) v.getTag();
        FZClassMemberBean item = getItem(holder.position);
        if (editMode) {
            // In edit mode, a row without a visible checkbox ignores the tap. This means
            // filterType also decides which members can be selected.
            if (holder.checkBox.getVisibility() == View.GONE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The box is toggled right away for instant feedback. The uid set then changes to
            // match, and the listener gets the new count.
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            if (!selectedUids.contains(item.uid)) {
                selectedUids.add(item.uid);
            } else {
                selectedUids.remove(item.uid);
            }
            if (itemSelectedListener != null) {
                itemSelectedListener.onSelectedCountChanged(selectedUids.size());
            }
        } else {
            // Outside edit mode, a tap goes to memberClickListener when memberClickEnabled is set.
            // Otherwise it opens the member's home page with the uid as a string.
            if (memberClickEnabled) {
                if (memberClickListener != null) {
                    memberClickListener.onMemberClick(item);
                }
            } else {
                context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, item.uid + ""));
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 44390, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.editMode = editMode;
        // Uses the superclass notify, so switching modes redraws the checkboxes without syncing
        // allMembers.
        super.notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44387, new Class[0], Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        // Splits the rows into runs of equal consecutive headers. For headers A, A, B, C, C this
        // gives sections [A, B, C], sectionToPosition {0:0, 1:2, 2:3} and positionToSection {0:0,
        // 1:0, 2:1, 3:2, 4:2}.
        sectionToPosition = new SparseIntArray();
        positionToSection = new SparseIntArray();
        int count = getCount();
        headers = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            String header = getItem(i).header;
            int section = headers.size();
            // The first row always starts a section. Later rows start one only when their header
            // differs from the last section header.
            if (headers.size() == 0) {
                headers.add(header);
                sectionToPosition.put(section, i);
            } else if (!TextUtils.equals(headers.get(headers.size() - 1), header)) {
                headers.add(header);
                sectionToPosition.put(section, i);
            }
            positionToSection.put(i, headers.size() - 1);
        }
        return headers.toArray(new String[headers.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, 44385, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // SparseIntArray.get returns 0 for a missing key, so an out-of-range section maps to
        // position 0.
        return sectionToPosition.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 44386, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return positionToSection.get(position);
    }

    @Override
    public Filter getFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44388, new Class[0], Filter.class);
        if (proxy.isSupported) {
            return (Filter) proxy.result;
        }
        // Created once and given allMembers itself rather than a copy. Later clear-and-refill
        // updates to allMembers are therefore seen by the same filter.
        if (filter == null) {
            filter = new MyFilter(allMembers);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.notifyDataSetChanged();
        // While publishResults sets filtering, this step is skipped, so the filtered subset in
        // items does not replace the full list.
        if (!(filtering)) {
            allMembers.clear();
            allMembers.addAll(items);
        }
    }

    public class MyFilter extends Filter {
        /**
         * Refers to the list passed in, which through getFilter is the same list object as
         * allMembers.
         */
        List<FZClassMemberBean> members = null;

        public MyFilter(List<FZClassMemberBean> members) {
            this.members = members;
        }

        /**
         * Android's Filter runs this off the main thread and then hands the result to
         * publishResults on the main thread.
         */
        @Override
        public synchronized FilterResults performFiltering(
                CharSequence constraint) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{constraint}, this, changeQuickRedirect, false, 44392, new Class[]{CharSequence.class}, FilterResults.class);
            if (proxy.isSupported) {
                return (FilterResults) proxy.result;
            }
            FilterResults fr = new FilterResults();
            if (members == null) {
                members = new ArrayList<FZClassMemberBean>();
            }
            // An empty or null query returns the whole allMembers list, which restores the full
            // list when the search box is cleared.
            if (constraint == null || constraint.length() == 0) {
                fr.values = allMembers;
                fr.count = allMembers.size();
            } else {
                String constraintStr = constraint.toString();
                int count = members.size();
                ArrayList<FZClassMemberBean> filterMembers = new ArrayList<FZClassMemberBean>();

                for (int i = 0; i < count; i++) {
                    FZClassMemberBean member = members.get(i);
                    String name = member.nickname;

                    // The match is case-sensitive. It succeeds when the nickname, or any word of
                    // it split on spaces, starts with the query. For example, "red apple" matches
                    // "app" through its second word.
                    if (name.startsWith(constraintStr)) {
                        filterMembers.add(member);
                    } else {
                        String[] splitStr = name.split(" ");
                        for (String word : splitStr) {
                            if (word.startsWith(constraintStr)) {
                                filterMembers.add(member);
                                // Stops after the first matching word so a member is added only
                                // once.
                                break;
                            }
                        }
                    }
                }

                fr.values = filterMembers;
                fr.count = filterMembers.size();
            }
            return fr;
        }

        @Override
        public synchronized void publishResults(CharSequence constraint,
                                                FilterResults results) {
            if (PatchProxy.proxy(new Object[]{constraint, results}, this, changeQuickRedirect, false, 44393, new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE).isSupported) {
                return;
            }
            // Replaces the visible rows with the result list. allMembers itself is never cleared
            // here.
            items.clear();
            items.addAll((List<FZClassMemberBean>) results.values);
            if (results.count > 0) {
                // The flag is set around the notify so that the override keeps allMembers as it
                // is.
                filtering = true;
                notifyDataSetChanged();
                filtering = false;
            } else {
                // When nothing matches, items is left empty and the data is marked invalidated.
                // The allMembers sync in notifyDataSetChanged is not reached.
                notifyDataSetInvalidated();
            }
        }
    }
}
