/*
 * Plain serializable holder of two counts, star and gold_star.
 */
package com.sylanix.library.mvp.wordcard.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

public class StarData implements LibrarySerializable, Serializable{
    public int star;

    public int gold_star;
}
