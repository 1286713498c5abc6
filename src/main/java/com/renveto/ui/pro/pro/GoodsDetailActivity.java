/*
 * Shows one goods item and lets the user collect it, share it, pick its specs and add it to the
 * cart. onCreate reads the goods id and wires the views, and onResume requests the goods info
 * while no goods is held. bindGoods fills the page once the goods field is set. The page has two
 * mirrored tab bars that switch between a web view, a comment list and a tasting list. The spec
 * dialog keeps one chosen index per spec group in selectedAttrIndexes, and updateSelectedPrice
 * turns those indexes into the price, the label, attrIdsString and allAttrsSelected, which onClick
 * and addToCart then read.
 */
package com.renveto.ui.pro.pro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Comment;
import com.renveto.bean.Goods;
import com.renveto.bean.GoodsAttrItem;
import com.renveto.bean.TastingReport;
import com.renveto.ui.pro.shop.ShopDetailActivity2;
import com.renveto.storage.LoginState;
import com.renveto.view.MyListView;
import com.renveto.view.MyScrollView;
import com.renveto.view.MyWebView;
import com.renveto.view.TabBar;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.LogUtils;
import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener {

    /**
     * Tab order is fixed: index 0 is the product introduction (web view), 1 is the comments list
     * and 2 is the tasting list. switchTab and the two update*Tab methods address the tabs by
     * these indexes.
     */
    private String[] tabTitles = {"商品介绍", "商品评论", "品鉴中心"};
    private String goodsId;

    private ProAd proAd;
    private TextView nameText;
    private TextView briefText;

    private TextView amountLabel;
    private TextView priceText;
    private View taxLayout;
    private TextView taxText;
    private TextView taxText2;
    private TextView marketLabel;
    private TextView marketPriceText;
    private TextView saleNumText;

    private TextView shippingAreaText;
    private TextView shippingFeeText;
    private TextView shippingTimeText;

    private LinearLayout paramLayout;
    private TextView selectText;
    private GoodsDetailTopPart5 aboutPart;
    private MyWebView webView;
    private MyListView goodsListView;
    private CommentAdapter commentAdapter;
    private ListView activityListView;
    private TastingReportAdapter tastingAdapter;
    TextView tipsText;
    private View tryLayout;
    private TextView tryText;
    private TextView shopText;
    private TextView kefuText;
    private TextView collectText;
    private TextView shareText;
    private TextView cartText;
    private TextView confirmText;

    MyScrollView scrollView;
    private LinearLayout topLayout;
    private LinearLayout middleLayout;
    private TabBar topTabBar;
    private TabBar middleTabBar;

    Drawable collectIconOff;
    Drawable collectIconOn;

    public Dialog attrDialog;
    public View dialogCloseLayout;
    public MyListView dialogListView;
    public TextView dialogAmountText;
    public TextView dialogAttrText;
    public TextView dialogConfirmText;

    ArrayList<Comment> comments = new ArrayList<Comment>();
    ArrayList<TastingReport> tastings = new ArrayList<TastingReport>();

    Goods goods;

    /**
     * 每个规格组选中的属性下标，-1 表示未选
     */
    public int[] selectedAttrIndexes;
    /**
     * 规格选择框弹出后待执行的操作：0 无，1 加购物车，2 确认
     */
    public int pendingAction = 0;
    /**
     * Starts true, so goods with no spec groups (no dialog is ever built) go straight to
     * addToCart. updateSelectedPrice sets it false when any group is unchosen or the chosen
     * combination has no stock.
     */
    public boolean allAttrsSelected = true;
    /**
     * Ids of the chosen attributes in group order, each followed by a comma, e.g. "12,7,". It
     * stays "" until every group is chosen and updateSelectedPrice has run.
     */
    public String attrIdsString = "";
    public String selectedAttrLabel = "";

    public static void start(Context context, String goodsId) {
        if (StringUtils.isEmpty(goodsId)) {
            LogUtils.error("商品Id不能为空");
        }
        // The id travels as the "id" extra, which onCreate reads back into goodsId.
        Intent i = new Intent(context, GoodsDetailActivity.class);
        i.putExtra("id", goodsId);
        context.startActivity(i);
    }

    private void initViews() {
        // An optional "title" extra overrides the default title text.
        setTitleBar("返回", StringUtils.isNotEmpty(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "产品详情");
        titleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.quanqiuyoupin_nav_ic_cart), null, null, null);
        titleBar.setRightText("").setOnClickListener(new CartTitleClickListener(this));


        collectIconOff = getResources().getDrawable(R.drawable.pingjia_ic_shoucangjia);
        collectIconOn = getResources().getDrawable(R.drawable.pingjia_ic_shoucangjia2);

        proAd = (ProAd) findView(R.id.proAd);
        nameText = (TextView) findView(R.id.nameTv);
        briefText = (TextView) findView(R.id.contentTv);
        amountLabel = (TextView) findView(R.id.amountLabel);
        priceText = (TextView) findView(R.id.amountTv);
        taxLayout = findView(R.id.taxLL);
        taxLayout.setVisibility(View.GONE);
        taxText = (TextView) findView(R.id.taxTv);
        taxText2 = (TextView) findView(R.id.taxTv2);
        marketLabel = (TextView) findView(R.id.marketAmountLabel);
        marketPriceText = (TextView) findView(R.id.marketAmountTv);
        saleNumText = (TextView) findView(R.id.saleNumTv);
        shippingAreaText = (TextView) findView(R.id.shippingAreaTv);
        shippingFeeText = (TextView) findView(R.id.shippingFeeTv);
        shippingTimeText = (TextView) findView(R.id.shippingTimeTv);
        paramLayout = (LinearLayout) findView(R.id.paramLL);
        selectText = (TextView) findView(R.id.selectTv);

        aboutPart = (GoodsDetailTopPart5) findView(R.id.aboutPart);

        webView = (MyWebView) findView(R.id.myWebView);
        goodsListView = (MyListView) findView(R.id.proListView);
        activityListView = (ListView) findView(R.id.activityListView);
        goodsListView.setVisibility(View.GONE);
        activityListView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        tipsText = (TextView) findView(R.id.tipsTv);
        tryLayout = findView(R.id.tryLL);
        tryText = (TextView) findView(R.id.tryTv);
        tipsText.setVisibility(View.GONE);
        tryLayout.setVisibility(View.GONE);
        tryText.setVisibility(View.GONE);
        shopText = (TextView) findView(R.id.shopTv);
        kefuText = (TextView) findView(R.id.kefuTv);
        collectText = (TextView) findView(R.id.collectTv);
        shareText = (TextView) findView(R.id.shareTv);
        cartText = (TextView) findView(R.id.cartTv);
        confirmText = (TextView) findView(R.id.confirmTv);

        scrollView = (MyScrollView) findView(R.id.scrollView);
        topLayout = (LinearLayout) findView(R.id.topLL);
        middleLayout = (LinearLayout) findView(R.id.middleLL);

        topTabBar = (TabBar) topLayout.findViewById(R.id.switchBar);
        middleTabBar = (TabBar) middleLayout.findViewById(R.id.switchBar);

        // Both bars get the same titles. The middle bar scrolls with the content, and onScroll
        // moves the top bar so it sticks once the middle bar scrolls past.
        topTabBar.init(tabTitles);
        middleTabBar.init(tabTitles);

        scrollView.setOnScrollListener(this);

        View parentLayout = findViewById(R.id.parent_layout);
        ViewTreeObserver vto = parentLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ScrollOnLayoutListener(this));

        topTabBar.setOnTabSelectClickListener(new TabSelectListener(this));
        middleTabBar.setOnTabSelectClickListener(new TabSelectListener(this));
    }

    /**
     * Keeps both bars showing the same selection, hides all three content views, then shows
     * exactly one: 1 shows comments, 2 shows tastings, and any other index shows the web view.
     */
    protected void switchTab(int i) {
        middleTabBar.switchUI(i);
        topTabBar.switchUI(i);

        webView.setVisibility(View.GONE);
        goodsListView.setVisibility(View.GONE);
        activityListView.setVisibility(View.GONE);
        switch (i) {
            case 1:
                goodsListView.setVisibility(View.VISIBLE);
                break;
            case 2:
                activityListView.setVisibility(View.VISIBLE);
                break;
            default:
                webView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The count appears only when positive, e.g. size 5 gives "商品评论(5)" and size 0 gives the bare
     * label. The count comes from the argument, while the placeholder check uses the comments list
     * itself.
     */
    void updateCommentTab(int size) {
        String tabLabel = (size > 0) ? ("商品评论(" + size + ")") : "商品评论";
        middleTabBar.textViews[1].setText(tabLabel);
        topTabBar.textViews[1].setText(tabLabel);

        // An empty list gets one placeholder Comment with id "-99", so the list always has a row
        // to show.
        if (comments.size() == 0) {
            Comment comment = new Comment();
            comment.CommentId = "-99";
            comments.add(comment);
        }
        // The adapter is created once around the shared comments list, and later calls only notify
        // it. Callers must therefore change this same list object rather than replace it.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(context, comments, goods.GoodsId, true);
            goodsListView.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as updateCommentTab, for the tasting tab, the tastings list and its "-99"
     * placeholder.
     */
    void updateTastingTab(int size) {
        String tabLabel = (size > 0) ? ("品鉴中心(" + size + ")") : "品鉴中心";
        middleTabBar.textViews[2].setText(tabLabel);
        topTabBar.textViews[2].setText(tabLabel);

        if (tastings.size() == 0) {
            TastingReport tasting = new TastingReport();
            tasting.TastingId = "-99";
            tastings.add(tasting);
        }
        if (tastingAdapter == null) {
            tastingAdapter = new TastingReportAdapter(context, tastings, true);
            activityListView.setAdapter(tastingAdapter);
        } else {
            tastingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加购物车
     */
    final void addToCart(final boolean autoJump) {
        // Clears any action left over from a spec dialog that was opened on behalf of a cart or
        // confirm tap.
        pendingAction = 0;
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("increase", "1");
        maps.put("goods_id", goods.GoodsId);
        // With no spec groups, attrIdsString stays "" and goods_attr_list is left out of the
        // request.
        if (StringUtils.isNotEmpty(attrIdsString)) {
            // Example: "12,7," becomes "12,7". The ids keep group order here, unlike the sorted
            // stock key built in updateSelectedPrice.
            maps.put("goods_attr_list", attrIdsString.substring(0, attrIdsString.length() - 1));//去除最后一个逗号
        }
        ApiService.modifyCart(maps, new AddToCartCallback(this, context, autoJump));
    }

    /**
     * 收藏
     */
    private void toggleCollect(final boolean isCollected) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("goods_id", goodsId);
        // The same request adds or removes: is_delete=1 is sent only when the item is already
        // collected. The callback receives the state from before the request.
        if (isCollected) {
            maps.put("is_delete", "1");
        }
        ApiService.collectItem(maps, new FavoriteCallback(this, context, isCollected));
    }

    protected void shareGoods(String title, String brief, String thumb, String goodsWap) {
        String[] items = {"分享到微信好友", "分享到朋友圈", "分享到QQ"};
        DialogUtils.showActionSheet(this, items, new ShareDialogListener(this, title, brief, thumb, goodsWap));

    }

    /**
     * Keeps the collected flag, which onClick passes to toggleCollect on the next tap, in step
     * with the top drawable of the collect button.
     */
    public void setCollected(boolean isCollected) {
        if (isCollected) {
            collected = true;
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, collectIconOn, null, null);
        } else {
            collected = false;
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, collectIconOff, null, null);
        }
    }

    public void bindGoods() {
        if (goods == null) {
            return;
        }
        // Click handlers are attached only here, after the null check, so the goods fields read in
        // onClick are present when any of these buttons is tapped.
        setClickListeners(R.id.selectTv, R.id.shopLL, R.id.shopTv, R.id.kefuTv, R.id.collectTv, R.id.shareTv);
        setClickListeners(R.id.cartTv, R.id.confirmTv);

        aboutPart.setCatId(goods.CategoryId);

        // LoadDataRunnable runs 100 ms later on the main thread, through a Handler created on this
        // thread.
        new Handler().postDelayed(new LoadDataRunnable(this), 100);

        proAd.setPictures(goods.GoodsGallery);
        nameText.setText(goods.GoodsName);
        setCollected(goods.isCollect());
        briefText.setText(goods.GoodsBrief);
        saleNumText.setText("销量：" + goods.getSaleCount());
        shippingAreaText.setText("发货地：" + goods.CityName);
        shippingFeeText.setText(goods.getShipOrFree());
        shippingTimeText.setText("预计到货时间："
                + (StringUtils.isNotEmpty(goods.ShipTime) ? goods.ShipTime : goods.ShipBrief));

        // Each ListA entry is inflated as its own TextView and appended to paramLayout. The layout
        // is hidden when the list is null or empty.
        paramLayout.setVisibility((goods.ListA != null && goods.ListA.size() > 0) ? View.VISIBLE : View.GONE);
        if (goods.ListA != null) {
            for (int i = 0; i < goods.ListA.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_pro_detail_param_item, null);
                tv.setText(goods.ListA.get(i));
                paramLayout.addView(tv);
            }
        }

        webView.loadUrl(goods.GoodsUrl);

        // The spec dialog is built only when ListB has groups. Otherwise attrDialog stays null and
        // allAttrsSelected stays true.
        if (goods.ListB != null && goods.ListB.size() > 0) {
            selectText.setVisibility(View.VISIBLE);
            showAttrDialog();
        } else {
            selectText.setVisibility(View.GONE);
        }

        // Optional sections are hidden first, then re-enabled by type. The blocks run in this
        // order: general, tasting, global, promotion. The promotion block comes last, so its
        // labels and prices win.
        tryLayout.setVisibility(View.GONE);
        tryText.setVisibility(View.GONE);
        taxLayout.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);

        // Draws a strikethrough on the market or original price; the anti-alias flag is set in the
        // same call.
        marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 通用设置
        amountLabel.setText("价格：");
        priceText.setText("￥" + goods.GoodsPrice);
        marketLabel.setText("市场参考价：");
        marketPriceText.setText(goods.MarketBrief);
        // 品鉴
        if (goods.isTastingAndId()) {
            tryLayout.setVisibility(View.VISIBLE);
            tryText.setVisibility(View.VISIBLE);
            tryText.setOnClickListener(new TastingCheckClickListener(this));
        }

        // 全球优品
        if (goods.isQQG()) {
            taxLayout.setVisibility(View.VISIBLE);
            taxText.setText("关税:" + goods.GoodsTax + "%");
            taxText2.setText("(若订单总税额≤50元则免征)");

            amountLabel.setText("价格：");
            priceText.setText("￥" + goods.GoodsPrice);
            marketLabel.setText("市场参考价：");
            marketPriceText.setText(goods.MarketBrief);
        }

        // 特卖
        if (goods.isPromoteAndTime()) {
            tipsText.setVisibility(View.VISIBLE);
            amountLabel.setText("特卖价：");
            priceText.setText("￥" + goods.PromotePrice);
            marketLabel.setText("原价：");
            marketPriceText.setText("￥" + goods.GoodsPrice);

            startPromoteCountdown();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collectTv:
                // Passes the current state; toggleCollect sends a delete when it is true.
                toggleCollect(collected);
                break;
            case R.id.kefuTv:
                DialogUtils.showConfirmOnly(context, "联系客服？", new ServiceCallback(this));
                break;
            case R.id.selectTv:
                // pendingAction 0 marks that the dialog was opened only to choose specs, not on
                // behalf of a cart or confirm tap.
                if (attrDialog != null) {
                    pendingAction = 0;
                    attrDialog.show();
                }
                break;
            case R.id.shareTv:
                shareGoods(goods.GoodsName, goods.GoodsBrief, goods.GoodsThumb, LoginState.appendUid(goods.GoodsWap));
                break;
            case R.id.confirmTv:
            // The bottom confirm button and the dialog's confirm button share this path. Only
            // confirmTv passes autoJump=true. With incomplete specs, the tap is remembered (2 for
            // confirmTv, 1 otherwise) and the dialog is shown so the user can finish choosing.
            case R.id.selectConfirmTv:
                if (checkLogin()) {
                    if (allAttrsSelected) {
                        addToCart(v.getId() == R.id.confirmTv);
                    } else {
                        pendingAction = (v.getId() == R.id.confirmTv) ? 2 : 1;
                        attrDialog.show();
                    }
                }
                break;
            case R.id.cartTv:
                if (checkLogin()) {//判读是否登录
                    if (allAttrsSelected) {
                        addToCart(false);
                    } else {
                        // Here v is cartTv, so this always stores 1, meaning add to cart.
                        pendingAction = (v.getId() == R.id.confirmTv) ? 2 : 1;
                        attrDialog.show();
                    }
                }
                break;
            case R.id.shopTv:
            case R.id.shopLL:
                // Both the shop row and its text open the store page for goods.StoreId.
                ShopDetailActivity2.start(context, goods.StoreId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_detail);

        // goodsId drives loadGoods, loadComments, loadTastings and toggleCollect, while addToCart
        // uses goods.GoodsId from the loaded data.
        goodsId = getIntent().getStringExtra("id");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The goods are fetched only while none is held, so returning to this screen after binding
        // does not reload them. The collect icon is shown as off until the data arrives.
        if (goods == null) {
            loadGoods();
            setCollected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sale countdowns would keep updating the left screen until the sale starts or ends.
        if (startCountdown != null) {
            startCountdown.cancel();
        }
        if (endCountdown != null) {
            endCountdown.cancel();
        }
    }

    private void loadGoods() {
        // A progress dialog is shown before the request is sent.
        DialogUtils.showProgressDialog(context, "加载中...");
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("goods_id", goodsId);
        ApiService.getGoodsInfo(maps, new GoodsInfoCallback(this, context));
    }

    protected void loadComments() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("page", "1");
        // Only the first page of 11 comments is requested.
        maps.put("pagesize", "11");
        maps.put("goods_id", goodsId);
        ApiService.getCommentList(maps, new GoodsCommentCallback(this, context));
    }

    protected void loadTastings() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("page", "1");
        // Asks for up to 1000 tastings in a single page instead of paging.
        maps.put("pagesize", "1000");
        maps.put("goods_id", goodsId);
        ApiService.getTastingList(maps, new TastingCallback(this, context));
    }

    /**
     * Builds a new dialog on every call. The dialog* fields must be assigned before
     * resetAttrSelection runs at the end, because updateSelectedPrice writes into dialogAmountText
     * and dialogAttrText.
     */
    public void showAttrDialog() {
        View dialogView = View.inflate(context, R.layout.activity_pro_detail_dialog, null);
        dialogCloseLayout = dialogView.findViewById(R.id.closeLL);
        dialogListView = (MyListView) dialogView.findViewById(R.id.myListView);
        dialogAmountText = (TextView) dialogView.findViewById(R.id.selectAmountTv);
        dialogAttrText = (TextView) dialogView.findViewById(R.id.selectAttrTv);
        dialogConfirmText = (TextView) dialogView.findViewById(R.id.selectConfirmTv);

        ImageView logoIv = (ImageView) dialogView.findViewById(R.id.selectLogoIv);
        ImageLoaderUtil.display(goods.GoodsImage, logoIv);

        attrDialog = new Dialog(context, R.style.menuDialog);
        attrDialog.setContentView(dialogView);
        DialogUtils.setFullScreenHeight(attrDialog.getWindow().getAttributes(), GoodsDetailActivity.this);
        attrDialog.setCanceledOnTouchOutside(true);

        // The adapter gets the activity itself, which exposes public fields such as
        // selectedAttrIndexes.
        dialogListView.setAdapter(new AttrGroupAdapter(GoodsDetailActivity.this, context, goods.ListB));
        dialogCloseLayout.setOnClickListener(new DismissDialogListener(this));
        dialogConfirmText.setOnClickListener(new AttrDialogConfirmListener(this));
        resetAttrSelection();
    }

    /**
     * 重新选取的规格列表，规格分组中未指定的具体的属性值为 -1
     */
    public void resetAttrSelection() {
        // Allocates one slot per spec group and fills every slot with -1, then recomputes price
        // and label for the empty selection.
        selectedAttrIndexes = new int[goods.ListB.size()];
        for (int i = 0; i < selectedAttrIndexes.length; i++) {
            selectedAttrIndexes[i] = -1;//表示没有规格组目标值
        }
        updateSelectedPrice();
    }

    /**
     * 更新已选中的价格
     */
    public void updateSelectedPrice() {
        allAttrsSelected = true;
        attrIdsString = "";
        selectedAttrLabel = "";
        String validAttr = "";
        String invalidAttr = "";
        // The base price is GoodsPrice, or PromotePrice during an active promotion. Float.valueOf
        // throws on a string that is not numeric.
        float price = Float.valueOf(goods.GoodsPrice);
        if (goods.isPromoteAndTime()) {
            price = Float.valueOf(goods.PromotePrice);
        }

        // 未选中属性的价格　or 已选中属性的价格求和
        for (int j = 0; j < goods.ListB.size(); j++) {
            if (selectedAttrIndexes[j] < 0) {//小于0表示该规格组未选择
                allAttrsSelected = false;
                invalidAttr += (goods.ListB.get(j).AttrName + " ");
            } else {
                GoodsAttrItem attr = goods.ListB.get(j).SubList.get(selectedAttrIndexes[j]);
                price = price + (StringUtils.isNotEmpty(attr.Price) ? Float.valueOf(attr.Price) : 0);
                validAttr += (attr.Label + "，");
                attrIdsString += attr.GoodsAttrId + ",";
            }
        }

        // 检查是否有对应库存
        if (allAttrsSelected) {
            // Builds the stock key: the ids are parsed, sorted numerically and joined with commas
            // and no trailing comma. For example, "12,7," becomes [12, 7], then sorts to "7,12". A
            // combination passes only if StockList maps that key to a value above 0. The check is
            // skipped when StockList is null.
            String[] string = attrIdsString.split(",");
            int[] values = new int[string.length];
            for (int i = 0; i < string.length; i++) {
                values[i] = Integer.valueOf(string[i]);
            }

            Arrays.sort(values);
            String attrIds = "";
            for (int i = 0; i < values.length; i++) {
                if (i < values.length - 1) {
                    attrIds = attrIds + values[i] + ",";
                } else {
                    attrIds = attrIds + values[i];//最后一个不用逗号分割
                }
            }
            if (goods.StockList != null && !(goods.StockList.containsKey(attrIds) && Float.valueOf(goods.StockList.get(attrIds)) > 0)) {
                allAttrsSelected = false;
                showToast("该规格没有库存，请重新选择!");
                // Resetting sets every group back to -1 and reruns updateSelectedPrice. That rerun
                // sees unchosen groups, so it skips this stock branch and does not recurse again.
                // It also refreshes the texts, which is why this call returns early. The new
                // adapter clears the highlighted choices in the dialog.
                resetAttrSelection();
                dialogListView.setAdapter(new AttrGroupAdapter(GoodsDetailActivity.this, context, goods.ListB));
                return;
            }
        }

        // 有选中属性更新文案和价格
        if (allAttrsSelected) {
            // Drops the trailing full-width comma, e.g. "Red，L，" becomes "Red，L".
            selectedAttrLabel = validAttr.substring(0, validAttr.length() - 1);
        } else {

            // The label lists what is already chosen, then asks for the group names still missing.
            selectedAttrLabel = validAttr + " 请选择 \"" + invalidAttr + "\" ";
        }
        // The computed price replaces the page price set by bindGoods and is shown in the dialog
        // as well.
        priceText.setText("￥" + MoneyUtils.format(String.valueOf(price)));
        selectText.setText(selectedAttrLabel);
        dialogAmountText.setText("￥" + MoneyUtils.format(String.valueOf(price)));
        dialogAttrText.setText(selectedAttrLabel);
    }

    public SpecialSaleCountDown startCountdown;
    public SpecialSaleCountDown endCountdown;
    public long nowMillis;
    public long promoteStartMillis;
    public long promoteEndMillis;

    /**
     * 特卖开始和结束时间
     */
    final void startPromoteCountdown() {
        nowMillis = System.currentTimeMillis();
        // PromoteStart and PromoteEnd are read as seconds and converted to milliseconds to compare
        // with System.currentTimeMillis.
        promoteStartMillis = Long.valueOf(goods.PromoteStart) * 1000;
        promoteEndMillis = Long.valueOf(goods.PromoteEnd) * 1000;

        // If the sale has ended, only the text is set. If it has not started, a countdown runs to
        // the start with flag false. If it is under way, a countdown runs to the end with flag
        // true. Both tick every 1000 ms. Example: start 1000 s and now 900,000 ms give a 100,000
        // ms countdown to the start.
        if (nowMillis >= promoteEndMillis) {
            tipsText.setText("特卖已结束");
        } else if (nowMillis < promoteStartMillis) {
            startCountdown = new SpecialSaleCountDown(this, promoteStartMillis - nowMillis, 1000, false);//false表示当前时间小于特卖开始时间
            startCountdown.start();
        } else if (nowMillis > promoteStartMillis && nowMillis < promoteEndMillis) {
            endCountdown = new SpecialSaleCountDown(this, promoteEndMillis - nowMillis, 1000, true);
            endCountdown.start();
        }
    }

    boolean collected = false;

    /**
     * 申请免费品鉴前的检查：需要登录，且商品带有品鉴信息（TastingCheckActivity 直接读取 goods.Tasting）
     */
    final boolean canStartTasting() {
        // checkLogin runs first; the Tasting field is checked only when the user is logged in.
        return checkLogin() && goods.Tasting != null;
    }

    public static String[] tabNames = new String[]{"产品详情", "全球柚品", "打牌特卖", "品鉴中心"};

    /**
     * 控制顶部工具条的位置：未滚过中部工具条时停在中部工具条处，滚过后跟随滚动位置吸顶
     */
    @Override
    public void onScroll(int scrollY) {
        // Keeps the top bar no higher than the middle bar. Example: with middleTop 600, scrollY
        // 200 places the top bar at 600, over the middle bar, and scrollY 900 places it at 900,
        // the top of the visible area, so it sticks.
        int middleTop = middleLayout.getTop();

        if (scrollY < middleTop) {
            scrollY = middleTop;
        }
        topLayout.layout(0, scrollY, topLayout.getWidth(), scrollY + topLayout.getHeight());
    }
}
