package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载商品信息
 */
class SaleGoodsCallback extends ApiResponseHandler {
    final SaleActivity context;

    SaleGoodsCallback(SaleActivity context, Context mContext,
                              String message) {
        super(mContext, message);
        this.context = context;
    }

    @Override
    public void onResult(JSONObject json, String head, String body,
                            JSONArray array) {
        super.onResult(json, head, body, array);
        // Head "0" means success; otherwise the body becomes the empty-state message.
        if ("0".equals(head)) {
            // Page 1 replaces the list; later pages append to it.
            if (context.page == 1) {
                context.goodsList.clear();
            }
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                Goods goods = gson.fromJson(array
                        .optJSONObject(i).toString(), Goods.class);
                context.goodsList.add(goods);
            }
            context.refreshGoodsList();
            // Empty state follows the first page only; an empty later page means no more goods and
            // only shows a toast.
            if (context.page == 1) {
                if (array.length() == 0) {
                    context.emptyLayout.showEmpty();
                }else{
                    context.emptyLayout.showContent();
                }
            } else {
                if (array.length() == 0) {
                    context.showToast("暂无更多的商品");
                }
            }
        }else{
            // A later page that failed is asked for again on the next pull-up.
            if (context.page > 1) context.page--;
            context.emptyLayout.setEmptyText(body).showEmpty();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        if (context.page > 1) context.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        context.finishRefresh();
    }
}
