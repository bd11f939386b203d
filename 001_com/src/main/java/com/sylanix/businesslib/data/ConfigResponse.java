package com.sylanix.businesslib.data;

import com.sylanix.library.LibrarySerializable;

public class ConfigResponse implements LibrarySerializable {

    public int library_all_book_index_list_version;
    public int unlockNum;
    public int buy_type;

    /**
     * True when the server's book list version differs from the one saved with the local data.
     */
    public boolean isHaveNewData() {
        return !String.valueOf(library_all_book_index_list_version).equals(AppPrefs.getLibraryVersion());
    }
}
