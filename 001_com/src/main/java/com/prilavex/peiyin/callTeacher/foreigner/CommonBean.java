package com.prilavex.peiyin.callTeacher.foreigner;

import java.io.Serializable;

/**
 * Common type of the items of the mixed lists (teachers, groups, adverts), which the adapters tell
 * apart with instanceof.
 */
public class CommonBean implements Serializable {
}
