/*
 * Click handler for a category promotion row. It starts SaleActivity through the adapter's
 * context.
 */
package com.renveto.ui.pro.home;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.CategoryPromote;

class CategoryPromoteClickListener implements View.OnClickListener {
    final CategoryPromoteAdapter adapter;
    private final CategoryPromote promote;

    CategoryPromoteClickListener(CategoryPromoteAdapter adapter, CategoryPromote promote) {
        this.adapter = adapter;
        this.promote = promote;
    }

    @Override
    public void onClick(View clickedView) {
        Intent intent = new Intent(adapter.context, SaleActivity.class);
        // The category id travels under the extra key "id", which the sale screen has to read back
        // with that same key.
        intent.putExtra("id", promote.CategoryId);
        adapter.context.startActivity(intent);
    }
}
