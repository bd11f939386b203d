/*
 * Abstract base for VIP fragments that adds only the Robust patch hook field.
 */
package com.fz.module.viparea.business.center;

import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseVipFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
}
