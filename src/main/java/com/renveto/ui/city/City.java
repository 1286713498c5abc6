/*
 * Immutable city entry filled once through the constructor. Only the name has a getter, so the
 * other four values are stored but never read by this class.
 */
package com.renveto.ui.city;

/**
 * 城市列表的一项
 */
public class City {
    private String provinceName;
    private String name;
    private String regionId;
    private String pinyin;
    private String firstLetter;

    public City(String provinceName, String name, String regionId, String pinyin, String firstLetter) {
        this.provinceName = provinceName;
        this.name = name;
        this.regionId = regionId;
        this.pinyin = pinyin;
        this.firstLetter = firstLetter;
    }

    public String getName() {
        return name;
    }
}
