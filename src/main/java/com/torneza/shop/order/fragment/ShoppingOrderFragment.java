/*
 * Shows a paged list of the user's shopping orders, filtered by the "type" argument when the
 * fragment has one. getData builds a request from pageNo, pageSize and the stored token and passes
 * it to OrderFragmentPresenter. The presenter answers through the IOrderFragView callbacks:
 * loadData appends each page and switches load-more on or off. Row buttons branch on the order's
 * state. Depending on that state, a button opens payment, opens tracking pages, or shows a confirm
 * dialog whose 确定 calls a presenter action. Each success callback removes the row at the stored
 * position and reloads from page 1.
 */
package com.torneza.shop.order.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.BaseFragment;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.ShoppingOrderListBean;
import com.torneza.shop.order.activity.ChoisePayActivity;
import com.torneza.shop.order.activity.OrderInfoActivity;
import com.torneza.shop.order.activity.ReturnGoodsActivity;
import com.torneza.shop.order.adapter.ShoppingOrderAdapter;
import com.torneza.shop.order.presenter.OrderFragmentPresenter;
import com.torneza.shop.order.view.IOrderFragView;
import com.torneza.shop.setting.HtmlActivity;
import com.torneza.shop.shop.activity.GoodsOrderPayActivity;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingOrderFragment extends BaseFragment<OrderFragmentPresenter> implements IOrderFragView {

    /**
     * This field and frag_order_list are assigned by ShoppingOrderFragment_ViewBinding from the
     * layout's ids, so they are set only after binding.
     */
    @BindView(R.id.frag_order_refresh)
    SwipeRefreshLayout frag_order_refresh;
    @BindView(R.id.frag_order_list)
    SwipeMenuRecyclerView frag_order_list;

    /**
     * The adapter is built on listBeans itself, and every setNewData call passes that same list
     * back to it.
     */
    private ShoppingOrderAdapter adapter;
    /**
     * Holds the most recent page response; loadData reads its list and its total.
     */
    private ShoppingOrderListBean shoppingOrderListBean;
    private List<ShoppingOrderListBean.ListBean> listBeans;
    private String type;

    /**
     * The page to request next. Refresh, onResume and each row action's success reset it to 1, and
     * loadData advances it after every response.
     */
    private int pageNo=1;
    /**
     * Every request, first page or load-more, asks for 10 orders.
     */
    private int pageSize=10;

    /**
     * Index of the row whose confirmed action is waiting for a server reply. The child-click
     * handler sets it before cancel, getGoods, getReturnMoney or myWithdrawOrder, and the success
     * callbacks remove the row at this index. A second such tap before the reply arrives replaces
     * it.
     */
    private int position;

    /**
     * A null bundle leaves the fragment without arguments, so getData then sends no orderState.
     */
    public static ShoppingOrderFragment newInstance(Bundle bundle) {
        ShoppingOrderFragment fragment = new ShoppingOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected OrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        // The list must exist before the adapter is created, because the adapter is built on this
        // very list.
        listBeans=new ArrayList<>();
        frag_order_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new ShoppingOrderAdapter(listBeans,mContext);
        frag_order_list.useDefaultLoadMore();
        frag_order_list.setAdapter(adapter);
        // Load-more starts enabled; each loadData call later decides whether it stays on.
        frag_order_list.loadMoreFinish(false,true);
        frag_order_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever pageNo the last loadData left, so a scroll to the end fetches
                // the following page.
                getData();
            }
        });
        frag_order_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh turns auto load-more back on and empties the list before the
                // request, so old rows vanish at once. loadData then fills the list from page 1.
                frag_order_list.setAutoLoadMore(true);
                pageNo=1;
                listBeans.clear();
                adapter.setNewData(listBeans);
                getData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String token= SPUtils.getToken();
                switch (view.getId()){
                    // Handles the second button by order state. For "00", an online buyType opens
                    // GoodsOrderPayActivity with the payMoney, two 0.00 amounts and the order id;
                    // any other buyType opens ChoisePayActivity. States "05" and "03" open the
                    // express-query page with type=YF, and "08" opens it with type=TH. Any other
                    // state does nothing.
                    case R.id.shopping_order_action2:
                        switch (listBeans.get(position).getOrderState()){
                            case "00"://待支付
                                if (TextUtils.equals(listBeans.get(position).getBuyType(),"online")){
                                    GoodsOrderPayActivity.create(mContext,listBeans.get(position).getPayMoney(),0.00,0.00,listBeans.get(position).getId());
                                }else {
                                    ChoisePayActivity.create(mContext,listBeans.get(position).getId());
                                }
                                break;
                            case "05":
                                HtmlActivity.create(mContext,BaseContent.baseUrlHtml+"app/2/queryExpress.htm?orderId="+listBeans.get(position).getId()+"&tokenId="+token+"&type=YF");
                                break;
                            case "08"://退货中
                                HtmlActivity.create(mContext,BaseContent.baseUrlHtml+"app/2/queryExpress.htm?orderId="+listBeans.get(position).getId()+"&tokenId="+token+"&type=TH");
                                break;
                            case "03"://待收货
                                HtmlActivity.create(mContext,BaseContent.baseUrlHtml+"app/2/queryExpress.htm?orderId="+listBeans.get(position).getId()+"&tokenId="+token+"&type=YF");
                                break;
                        }
                        break;
                    // Handles the third button by order state. "00" asks to cancel, "03" asks to
                    // confirm receipt, "08" opens tracking with type=TH, and "01" asks to withdraw
                    // the order. Each of the three dialog branches stores the tapped index first,
                    // so its success callback knows which row to drop.
                    case R.id.shopping_order_action3://取消订单||确认收货
                        switch (listBeans.get(position).getOrderState()){
                            case "00"://待支付
                                ShoppingOrderFragment.this.position=position;
                                cancel(listBeans.get(position).getId());
                                break;
                            case "03"://待收货
                                ShoppingOrderFragment.this.position=position;
                                getGoods(position);
                                break;
                            case "08"://退货中
                                HtmlActivity.create(mContext,BaseContent.baseUrlHtml+"app/2/queryExpress.htm?orderId="+listBeans.get(position).getId()+"&tokenId="+token+"&type=TH");
                                break;
                            case "05":
                                // For state "05" the secondState decides the action: 1 opens
                                // ReturnGoodsActivity, and -2 asks for a refund after storing the
                                // index. Any other value does nothing.
                                switch (listBeans.get(position).getSecondState()){
                                    case 1:
                                        ReturnGoodsActivity.create(mContext,listBeans.get(position).getId());
                                        break;
                                    case -2:
                                        ShoppingOrderFragment.this.position=position;
                                        getReturnMoney(listBeans.get(position).getId(),position);
                                        break;
                                }
                                break;
                            case "01":
                                ShoppingOrderFragment.this.position=position;
                                myWithdrawOrder(listBeans.get(position).getId());
                                break;
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row outside its child buttons opens the order detail by id.
                OrderInfoActivity.create(mContext,listBeans.get(position).getId());
            }
        });
    }

    /**
     * Nothing is sent unless the user picks 确定. The orderId is read when the dialog opens, so it
     * is the tapped row's order even if the list reloads while the dialog is open.
     */
    private void getGoods(int position) {
        int id = listBeans.get(position).getId();
        DialogUtils.showDialogForIosStyle(mContext, "提示", "请仔细核对订单信息，如信息有误请点击“取消”按钮！以免造成您的资产损失！", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> params=new HashMap<>();

                String token= SPUtils.getToken();
                params.put("tokenId",token);
                params.put("orderId",id);

                mPresenter.getGoods(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }

    private void getReturnMoney(int id,int position) {
        // The refund amount in the message is read from the row when the dialog opens. On 确定 the
        // request goes to returnMoney, and success comes back through returnMoney() below.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "本次退款金额"+listBeans.get(position).getReturnMoney()+"元，申请成功后，您本月获得的奖励将全部失效！确认退货吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> params=new HashMap<>();

                String token= SPUtils.getToken();
                params.put("tokenId",token);
                params.put("orderId",id);

                mPresenter.returnMoney(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }

    //已经汇款订单撤销
    private void myWithdrawOrder(int id) {
        // On 确定 the order id and token go to withdrawOrder; the withdrawOrder() callback then
        // drops the stored row and reloads.
        DialogUtils.showDialogForIosStyle(mContext, "订单撤销", " 如您已经汇款，撤销订单后极有可能造成资产损失，确认是否撤销？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> params=new HashMap<>();

                params.put("orderId",id);
                String tokenId = SPUtils.getToken();
                params.put("tokenId",tokenId);
                mPresenter.withdrawOrder(params);
                DialogUtils.dissmissDialog();
            }
        }, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the fragment resumes, including its first
        // showing, and this is where the first page is requested. Since pageNo is 1, loadData
        // replaces the rows rather than appending to them.
        pageNo=1;
        getData();
    }

    private void signPay(ShoppingOrderListBean.ListBean listBean) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "请确认您是否已经向上级代理支付货款，恶意支付将被进行降级或封号处罚！", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> params=new HashMap<>();

                String token= SPUtils.getToken();
                params.put("tokenId",token);
                params.put("orderId",listBean.getId());

                mPresenter.makePay(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }

    private void getData() {
        Map<String,Object> params=new HashMap<>();

        Bundle bundle = getArguments();
        String token= SPUtils.getToken();

        if (bundle!=null){
            // orderState comes from the "type" argument. Without arguments the key is left out of
            // the request entirely.
            params.put("orderState",bundle.get("type").toString());
        }
        params.put("pageNo",pageNo);
        params.put("tokenId",token);
        params.put("pageSize",pageSize);

        // The reply reaches loadData through the IOrderFragView interface.
        mPresenter.getData(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    //取消订单
    private void cancel(int id) {
        // On 确定 the dialog is closed first, and then the order id and token go to the presenter's
        // cancle method. Success arrives at cancleOrder.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认取消订单吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
                Map<String,Object> params=new HashMap<>();
                params.put("orderId",id);
                String tokenId = SPUtils.getToken();
                params.put("tokenId",tokenId);
                mPresenter.cancle(params);
            }
        }, false);
    }

    @Override
    public void loadData(BaseModel<ShoppingOrderListBean> model) {
        // pageNo is 1 after a refresh, a resume or any row action, so the list is cleared and the
        // reply replaces the old rows instead of adding to them.
        if (pageNo==1){
            listBeans.clear();
            adapter.setNewData(listBeans);
        }
        // pageNo is advanced before the reply is used, so the next getData asks for the following
        // page. For example, the reply to page 1 leaves pageNo at 2.
        pageNo++;
        frag_order_refresh.setRefreshing(false);
        shoppingOrderListBean = model.getData();
        // Each order is tagged with orderType 2 when it has more than one goods line. With one
        // goods line or none it gets 1.
        for (int i = 0; i < shoppingOrderListBean.getList().size(); i++) {
            if (shoppingOrderListBean.getList().get(i).getBgVipOrderGoodsVo().size()>1 ){
                shoppingOrderListBean.getList().get(i).setOrderType(2);
            }else {
                shoppingOrderListBean.getList().get(i).setOrderType(1);
            }
        }
        listBeans.addAll(shoppingOrderListBean.getList());
        adapter.setNewData(listBeans);
        // Load-more is switched off only when the list size equals the server's total. For
        // example, with a total of 23 and pages of 10, it stays on after 10 and 20 rows and turns
        // off at 23.
        if (listBeans.size()==shoppingOrderListBean.getTotal()){
            //此表禁止加载更多
            frag_order_list.loadMoreFinish(false,false);
        }else {
            frag_order_list.loadMoreFinish(false,true);
        }
    }

    @Override
    public void cancleOrder() {
        // The row at the stored position is removed at once. Page 1 is then reloaded, because the
        // server's pages have shifted by one and the next page would skip an order.
        listBeans.remove(position);
        adapter.setNewData(listBeans);
        ToastUtils.makeText(mContext,"取消成功");
        pageNo=1;
        getData();
    }

    @Override
    public void makePay() {
        // The row at the stored position is dropped, and page 1 is reloaded from the server.
        listBeans.remove(position);
        adapter.setNewData(listBeans);
        pageNo=1;
        getData();
    }

    @Override
    public void withdrawOrder() {
        // The withdrawn order's row is dropped at the stored index, a toast confirms it, and the
        // list reloads from page 1.
        listBeans.remove(position);
        ToastUtils.makeText(mContext,"撤销成功");
        adapter.setNewData(listBeans);
        pageNo=1;
        getData();
    }

    @Override
    public void returnMoney() {
        // The row's secondState is set to 0 before the row is dropped from the list. The reload
        // brings it back as the server now holds it.
        listBeans.get(position).setSecondState(0);
        listBeans.remove(position);
        adapter.setNewData(listBeans);
        ToastUtils.makeText(mContext,"退货申请已提交");
        pageNo=1;
        getData();
    }

    @Override
    public void getGoods() {
        // The row whose receipt was just confirmed is removed, and the list is reloaded from page
        // 1 so that later pages line up with the server again.
        listBeans.remove(position);
        adapter.setNewData(listBeans);
        pageNo=1;
        getData();
    }
}
