/*
 * Holds a translation lookup result: the queried text, its translations, basic word info and an
 * int error code.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YoudaoData implements Serializable{

   private static final long serialVersionUID = 1L;
   public BasicWordInfo basic;
   public String query;
   public List<String> translation;
   /**
    * The annotation names the same key as the field, so it does not change the mapping.
    */
   @SerializedName("errorCode")
   public int errorCode;

}
