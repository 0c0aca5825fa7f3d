/*
 * Shows one product's details and starts a one-item purchase. The product id comes in as an intent
 * extra from create. initData reads it and asks ShopPresenter for the product. The presenter
 * answers through getShopInfo, which stores the result and calls reView to fill in the name,
 * prices, banner pager, spec list and HTML description. The buy button posts the stored token and
 * a one-entry JSON array (this id, quantity 1) to the confirm-order endpoint. It then opens
 * ShoppingCommitActivity with the returned order data.
 */
package com.torneza.shop.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.BgGoodsSpecList;
import com.torneza.shop.bean.GoodsManageIdArray;
import com.torneza.shop.bean.ShopInfo;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.bean.goodsBanner;
import com.torneza.shop.config.Config;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.shop.adapter.FragCommodityDetailsPagerAdapter;
import com.torneza.shop.shop.adapter.GoodsSpecificationsAdapter;
import com.torneza.shop.shop.presenter.ShopPresenter;
import com.torneza.shop.shop.view.IShopInfoVIew;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.NoScrollWebView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopActivity extends BaseActivity<ShopPresenter> implements IShopInfoVIew {
    @BindView(R.id.commodity_details_back)
    ImageView commodity_details_back;
    //查看大图
    @BindView(R.id.frag_commodity_details_pager)
    ViewPager viewPager;
    //页数
    @BindView(R.id.frag_commodity_details_pagernum)
    TextView pagernum;
    @BindView(R.id.frag_commodity_details_scroll)
    ScrollView scrollView;//商品详情
    @BindView(R.id.frag_commodity_details_web)
    NoScrollWebView webView;//规格描述
    @BindView(R.id.frag_commodity_details_name)
    TextView name;//商品名
    @BindView(R.id.frag_commodity_details_vipprice)
    TextView vipprice;//vip价格
    @BindView(R.id.frag_commodity_details_realprice)
    TextView realprice;//原价
    /**
     * Set only by getShopInfo, so it stays null until the presenter answers; reView reads it
     * without a null check.
     */
    private ShopInfo shopInfo;
    private FragCommodityDetailsPagerAdapter adapter;
    private List<BgGoodsSpecList> lists;
    //规格
    @BindView(R.id.frag_commodity_details_spec)
    RecyclerView frag_commodity_details_spec;
    private GoodsSpecificationsAdapter specAdapter;
    @BindView(R.id.frag_commodity_details_buy)
    TextView buy;
    /**
     * Product id from the "id" extra, or -1 when the extra is absent; that -1 is still sent to the
     * presenter and used by buy.
     */
    private int id;
    private String[] commodityType;
    private List<goodsBanner> goodsBannerList;
    /**
     * Reused on every buy tap and cleared first, so each request carries exactly one entry.
     */
    private List<GoodsManageIdArray> goodsManageIdList = new ArrayList<>();

    /**
     * The extra key "id" must match the one initData reads, or the page loads with id -1.
     */
    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_commodity_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        id = getIntent().getIntExtra("id", -1);
        getData();
        commodity_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopActivity.this.finish();
            }
        });
        // Page positions start at 0, so selecting the second of 5 banners shows "2/5".
        // goodsBannerList is assigned in reView, the same place the pager gets its adapter, so
        // pages exist only once the list is set.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagernum.setText(position + 1 + "/" + goodsBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    private void buy() {
        // With an empty stored token the user is sent to login and nothing is posted.
        if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
            LoginActivity.create(mContext);
        } else {
            goodsManageIdList.clear();
            // Buying from this page always orders one unit of the shown product.
            GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
            goodsManageIdArray.setGoodsNum(1);
            goodsManageIdArray.setGoodsManageId(id);
            goodsManageIdList.add(goodsManageIdArray);
            Gson gson = new Gson();
            // Serialized by Gson as a one-element JSON array from GoodsManageIdArray's fields.
            String goodsManageIdArrays = gson.toJson(goodsManageIdList);
            URLEncoder.encode(goodsManageIdArrays);
            // The JSON string built above is what is sent as the form value.
            okPostRequest(goodsManageIdArrays);

        }
    }

    //post 请求
    public void okPostRequest(String goodsManageIdArrays) {
        //post的请求需要添加params，可以有多个
        HttpParams params = new HttpParams();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId, new boolean[0]);
        params.put("goodsManageIdArray", goodsManageIdArrays, new boolean[0]);
        OkGo.<String>post(BaseContent.baseUrl + "verify/bgVipOrder/confirmOrder.htm")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing, so a parse failure does not leave
                        // it showing.
                        closeLoadingDialog();
                        Logger.e("购买上皮", response.message());
                        Logger.e("购买上皮", response.body());
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only the "data" member is mapped to ShoppingCarCommitBean. A body
                            // that is not JSON throws JSONException, which is printed and toasted,
                            // so no screen opens.
                            ShoppingCarCommitBean shoppingCarCommitBean = gson.fromJson(String.valueOf(jsonObject.opt("data")), ShoppingCarCommitBean.class);
                            // A missing or JSON null "data" maps to a null bean: the confirmation
                            // screen is not opened and the server's message is shown.
                            if (shoppingCarCommitBean != null) {
                                ShoppingCommitActivity.create(mContext, shoppingCarCommitBean);
                                Log.e("购买商品", shoppingCarCommitBean.toString());
                            } else {
                                ToastUtils.makeText(mContext, jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.makeText(mContext, "数据解析错误");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure this callback only closes the dialog; it opens no screen and
                        // shows no toast of its own.
                        super.onError(response);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends tokenId and id to the presenter; the answer arrives through getShopInfo.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        params.put("id", id);

        mPresenter.getShopInfo(params);
    }

    @Override
    public void getShopInfo(BaseModel<ShopInfo> model) {
        Logger.e(TAG, "| " + model.getData().toString());
        shopInfo = model.getData();
        reView();
    }

    /**
     * Presenter path to the confirmation screen, opened with whatever data the model carries.
     */
    @Override
    public void shopBuy(BaseModel<ShoppingCarCommitBean> model) {
        ShoppingCommitActivity.create(mContext, model.getData());
    }

    /**
     * Builds a new spec adapter and banner adapter on every call. It needs shopInfo and its
     * marketingTypeMc, goodsBannerList and bgGoodsSpecList to be non-null.
     */
    private void reView() {

        specAdapter = new GoodsSpecificationsAdapter(R.layout.layout_goods_specifications);
        frag_commodity_details_spec.setLayoutManager(new LinearLayoutManager(mContext));
        frag_commodity_details_spec.setAdapter(specAdapter);
        lists = new ArrayList<>();
        name.setText(shopInfo.goodsName);//商品名
        vipprice.setText("￥：" + shopInfo.vipPrice);//vip 价格
        realprice.setText("￥：" + shopInfo.retailPrice);//普通价格
        // Strikes through the retail price so it reads as the old price beside the VIP price.
        realprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Comma-separated value split into parts, e.g. "a,b" gives two entries.
        commodityType = shopInfo.marketingTypeMc.split(",");
        // The pager starts on its first page, so 3 banners show "1/3" until onPageSelected updates
        // the counter.
        pagernum.setText("1" + "/" + shopInfo.goodsBannerList.size());
        goodsBannerList = shopInfo.goodsBannerList;
        adapter = new FragCommodityDetailsPagerAdapter(goodsBannerList, mContext);
        viewPager.setAdapter(adapter);
        // The specs are copied into this activity's own list before being handed to the adapter.
        lists.addAll(shopInfo.bgGoodsSpecList);
        specAdapter.setNewData(lists);
        // With no base URL the description HTML is rendered as UTF-8 text.
        webView.loadDataWithBaseURL(null, shopInfo.goodsRemark, "text/html", "utf-8", null);

    }

}
