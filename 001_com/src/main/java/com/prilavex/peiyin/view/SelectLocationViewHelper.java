/*
 * Shows a two-wheel picker for a province and a city, built from a JSON raw resource, and reports
 * the chosen pair through OnLocationSelectListener when the confirm view is tapped. Construction
 * runs init(), which reads the resource and fills the province wheel from the object under key
 * "100". It then fills the city wheel from the object under key "101", keeping only codes whose
 * first two characters equal the selected province code. Both lists hold StrStrMap code/name
 * pairs, and cityList is cleared and refilled in place each time the province wheel moves. The
 * host gets the inflated layout from getView() and places it itself.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ListWheelAdapter;

import org.json.JSONObject;

public class SelectLocationViewHelper {
    private Context context;
    private OnLocationSelectListener onLocationSelectListener;
    /**
     * Raw JSON text of the resource; both map builders parse it again on every call, so it must be
     * read before either runs.
     */
    private String fileJson = null;
    /**
     * Seven blank rows shown on the city wheel only while cityList is being rebuilt.
     */
    private ArrayList<StrStrMap> emptyDateList = new ArrayList<StrStrMap>();

    private ArrayList<StrStrMap> provinceList = new ArrayList<StrStrMap>();
    /**
     * Cities of the selected province only; refilled in place by getCityMapOfProvince, never
     * replaced.
     */
    private ArrayList<StrStrMap> cityList = new ArrayList<StrStrMap>();

    private WheelView province, city;
    private ViewGroup vRoot;
    private DateArrayAdapter whiteAdapter, provinceAdapter, cityAdapter;

    /**
     * Optional code of the city to preselect; its first two characters also choose the province,
     * e.g. "3201" selects the province keyed "32".
     */
    private String initCity;

    public SelectLocationViewHelper(Context context, OnLocationSelectListener onLocationSelectListener) {
        this.context = context;
        this.onLocationSelectListener = onLocationSelectListener;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_location, null);
        init();
    }

    public SelectLocationViewHelper(Context context, OnLocationSelectListener onLocationSelectListener, String initCity) {
        this.context = context;
        this.onLocationSelectListener = onLocationSelectListener;
        this.initCity = initCity;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_location, null);
        init();
    }

    /**
     * The order matters: the file is read, then provinces are built, then the province index is
     * set, and only then are cities built for that province and the city index set.
     */
    private void init(){
        readRawFile();
        province = (WheelView)vRoot.findViewById(R.id.province);
        city = (WheelView)vRoot.findViewById(R.id.city);
        getProvinceMap();
        provinceAdapter = new DateArrayAdapter(context,provinceList, 0);
        province.setViewAdapter(provinceAdapter);
        // With no initCity, or one shorter than two characters, the first province is chosen; an
        // unmatched prefix also lands on index 0 through getIndexFromList.
        if(initCity == null || initCity.length()<2) {
            province.setCurrentItem(0);
        }else{
            province.setCurrentItem(getIndexFromList(provinceList, initCity.substring(0,2)));
        }

        if(initCity == null || initCity.length()<2) {
            getCityMapOfProvince(provinceList.get(0).key);
        }else{
            // The prefix of initCity is used directly when no provinces were parsed; otherwise the
            // key at the chosen index is used, which is the first province when the prefix matched
            // none.
            getCityMapOfProvince(provinceList.isEmpty() ? initCity.substring(0, 2) : provinceList.get(province.getCurrentItem()).key);
        }
        CLog.v("citysize", initCity + "     " + cityList.size());
        cityAdapter = new DateArrayAdapter(context,cityList, 0);
        city.setViewAdapter(cityAdapter);
        // With a null initCity no key equals it, so the first city is selected.
        city.setCurrentItem(getIndexFromList(cityList, initCity));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        emptyDateList.add(new StrStrMap("",""));
        whiteAdapter = new DateArrayAdapter(context,emptyDateList, 0);

        province.addChangingListener( new OnWheelChangedListener(){
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // While cityList is cleared and refilled the wheel shows the blank adapter,
                // centred on row 3 of rows 0 to 6; afterwards cityAdapter is set again and the
                // wheel returns to the first city.
                city.setViewAdapter(whiteAdapter);
                city.setCurrentItem(3);
                getCityMapOfProvince(provinceList.get(newValue).key);
                city.setViewAdapter(cityAdapter);
                city.setCurrentItem(0);
            }
        });

        vRoot.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onLocationSelectListener != null){
                    // Passes the StrStrMap pairs at both wheels' current positions, not just their
                    // indexes.
                    onLocationSelectListener.onLocationSelected(provinceAdapter.getItemObject(province.getCurrentItem()), cityAdapter.getItemObject(city.getCurrentItem()));
                }
            }
        });
        // An empty listener makes the root clickable, so taps on blank areas stop here instead of
        // reaching views behind the picker.
        vRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Linear search by code; returns 0 both for a match at the start and for no match, so callers
     * cannot tell them apart.
     */
    private int getIndexFromList(List<StrStrMap> list , String code){
        for(int i=0; i<list.size(); i++){
            if(list.get(i).key.equals(code)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Reads the whole raw resource into fileJson; a read error gives "" and the later parses fail
     * quietly.
     */
    private void readRawFile(){
        fileJson = AppUtils.readRawResource(context, R.raw.unidic);
    }


    /**
     * Appends one StrStrMap per entry under "100", in the order the JSON key iterator gives; any
     * parse error is swallowed, leaving whatever was added so far.
     */
    public void getProvinceMap(){
        try {
            JSONObject jsonObject = new JSONObject(fileJson);
            String citiesMap = jsonObject.getString("100");
            jsonObject = new JSONObject(citiesMap);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            String value;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.getString(key);
                provinceList.add(new StrStrMap(key,value));
            }
        }catch (Exception e){
        }
    }

    public void getCityMapOfProvince(String provinceKey){
        try {
            // Cleared first, so on a parse failure the city wheel ends up empty rather than
            // showing the previous province's cities.
            cityList.clear();
            JSONObject jsonObject = new JSONObject(fileJson);
            String citiesMap = jsonObject.getString("101");
            jsonObject = new JSONObject(citiesMap);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            String value;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                // A city belongs to a province when the first two characters of its key equal the
                // province key.
                if(key.subSequence(0,2).equals(provinceKey)) {
                    value = jsonObject.getString(key);
                    cityList.add(new StrStrMap(key, value));
                }
            }
        }catch (Exception e){
        }
    }



    /**
     * Wheel adapter over a StrStrMap list that shows each pair's Value in 22-size text with colour
     * c4.
     */
    private class DateArrayAdapter extends ListWheelAdapter<StrStrMap> {
        /**
         * Constructor
         */
        public DateArrayAdapter(Context context, List<StrStrMap> items, int current) {
            super(context, items);
            setTextSize(22);
            setTextColor(context.getResources().getColor(R.color.c4));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
        }

        /**
         * The wheel shows the name, while the key stays the code used for matching.
         */
        public CharSequence getItemText(int index) {
            return getItemObject(index).Value;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Clears a reused TextView before the base adapter fills it, so a recycled row starts
            // blank.
            if(cachedView != null && cachedView instanceof TextView){
                ((TextView)cachedView).setText("");
            }
            View v = super.getItem(index, cachedView, parent);
            return v;
        }
    }

    /**
     * A code and display-name pair; key holds the code used for matching, Value holds the text
     * shown on the wheel.
     */
    public class StrStrMap {
        public String key, Value;

        StrStrMap(String key, String Value) {
            this.key = key;
            this.Value = Value;
        }
    }

    public ViewGroup getView(){
        return vRoot;
    }

    public interface OnLocationSelectListener{
        public void onLocationSelected(StrStrMap province, StrStrMap city);
    }
}
