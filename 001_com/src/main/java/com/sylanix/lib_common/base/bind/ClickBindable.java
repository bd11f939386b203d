package com.sylanix.lib_common.base.bind;

/**
 * Marks an activity whose content view is passed through {@link ClickBinder} before it is set.
 */
public interface ClickBindable {
}
