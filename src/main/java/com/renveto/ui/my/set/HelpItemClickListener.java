/*
 * Opens a help entry: either a nested category list or the article's web page.
 */
package com.renveto.ui.my.set;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.Article;

import x.jseven.base.WebActivity;

class HelpItemClickListener implements View.OnClickListener {
    final HelpAdapter adapter;
    private final Article article;

    HelpItemClickListener(HelpAdapter adapter,Article article) {
        super();
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        // IsCategory "1" opens another HelpActivity for that CatId; any other value, including
        // null, opens the article's Url in the web screen.
        if("1".equals(article.IsCategory)) {
            Intent intent = new Intent(adapter.activity.context,HelpActivity.class);
            intent.putExtra("cat_id",article.CatId);
            adapter.activity.context.startActivity(intent);
        }else{
            WebActivity.start(adapter.activity.context,article.Title, article.Url);
        }
    }
}
