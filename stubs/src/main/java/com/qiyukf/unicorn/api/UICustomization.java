// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.UICustomization): the chat page's look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
}
