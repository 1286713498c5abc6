/*
 * Opens GlobalListActivity for one country from the adapter's context, passing the country's Id as
 * the "id" extra and its CountryName as the "name" extra.
 */
package com.renveto.ui.pro.home;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.Country;

class CountryClickListener implements View.OnClickListener {
	
	final CountryAdapter adapter;
	
	private final Country country;
	
	CountryClickListener(CountryAdapter adapter, Country country) {
		this.adapter = adapter;
		this.country = country;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GlobalListActivity.class);
		intent.putExtra("id", country.Id);
		intent.putExtra("name", country.CountryName);
		adapter.context.startActivity(intent);
	}
}
