/*
 * Wraps a list of PhoneticEntity word entries, each with a dictionary sound link, a brief meaning,
 * the word id and a pronunciation picture field.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

import java.util.List;

public class ExplainEntity implements IKeep{

    /**
     * ssound_dict : http://youdao.com/dictvoice?type=0&audio=request
     * brief_content : n. 请求，要求；vt. 要求
     * id : request
     * pronun_pic : ["request.us.png","request.uk.gif"]
     */

    public List<PhoneticEntity> explains;

    public static  class PhoneticEntity implements IKeep{
        public String ssound_dict;
        public String brief_content;
        public String id;
        public String pronun_pic;
    }

}
