// Stand-in for CityPicker's ProvinceBean: a named province entry.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) { this.name = name; }

    public String getName() { return name; }
}
