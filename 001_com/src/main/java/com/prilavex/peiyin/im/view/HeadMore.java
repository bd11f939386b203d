/*
 * Subtype of ImMessage with no members of its own.
 */
package com.prilavex.peiyin.im.view;

import com.prilavex.peiyin.im.ImMessage;

public class HeadMore extends ImMessage {
}
