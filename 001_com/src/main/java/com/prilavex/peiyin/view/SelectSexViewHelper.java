/*
 * Shows a one-wheel picker with two localized entries and reports the choice as 1 or 2 through
 * OnSexSelectListener when the confirm view is tapped. The wheel index is the reported value minus
 * one, both when preselecting initSex and when reporting. The host places the view returned by
 * getView().
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectSexViewHelper {
    private Context context;
    private OnSexSelectListener onSexSelectListener;
    private WheelView sex;
    private ViewGroup vRoot;
    /**
     * Expected as 1 or 2; the two-argument constructor leaves it 0.
     */
    private int initSex;

    public SelectSexViewHelper(Context context, OnSexSelectListener onSexSelectListener, int initSex) {
        this.context = context;
        this.onSexSelectListener = onSexSelectListener;
        this.initSex = initSex;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_sex, null);
        init();
    }

    public SelectSexViewHelper(Context context, OnSexSelectListener onSexSelectListener) {
        this.context = context;
        this.onSexSelectListener = onSexSelectListener;
        vRoot = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.helper_select_sex, null);
        init();
    }

    private void init(){
        sex = (WheelView)vRoot.findViewById(R.id.sex);
        String[] sexs = new String[] {context.getString(R.string.text_man), context.getString(R.string.text_woman)};
        // Turns the 1-based value into a wheel index, e.g. 2 becomes 1; the default 0 becomes -1
        // and the max below clamps it to the first entry.
        int curSex = initSex - 1;
        sex.setViewAdapter(new DateArrayAdapter(context, sexs, 0));
        sex.setCurrentItem(Math.max(0, curSex));

        vRoot.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSexSelectListener != null){
                    // Index 0 or 1 is reported as 1 or 2, matching the values the listener
                    // documents.
                    onSexSelectListener.onSexSelected(sex.getCurrentItem() + 1);
                }
            }
        });
        // An empty listener makes the root clickable so taps on it do not pass through to views
        // behind.
        vRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * String wheel adapter that only sets 22-size text in colour c4.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        /**
         * Constructor
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            setTextSize(22);
            setTextColor(context.getResources().getColor(R.color.c4));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View v = super.getItem(index, cachedView, parent);
            return v;
        }
    }



    public ViewGroup getView(){
        return vRoot;
    }

    /**
     * 1:male
     * 2:female
     */
    public interface OnSexSelectListener{
        public void onSexSelected(int sex);
    }
}
