/*
 * Binds one LevelUnit into a list row through data binding and highlights the row when the unit is
 * selected. initView must run before bindData because it creates the binding.
 */
package com.fz.module.lightlesson.levelUnit;

import android.view.View;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemLevelUnitBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LevelUnitVH extends BaseViewHolder {

    private ModuleLightlessonItemLevelUnitBinding binding;

    @Override
    public void initView(View itemView) {
        binding = ModuleLightlessonItemLevelUnitBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_level_unit;
    }

    @Override
    public void bindData(Object data, int position) {
        bindUnit((LevelUnit)data,position);
    }

    public void bindUnit(LevelUnit unit,int position){
        binding.setLevelUnit(unit);
        // Rows are reused, so unselected units clear the background. Without that branch a reused
        // row would keep the c8 highlight.
        if (unit.isSelected()){
            binding.getRoot().setBackgroundResource(R.color.c8);
        }else {
            binding.getRoot().setBackground(null);
        }
    }
}
