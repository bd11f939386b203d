/*
 * Declares NoticesAdapter as an empty class with no members.
 */
package com.prilavex.peiyin.view.adapter;

public class NoticesAdapter {
}
