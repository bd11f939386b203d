/*
 * One section of a page: its audio file name, original and translated text, and timed words.
 */
package com.sylanix.library.mvp.bookreadfollow.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class SectionInfo implements LibrarySerializable, Serializable {
    public String section_sequence;
    public String audio_filename;
    public String text;
    public String translateText;
    public List<WordInfo> words;
}
