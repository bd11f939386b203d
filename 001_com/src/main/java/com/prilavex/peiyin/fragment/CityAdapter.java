/*
 * Shows City rows grouped under header labels, supports section-index fast scrolling, and filters
 * rows by name prefix. The list passed to the constructor is the one the ArrayAdapter superclass
 * reads, while originalCities keeps a separate copy of the full set. MyFilter, created lazily in
 * getFilter, searches that copy and publishes matches by rewriting the shown list;
 * notifyDataSetChanged copies the shown list back into originalCities except while a filter result
 * is being published. Section maps are built only by getSections, which has to run before the two
 * section lookups are used.
 */
package com.prilavex.peiyin.fragment;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prilavex.peiyin.model.City;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter implements SectionIndexer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int layoutResource;
    /**
     * Section index to the first row position of that section; filled by getSections.
     */
    private SparseIntArray sectionPositions;
    /**
     * Row position to its section index; filled by getSections.
     */
    private SparseIntArray positionToSection;
    List<String> headers;
    List<City> cities;
    /**
     * Unfiltered baseline: searched by the filter and returned whole for an empty query.
     */
    List<City> originalCities;
    private LayoutInflater inflater;
    private MyFilter filter;
    /**
     * Set only around the notification in publishResults.
     */
    private boolean filtering;

    public CityAdapter(Context context, int resourceId, List cities) {
        super(context, resourceId, cities);
        this.layoutResource = resourceId;
        // The caller's list is both the superclass's data and this field, so rewriting it changes
        // the rows shown; originalCities starts as a separate copy.
        this.cities = cities;
        originalCities = new ArrayList<City>();
        originalCities.addAll(cities);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24047, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Counts the current, possibly filtered, contents of the shown list.
        return super.getCount();
    }

    public City getCity(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24046, new Class[]{Integer.TYPE}, City.class);
        if (result.isSupported) {
            return (City) result.result;
        }
        return (City) super.getItem(position);
    }

    @Override
    public int getPositionForSection(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24048, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Needs getSections to have run, as the maps are null until then; SparseIntArray.get
        // returns 0 for an unknown section, so such an index maps to row 0.
        return sectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24049, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same precondition as above; an unknown position maps to section 0.
        return positionToSection.get(i);
    }

    @Override
    public Object[] getSections() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24050, new Class[0], Object[].class);
        if (result.isSupported) {
            return (Object[]) result.result;
        }
        // Sections are runs of equal headers in row order: headers A, A, B, C, C give sections [A,
        // B, C], sectionPositions {0:0, 1:2, 2:3} and positionToSection {0:0, 1:0, 2:1, 3:2, 4:2}.
        // Equal headers that are not adjacent form separate sections.
        sectionPositions = new SparseIntArray();
        positionToSection = new SparseIntArray();
        int count = getCount();
        headers = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            String header = getCity(i).getHeader();
            int sectionSize = headers.size();
            // The first row always opens section 0.
            if (headers.size() == 0) {
                headers.add(header);
                sectionPositions.put(sectionSize, i);// 为当前分组每一项的起始位置
            } else if (headers.get(sectionSize - 1) != null && !headers.get(sectionSize - 1).equals(header)) {
                headers.add(header);
                sectionPositions.put(sectionSize, i);// 为当前分组每一项的起始位置
            }
            // Each row joins the latest section; once a section's header is null the comparison
            // above is skipped, so every later row stays in that section.
            positionToSection.put(i, headers.size() - 1);
        }
        return headers.toArray(new String[headers.size()]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24045, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null root, the layout_ attributes on the row layout's root element are not
            // applied.
            convertView = inflater.inflate(layoutResource, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.header = (TextView) convertView.findViewById(2131297266);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        City city = getCity(position);
        String name = city.getName();
        String header = city.getHeader();
        // A label shows on row 0 and on any row whose header differs from the row above, unless it
        // is null or empty; headers A, A, B show labels on rows 0 and 2.
        if (position == 0) {
            viewHolder.header.setVisibility(View.VISIBLE);
            viewHolder.header.setText(header);
        } else {
            String preHeader = getCity(position - 1).getHeader();
            if (header == null || header.equals(preHeader)) {
                viewHolder.header.setVisibility(View.GONE);
            } else {
                if ("".equals(header)) {
                    viewHolder.header.setVisibility(View.GONE);
                } else {
                    viewHolder.header.setVisibility(View.VISIBLE);
                    viewHolder.header.setText(header);
                }
            }
        }
        viewHolder.name.setText(name);
        return convertView;
    }

    /**
     * Filter over the list it is given; Filter runs performFiltering on a worker thread and
     * publishResults on the UI thread.
     */
    public class MyFilter extends Filter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<City> cities = null;

        public MyFilter(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public synchronized FilterResults performFiltering(CharSequence s) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24054, new Class[]{CharSequence.class}, FilterResults.class);
            if (proxyResult.isSupported) {
                return (FilterResults) proxyResult.result;
            }
            FilterResults result = new FilterResults();
            // A null source becomes an empty list, so any non-empty query then yields no matches.
            if (cities == null) {
                cities = new ArrayList<City>();
            }
            if (s != null && s.length() != 0) {
                String key = s.toString();
                List<City> source;
                // Copied under the list's lock, the same lock notifyDataSetChanged holds while
                // refilling originalCities, so the scan sees a consistent snapshot.
                synchronized (cities) {
                    source = new ArrayList<City>(cities);
                }
                int length = source.size();
                List<City> list = new ArrayList<City>();
                for (int i = 0; i < length; i++) {
                    City city = source.get(i);
                    String name = city.getName();
                    boolean flag = false;
                    // Case-sensitive match on the whole name or any space-separated word: "San"
                    // matches "San Jose" and "Lake San Marcos", while "san" matches neither.
                    if (name.startsWith(key)) {
                        flag = true;
                    } else {
                        String[] words = name.split(" ");
                        int wordCount = words.length;
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(key)) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag) {
                        list.add(city);
                    }
                }
                result.values = list;
                result.count = list.size();
            } else {
                // A null or empty query returns originalCities itself, restoring the full list.
                result.values = originalCities;
                result.count = originalCities.size();
            }
            return result;
        }

        @Override
        public synchronized void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (PatchProxy.proxy(new Object[]{charSequence, filterResults}, this, changeQuickRedirect, false, 24055, new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE).isSupported) {
                return;
            }
            // Replaces the superclass's rows in place with the filter result.
            CityAdapter.this.cities.clear();
            CityAdapter.this.cities.addAll((List<City>) filterResults.values);
            // With no matches the list is left empty and observers are told the data is invalid;
            // that path does not pass through notifyDataSetChanged, so originalCities is
            // untouched.
            if (filterResults.count > 0) {
                // keeps notifyDataSetChanged from overwriting the unfiltered list
                filtering = true;
                notifyDataSetChanged();
                filtering = false;
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public Filter getFilter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24051, new Class[0], Filter.class);
        if (result.isSupported) {
            return (Filter) result.result;
        }
        if (filter == null) {
            // Bound once to originalCities, so every query searches the unfiltered baseline.
            filter = new MyFilter(originalCities);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.notifyDataSetChanged();
        // Outside a filter publish, edits to the shown list become the new baseline: add a city to
        // it and call this, and an empty query later restores that city too.
        if (!filtering) {
            synchronized (originalCities) {
                originalCities.clear();
                originalCities.addAll(cities);
            }
        }
    }

    public static class ViewHolder {
        TextView name;
        TextView header;

        private ViewHolder() {
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24053, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Same value as getCity, returned as Object for the adapter contract.
        return getCity(position);
    }
}
