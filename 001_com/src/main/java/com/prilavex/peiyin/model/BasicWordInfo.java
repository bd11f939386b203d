/*
 * Holds a word's two phonetic spellings and its list of explanation strings.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasicWordInfo implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Gson reads the hyphenated JSON key into this underscore field, because a hyphen cannot appear
    * in a Java name.
    */
   @SerializedName("uk-phonetic")
   public String uk_phonetic;
   /**
    * The plain phonetic key is mapped onto the us_phonetic field.
    */
   @SerializedName("phonetic")
   public String us_phonetic;
   public List<String> explains;

}
