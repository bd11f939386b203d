package com.prilavex.peiyin.model;

import java.io.Serializable;

/**
 * A city of the server's city list, with the name of its province.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String prov_name;
    // initial letter of the name, the section of the city list
    public String header;
    // 1 for the cities shown in the hot-city grid
    public int is_hot;

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }
}
