/*
 * Subclass of ImMessage that adds no members; only its type differs.
 */
package com.prilavex.peiyin.im.view;

import com.prilavex.peiyin.im.ImMessage;

public class MsgTip extends ImMessage {
}
