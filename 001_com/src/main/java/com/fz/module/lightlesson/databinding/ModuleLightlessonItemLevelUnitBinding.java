/*
 * Declares the binding for one level-unit list item. It holds final references to the background
 * and status images, the title and subtitle texts and the done and current marker views, plus the
 * bound LevelUnit. Static bind methods obtain an instance from an inflated view. The subclass
 * implements setLevelUnit and derives text, dimming and visibility from the unit.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.levelUnit.LevelUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemLevelUnitBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the setLevelUnit implementation, and null until then.
     */
    protected LevelUnit levelUnit;
    public final ImageView imageBackground;
    public final ImageView imageStatus;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final View viewDone;
    public final View viewCurrent;

    public ModuleLightlessonItemLevelUnitBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageBackground, ImageView imageStatus, TextView textTitle, TextView textSubtitle, View viewDone, View viewCurrent) {
        super(bindingComponent, root, localFieldCount);
        this.imageBackground = imageBackground;
        this.imageStatus = imageStatus;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.viewDone = viewDone;
        this.viewCurrent = viewCurrent;
    }

    @Deprecated
    public static ModuleLightlessonItemLevelUnitBinding bind(View view, Object component) {
        // Passes the module_lightlesson_item_level_unit layout id to the data binding library and
        // casts the result.
        return (ModuleLightlessonItemLevelUnitBinding) ViewDataBinding.bind(component, view, R.layout.module_lightlesson_item_level_unit);
    }

    public static ModuleLightlessonItemLevelUnitBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8316, new Class[]{View.class}, ModuleLightlessonItemLevelUnitBinding.class);
        // Unless the PatchProxy redirect supplies a result, this binds with the library's default
        // component.
        return proxy.isSupported ? (ModuleLightlessonItemLevelUnitBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setLevelUnit(LevelUnit levelUnit);
}
