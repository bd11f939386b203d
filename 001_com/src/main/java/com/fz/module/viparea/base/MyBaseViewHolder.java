package com.fz.module.viparea.base;

import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * View holder that collapses its item instead of crashing when binding throws.
 */
public abstract class MyBaseViewHolder<T> extends BaseViewHolder<T>{
    /**
     * Static, so each subclass's attach overwrites one shared value for all holders.
     */
    protected static String tag = "MyBaseViewHolder";

    /**
     * Item height saved before collapse; null while the item is not collapsed.
     */
    private Integer expandedHeight;

    @Override
    public void attach(View itemView2) {
        super.attach(itemView2);
        tag = this.getClass().getSimpleName();
    }

    @Override
    public void bindData(T data, int position) {
        // Any exception from onBindData is caught here so one bad item leaves the list usable.
        expand();
        try {
            onBindData(data, position);
        }catch (Exception e){
            e.printStackTrace();
            collapse();
        }
    }

    /**
     * Null or an empty List collapses the whole item and returns false; other objects pass.
     */
    public boolean checkNotEmpty(Object data){
        if(data == null || (data instanceof List && ((List) data).isEmpty())){
            collapse();
            return false;
        }
        return true;
    }

    /**
     * Same check as checkNotEmpty, but hides only the given view unless it is the item view
     * itself.
     */
    public boolean checkNotEmptyOrHide(Object data, View view){
        if(data == null || (data instanceof List && ((List) data).isEmpty())){
            hideView(view);
            return false;
        }
        return true;
    }

    // Shrinks the item view to a height of 1px so it takes no visible space
    public void collapse(){
        ViewGroup.LayoutParams layoutParams = getItemView().getLayoutParams();
        // Height 1 rather than 0 keeps the item with a real size while taking no visible space.
        if(expandedHeight == null){
            expandedHeight = layoutParams.height;
        }
        layoutParams.height = 1;
        getItemView().setLayoutParams(layoutParams);
    }

    // Restores the height saved by collapse, if the item was collapsed
    private void expand(){
        if(expandedHeight == null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = getItemView().getLayoutParams();
        layoutParams.height = expandedHeight;
        getItemView().setLayoutParams(layoutParams);
        expandedHeight = null;
    }

    public void hideView(View view){
        // The item view is collapsed rather than set GONE so it keeps its slot in the list.
        if(view == getItemView()){
            collapse();
        }else{
            view.setVisibility(View.GONE);
        }
    }

    public abstract void onBindData(T data, int position);

}
