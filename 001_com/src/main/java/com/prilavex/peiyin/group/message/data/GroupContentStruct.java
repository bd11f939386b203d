/*
 * Serializable holder of public fields for one group message entry: three ints and eight strings,
 * with no behaviour or validation of its own.
 */
package com.prilavex.peiyin.group.message.data;

import java.io.Serializable;

public class GroupContentStruct implements Serializable {
    private static final long serialVersionUID = 1L;
    public String content;
    public int type;
    public int level;
    public int tyid;
    public String avatar_url;
    public String album_flag;
    public String level_name;
    public String nick_name;
    public String pic_file_key;
    public String av_file_key;
    public String data_len;
}
