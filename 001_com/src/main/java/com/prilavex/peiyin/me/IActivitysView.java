/*
 * Callback the presenter uses to ask for the advert list to be redrawn.
 */
package com.prilavex.peiyin.me;

public interface IActivitysView {
    void notifyDataChanged();
}
