// Stand-in for CityPicker's CityPickerView: a dialog with province and city wheels over a small built-in list.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    /**
     * Twelve provinces with a few cities each, where the library ships the full national list.
     * Each row is a province followed by its cities, and municipalities list themselves as their
     * one city. The wheels sit in a plain AlertDialog rather than the library's bottom popup.
     */
    private static final String[][] REGIONS = {
            {"北京", "北京"}, {"上海", "上海"}, {"天津", "天津"}, {"重庆", "重庆"},
            {"广东", "广州", "深圳", "珠海", "佛山"}, {"浙江", "杭州", "宁波", "温州"},
            {"江苏", "南京", "苏州", "无锡"}, {"四川", "成都", "绵阳"}, {"湖北", "武汉", "宜昌"},
            {"湖南", "长沙", "株洲"}, {"山东", "济南", "青岛"}, {"河南", "郑州", "洛阳"}};
    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) { this.context = context; }

    /** The only wheel type is PRO_CITY, which the picker always shows. */
    public void setConfig(CityConfig config) {}

    public void setOnCityItemClickListener(OnCityItemClickListener listener) { this.listener = listener; }

    public void showCityPicker() {
        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) provinces[i] = REGIONS[i][0];
        NumberPicker pro = new NumberPicker(context), city = new NumberPicker(context);
        pro.setMinValue(0);
        pro.setMaxValue(provinces.length - 1);
        pro.setDisplayedValues(provinces);
        pro.setOnValueChangedListener((p, oldVal, newVal) -> showCities(city, newVal));
        showCities(city, 0);
        LinearLayout wheels = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(pro, lp);
        wheels.addView(city, lp);
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) listener.onSelected(new ProvinceBean(provinces[pro.getValue()]),
                            new CityBean(REGIONS[pro.getValue()][city.getValue() + 1]),
                            new DistrictBean("")); // PRO_CITY has no district wheel: an empty name
                })
                .setNegativeButton("取消", (d, w) -> { if (listener != null) listener.onCancel(); })
                .setOnCancelListener(d -> { if (listener != null) listener.onCancel(); })
                .show();
    }

    private static void showCities(NumberPicker city, int province) {
        String[] names = new String[REGIONS[province].length - 1];
        System.arraycopy(REGIONS[province], 1, names, 0, names.length);
        city.setDisplayedValues(null);
        city.setMinValue(0);
        city.setMaxValue(names.length - 1);
        city.setDisplayedValues(names);
        city.setValue(0);
    }
}
