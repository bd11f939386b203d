/*
 * Callback that receives the GroupWork item that was clicked.
 */
package com.prilavex.peiyin.group.message;

import com.prilavex.peiyin.group.wrapper.GroupWork;

public interface OnWorkClickListener {
    public void onWorkClick(GroupWork groupWork);
}
