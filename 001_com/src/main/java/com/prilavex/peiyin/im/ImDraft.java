/*
 * Bean pairing draft text with the string-to-string map atMap, which stays null until set.
 */
package com.prilavex.peiyin.im;

import java.util.Map;

import refactor.common.base.FZBean;

public class ImDraft implements FZBean {
    public String draft = "";
    public Map<String, String> atMap;
}
