// Stand-in for CityPicker's CityConfig: which wheels the picker shows (only province + city here).
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType { PRO_CITY }

    public static class Builder {
        public Builder setCityWheelType(WheelType type) { return this; }

        public CityConfig build() { return new CityConfig(); }
    }
}
