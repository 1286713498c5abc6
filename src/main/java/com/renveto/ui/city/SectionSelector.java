/*
 * Scrolls the city list to the first row of the chosen letter's section, and does nothing for
 * letters that have no section.
 */
package com.renveto.ui.city;

class SectionSelector implements OnLetterSelectedListener {

    final SelectCityActivity activity;


    SectionSelector(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        if (activity.sectionIndexMap.get(letter) != null)
            activity.cityListView.setSelection(activity.sectionIndexMap.get(letter));
    }
}
