package com.prilavex.peiyin.baseclass;

/**
 * Marker interface with no members.
 */
public interface  IListItem {
}
