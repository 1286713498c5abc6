/*
 * Adapter for promotion goods rows. Each row shows the promotion price, an optional struck-through
 * original price, and a live countdown to the sale's start or end. Per-position timers are kept in
 * a SparseArray. getView cancels a position's previous timer before starting a new one, and
 * cancelTimers stops them all. Tapping a row opens the goods detail screen.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;

import java.util.ArrayList;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;
import x.jseven.util.ViewFinder;

/**
 * 商品列表适配器
 */

public class PromoteGoodsAdapter extends BaseAdapter {

    /**
     * The constructor replaces this default with the caller's list, so changes the caller makes to
     * that list show up after notifyDataSetChanged.
     */
    private ArrayList<Goods> goods = new ArrayList<Goods>();

    /**
     * Also read by PromoteGoodsClickListener to start the detail screen.
     */
    Context context;

    /**
     * The running timer of each position's last drawn row.
     */
    private SparseArray<PromoteCountDownTimer> timers = new SparseArray<PromoteCountDownTimer>();

    public PromoteGoodsAdapter(Context context, ArrayList<Goods> goods) {
        super();
        this.goods = goods;
        this.context = context;
    }

    /**
     * Start and end arrive as strings of seconds and are scaled to milliseconds. For example,
     * start "100", end "200" and a current time of 150000 ms fall in the ongoing branch, giving a
     * 50000 ms countdown toward the end. Long.valueOf throws NumberFormatException for text that
     * is not a number.
     */
    private PromoteCountDownTimer startCountdown(TextView timeTv, PromoteCountDownTimer timer, String promoteStartTimeStr, String promoteEndTimeStr) {
        long current = System.currentTimeMillis();
        long promoteStart = Long.valueOf(promoteStartTimeStr) * 1000L;
        long promoteEnd = Long.valueOf(promoteEndTimeStr) * 1000L;

        // An ended sale gets static text and no timer, so the timer passed in comes back
        // unchanged. getView passes null, so a null is stored for that position.
        if (current >= promoteEnd) {
            // 特价已经结束，显示已经结束
            timeTv.setText("特卖已结束");
        } else {

            if (current < promoteStart) {
                // 特卖未开始
                timer = new PromoteCountDownTimer(this, promoteStart - current, 1000, timeTv, false);
                timer.start();
            } else if (current >= promoteStart && current < promoteEnd) {
                // 特卖进行中
                timer = new PromoteCountDownTimer(this, promoteEnd - current, 1000, timeTv, true);
                timer.start();
            }
        }
        // Returns the newly started timer, or the incoming value when no timer was started.
        return timer;
    }

    /**
     * Stops every row's timer, for when the list is left.
     */
    public void cancelTimers() {
        for (int i = 0; i < timers.size(); i++) {
            // Positions whose sale had already ended hold null, so each entry is checked before
            // cancel.
            if (timers.valueAt(i) != null) {
                timers.valueAt(i).cancel();
            }
        }
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored. Each row
        // therefore owns its own TextView, and a timer never writes into another row.
        View view = View.inflate(context, R.layout.activity_pro_goodslist_item, null);
        ViewFinder finder = new ViewFinder(view);

        ImageView logoIV = (ImageView) finder.findView(R.id.logoIv);
        TextView nameTV = (TextView) finder.findView(R.id.nameTv);

        View tipsLayout = finder.findView(R.id.tipsLL);
        TextView saleTV = (TextView) finder.findView(R.id.saleTv);
        TextView commentTV = (TextView) finder.findView(R.id.commentTv);

        TextView priceTV = (TextView) finder.findView(R.id.priceTv);
        TextView oldPriceTV = (TextView) finder.findView(R.id.oldTv);
        TextView timeTV = (TextView) finder.findView(R.id.timeTv);


        Goods model = (Goods) getItem(position);

        // The tips block is hidden for promotion rows even though its counts are filled below.
        tipsLayout.setVisibility(View.GONE);

        ImageLoaderUtil.display(model.GoodsImage, logoIV);
        nameTV.setText(model.GoodsName);
        priceTV.setText("￥" + model.PromotePrice);
        // The original price and its strike-through appear only when GoodsPrice is non-empty;
        // otherwise the view is removed from the layout.
        if (StringUtils.isNotEmpty(model.GoodsPrice)) {
            oldPriceTV.setText("￥" + model.GoodsPrice);
            oldPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceTV.setVisibility(View.VISIBLE);
        } else {
            oldPriceTV.setVisibility(View.GONE);
        }

        saleTV.setText(model.getSaleCount() + "销量");
        commentTV.setText(model.getCommentCount() + "评价");


        // The timer of the row this one replaces stops, so it no longer updates a discarded row.
        PromoteCountDownTimer timer = timers.get(position);
        if (timer != null) {
            timer.cancel();
        }
        timeTV.setVisibility(View.VISIBLE);
        // Overwrites the position's entry, which makes the newest timer the one cancelled on the
        // next redraw or by cancelTimers.
        timers.put(position, startCountdown(timeTV, null, model.PromoteStart, model.PromoteEnd));


        view.setOnClickListener(new PromoteGoodsClickListener(this, model));

        return view;
    }

}
