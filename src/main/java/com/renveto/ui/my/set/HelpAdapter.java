/*
 * Binds each help article to a row showing its title and sets a click listener that opens it.
 */
package com.renveto.ui.my.set;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Article;
import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

import java.util.List;

class HelpAdapter extends BaseListAdapter<Article>{
    final HelpActivity activity;
    public HelpAdapter(HelpActivity activity, Context context, List<Article> list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_help_item;
    }

    @Override
    public void bindView(ViewHolder viewHolder, Article article, int i, View view) {

        TextView nameTv = (TextView) viewHolder.findView(R.id.nameTv);
        nameTv.setText(article.Title);
        // A new listener is set on every bind, so a reused row opens the article it currently
        // shows.
        view.setOnClickListener(new HelpItemClickListener(this,article));
    }
}
