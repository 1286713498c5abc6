/*
 * Builds the city picker's data off the main thread and then tells the activity it is ready. A
 * JSON asset is parsed into provinces and their cities. Each city is added to the activity's full
 * list and filed under its first-letter section, and also under the located-city and hot-city
 * sections when it matches. The sorted section keys are then mapped to the list positions where
 * their groups start. All results go into the activity's shared collections.
 */
package com.renveto.ui.city;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renveto.bean.CityBean;
import com.renveto.storage.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x.jseven.util.FileUtils;
import x.jseven.util.StringUtils;

class CityLoadTask extends AsyncTask<Void, Void, CityBean> {

    final SelectCityActivity activity;
    private final String letterPattern;

    CityLoadTask(SelectCityActivity activity) {
        this.activity = activity;
        letterPattern = "^[a-z,A-Z].*$";
    }

    protected CityBean loadCities(Void... params) {
        // The asset's JSON has one root whose child list holds provinces, each with a child list
        // of cities; only this second level becomes City entries.
        String json = FileUtils.readAsset(activity.context, "ly02.txt");
        Gson gson = new Gson();
        CityBean roots = gson.fromJson(json, CityBean.class);
        ArrayList<CityBean> provinces = roots.child;
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<CityBean> cities = provinces.get(i).child;
            for (int j = 0; j < cities.size(); j++) {
                CityBean cityBean = cities.get(j);
                // The first letter is passed for both of the last two City arguments and also
                // picks the section the city is filed under.
                String firstLetter = PinyinUtil.getFirstLetter(cityBean.region_name);
                City city = new City(provinces.get(i).region_name, cityBean.region_name, cityBean.region_id, firstLetter, firstLetter);
                activity.allCities.add(city);// 添加城市到全局变量

                // 将城市加到以A-Z索引的map上
                if (firstLetter.matches(letterPattern)) {
                    // The first city seen for a letter creates that key and its list; later ones
                    // are appended, so each section keeps the asset's order.
                    if (activity.sectionKeys.contains(firstLetter)) {
                        activity.sectionCities.get(firstLetter).add(city);
                    } else {
                        activity.sectionKeys.add(firstLetter);
                        List<City> list = new ArrayList<City>();
                        list.add(city);
                        activity.sectionCities.put(firstLetter, list);
                    }
                }

                // 将定位城市加到index索引为0的map上
                if (cityBean.region_name.contains(AppSettings.getInstance().getCache("loccity")) && StringUtils.isNotEmpty(AppSettings.getInstance().getCache("loccity"))) {
                    if (!activity.sectionKeys.contains("0")) {
                        activity.sectionKeys.add("0");
                    }
                    // A fresh list replaces any earlier one, so section "0" holds only the last
                    // city whose name contains the cached located-city name.
                    List<City> list = new ArrayList<City>();
                    list.add(city);
                    activity.sectionCities.put("0", list);
                }

                // 将热门城市加到index索引为1的map上
                if (activity.hotCities.contains(cityBean.region_name)) {
                    if (activity.sectionKeys.contains("1")) {
                        activity.sectionCities.get("1").add(city);
                    } else {
                        activity.sectionKeys.add("1");
                        List<City> list = new ArrayList<City>();
                        list.add(city);
                        activity.sectionCities.put("1", list);
                    }
                }
            }
        }

        // 将A-Z的城市加到每个section索引中
        Collections.sort(activity.sectionKeys);
        // Sorting puts the digit keys "0" and "1" before the letters. Start positions add up group
        // sizes: keys "1" with 3 cities and "A" with 2 map to 0 and 3, and a following "B" would
        // start at 5.
        int section = 0;
        for (int index = 0; index < activity.sectionKeys.size(); index++) {
            activity.sectionIndexMap.put(activity.sectionKeys.get(index), section);
            activity.sectionPositions.add(section);
            section += activity.sectionCities.get(activity.sectionKeys.get(index))
                    .size();
        }
        return roots;
    }

    /**
     * Runs on the main thread after loading; the root bean goes to the superclass, while the
     * activity reads the collections filled above.
     */
    protected void onCitiesReady(CityBean result) {

        super.onPostExecute(result);
        activity.onCitiesLoaded();
    }

    @Override
    protected CityBean doInBackground(Void... params) {
        return loadCities(params);
    }

    @Override
    protected void onPostExecute(CityBean result) {
        onCitiesReady(result);
    }
}
