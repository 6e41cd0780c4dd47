// Stand-in for CityPicker's DistrictBean: a named district entry.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) { this.name = name; }

    public String getName() { return name; }
}
