package com.fz.module.viparea.ui.packageList;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View side of the package list; it adds nothing to the generic list view.
 */
public interface PackageListContract$View extends ListDataContract.View<PackageListContract$Presenter> {


}
