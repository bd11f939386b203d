/*
 * Declares a single callback, onCheckedListChanged, that hands its listener an int count.
 */
package com.prilavex.peiyin.space;

public interface ICheckedListChange {
    void onCheckedListChanged(int count);
}
