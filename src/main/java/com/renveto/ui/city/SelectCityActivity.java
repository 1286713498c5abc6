/*
 * The city picker screen. onCreate wires the list and the letter bar to their listeners and starts
 * CityLoadTask. Once sectionKeys and sectionCities are filled, onCitiesLoaded lays the cities out
 * section by section and gives the bar one cell per key. CityAdapter reads sectionKeys and
 * sectionPositions directly, so those fields are package-private.
 */
package com.renveto.ui.city;

import android.os.Bundle;
import android.widget.ListView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市：城市来自 asset ly02.txt，按定位城市、热门城市和拼音首字母分组，右侧字母条跳到分组。
 * 点一个城市即保存为所选城市并关闭。
 */
public class SelectCityActivity extends BaseActivity {

    ListView cityListView;
    CityAdapter cityAdapter;
    private LetterBar letterBar;

    /** 全部城市（含没有字母分组的） */
    List<City> allCities = new ArrayList<City>();
    /** 分组 key，排序后 "0" 定位、"1" 热门在前，然后 A-Z */
    List<String> sectionKeys = new ArrayList<String>();
    /**
     * Cities of each section, keyed by the same strings as sectionKeys.
     */
    Map<String, List<City>> sectionCities = new HashMap<String, List<City>>();
    /** 分组在列表中的起始位置 */
    Map<String, Integer> sectionIndexMap = new HashMap<String, Integer>();
    /**
     * Start row of each section, in sectionKeys order; CityAdapter finds a header row by its index
     * here.
     */
    List<Integer> sectionPositions = new ArrayList<Integer>();
    List<String> hotCities = Arrays.asList("北京", "上海", "广州", "深圳");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setTitleBar("返回", "选择城市");
        cityListView = findView(R.id.cityListView);
        letterBar = findView(R.id.letterBar);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        letterBar.setOnLetterSelectedListener(new SectionSelector(this));
        // The list has no adapter until onCitiesLoaded runs.
        new CityLoadTask(this).execute();
    }

    /**
     * 分组建好后由 CityLoadTask 在主线程调用：列表按分组顺序排出，字母条每组一格
     */
    final void onCitiesLoaded() {
        List<City> cities = new ArrayList<City>();
        for (int i = 0; i < sectionKeys.size(); i++) {
            // Every key must have a list in sectionCities, because addAll of a missing list
            // throws.
            cities.addAll(sectionCities.get(sectionKeys.get(i)));
        }
        cityAdapter = new CityAdapter(this, cities);
        cityListView.setAdapter(cityAdapter);
        letterBar.setLetters(sectionKeys);
    }
}
