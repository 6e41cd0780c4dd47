// Stand-in for CityPicker's CityBean: a named city entry.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) { this.name = name; }

    public String getName() { return name; }
}
