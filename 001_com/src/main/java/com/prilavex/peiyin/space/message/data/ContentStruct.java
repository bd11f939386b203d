package com.prilavex.peiyin.space.message.data;

import java.io.Serializable;

/**
 * Body of a one-to-one chat message, sent as JSON in the message text. compatible_type keeps the
 * real type when type was replaced by the text placeholder; dub_content then carries the payload.
 */
public class ContentStruct implements Serializable {
    private static final long serialVersionUID = 1L;
    public int type;
    public int compatible_type;
    public String content;
    public String dub_content;
    public String data_len;
    public String file_key;
    public String cid;
    public String pic_file_key;
    public String av_file_key;
    public int tyid;
    public String recv_avatar_url;
    public String recv_nick_name;
    public String send_avatar_url;
    public String send_nick_name;
}
