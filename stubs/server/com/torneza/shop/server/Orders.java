// Stand-in for the shop's server (no real server can be had), used by the start and the tests.
package com.torneza.shop.server;

import com.torneza.shop.server.ShopServer.Address;
import com.torneza.shop.server.ShopServer.Courier;
import com.torneza.shop.server.ShopServer.Fail;
import com.torneza.shop.server.ShopServer.Goods;
import com.torneza.shop.server.ShopServer.PayAccount;
import com.torneza.shop.server.ShopServer.Req;
import com.torneza.shop.server.ShopServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.torneza.shop.server.ShopServer.esc;
import static com.torneza.shop.server.ShopServer.html;
import static com.torneza.shop.server.ShopServer.map;
import static com.torneza.shop.server.ShopServer.month;
import static com.torneza.shop.server.ShopServer.now;
import static com.torneza.shop.server.ShopServer.page;
import static com.torneza.shop.server.ShopServer.round2;

/**
 * Orders of the stand-in server: checkout, payment, the seller's confirmation and shipping, receipt, returns, and the
 * sales and subsidy records a confirmed payment writes. States: "00" awaiting payment, "01" paid offline (awaiting the
 * seller), "02" to ship, "03" shipped, "05" received, "06" cancelled, "08" returned; returns run on "05" through
 * secondState -2 (may apply), 0 (applied), 1 (passed) / -1 (rejected), 2 (sent back).
 */
public class Orders {

    /** Share of a confirmed payment credited to the seller's recommender. */
    static final double SUBSIDY_RATE = 0.1;

    public static class Line {
        public int goodsId;
        public String goodsName;
        public String smallPic;
        public String origin;
        public double vipPrice;
        public double weight;
        public int goodsNum;
    }

    public static class Order {
        public int id;
        public String orderCode;
        public int buyerId;
        public int sellerId;
        public String orderState = "00";
        public int secondState = -2;
        public String buyType;
        public double sumMoney;
        public double freight;
        public double payMoney;
        public int sumUsePoint;
        public Address address;
        public List<Line> lines = new ArrayList<>();
        public String createdTime;
        public String payTime = "";
        public int payId;
        /** "01"/"02" while an online payment was started and not reset. */
        public String payPending;
        public String expressCode = "";
        public String expressNumber = "";
        public double returnMoney;
        public String rtnCtime = "";
        public Address rtnAddress;
        public String rtnExpressCode = "";
        public String rtnExpressNumber = "";
        public String rtnPayTime = "";
        public String rtnPayeeInfo = "";

        int goodsNum() {
            int n = 0;
            for (Line l : lines) n += l.goodsNum;
            return n;
        }
    }

    public static class Sale {
        public String goodsName;
        public int goodsNum;
        public String payTime;
        public String month;
    }

    public static class Subsidy {
        public String remark;
        public double money;
        public String ctime;
        public String month;
        public int fromUserId;
    }

    private final ShopServer s;
    public final List<Order> orders = new ArrayList<>();

    Orders(ShopServer server) {
        s = server;
        addRoutes();
    }

    Order find(int id) {
        for (Order o : orders) {
            if (o.id == id) return o;
        }
        return null;
    }

    /** The seller of this buyer's orders: the recommender, else the seed merchant. */
    User seller(User buyer) {
        User r = s.userById(buyer.recommenderId);
        return r != null ? r : s.users.get(0);
    }

    String buyType(User buyer) {
        return seller(buyer).payAccounts.isEmpty() ? "online" : "offline";
    }

    int count(User u, boolean asSeller, String state) {
        int n = 0;
        for (Order o : orders) {
            if ((asSeller ? o.sellerId : o.buyerId) == u.id && (state == null || state.equals(o.orderState))) n++;
        }
        return n;
    }

    static String stateMc(Order o) {
        switch (o.orderState) {
            case "00": return "待付款";
            case "01": return "待商家确认";
            case "02": return "待发货";
            case "03": return "待收货";
            case "06": return "已取消";
            case "08": return "已退货";
            default: break;
        }
        switch (o.secondState) {
            case 0: return "退货审核中";
            case 1: return "退货已通过，请寄回商品";
            case -1: return "退货未通过";
            case 2: return "退货已寄回，等待退款";
            default: return "已完成";
        }
    }

    private static double freight(Address address, int goodsNum) {
        return address == null ? 0 : 8 + 2 * Math.max(0, goodsNum - 1);
    }

    /** The order of the orderId param, when the caller is its buyer (or its seller). */
    private Order mine(Req q, boolean asSeller) {
        User u = q.user();
        Order o = find(q.i("orderId"));
        if (o == null) throw new Fail("订单不存在");
        if ((asSeller ? o.sellerId : o.buyerId) != u.id) throw new Fail("无权操作此订单");
        return o;
    }

    private static void need(Order o, String state, String action) {
        if (!o.orderState.equals(state)) throw new Fail("订单当前状态为" + stateMc(o) + "，不能" + action);
    }

    private static void needReturn(Order o, int secondState, String action) {
        if (!o.orderState.equals("05") || o.secondState != secondState) {
            throw new Fail("订单当前状态为" + stateMc(o) + "，不能" + action);
        }
    }

    /** Tells buyer and seller what just happened to the order. */
    private void step(Order o, String title, String content) {
        s.message(s.userById(o.buyerId), title, "订单" + o.orderCode + content);
        if (o.sellerId != o.buyerId) s.message(s.userById(o.sellerId), title, "订单" + o.orderCode + content);
    }

    private Map<String, Object> confirmShape(User u, Req q) {
        List<int[]> cart = ShopServer.cart(q.s("goodsManageIdArray"));
        Address address = q.i("addressId") > 0 ? s.address(u, q.i("addressId")) : null;
        if (address == null) address = s.defaultAddress(u);
        List<Map<String, Object>> rows = new ArrayList<>();
        double sum = 0;
        int count = 0;
        for (int[] item : cart) {
            Goods g = s.goodsById(item[0]);
            if (g == null) throw new Fail("商品不存在");
            rows.add(map("id", g.id, "goodsName", g.goodsName, "goodsNum", item[1], "minGoodsNum", g.minGoodsNum,
                    "maxGoodsNum", Math.min(g.maxGoodsNum, g.stock), "vipPrice", g.vipPrice, "weight", g.weight,
                    "origin", g.origin, "smallPic", s.url(g.smallPic), "maxUsePoint", g.maxUsePoint));
            sum += g.vipPrice * item[1];
            count += item[1];
        }
        return map("address", address, "sumMoney", round2(sum), "freight", freight(address, count), "userPoint", u.userPoint,
                "bgGoodsManageList", rows);
    }

    private List<Map<String, Object>> goodsVo(Order o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line l : o.lines) {
            rows.add(map("goodsName", l.goodsName, "goodsNum", l.goodsNum, "smallPic", s.url(l.smallPic),
                    "vipPrice", l.vipPrice, "weight", l.weight, "origin", l.origin));
        }
        return rows;
    }

    /** The goods[] + order{} shape of the seller's order screens (f1oi, and f1pi for a payment to confirm). */
    private Map<String, Object> infoShape(Order o) {
        Address a = o.address;
        return map("goods", goodsVo(o), "order", map("orderCode", o.orderCode, "payTime", o.payTime,
                "payMoney", o.payMoney, "freight", o.freight, "receiverName", a.receiverName,
                "receiverMobile", a.receiverMobile, "province", a.province, "city", a.city, "area", a.area,
                "receiverAddress", a.receiverAddress));
    }

    private List<Map<String, Object>> payAccounts(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (PayAccount a : u.payAccounts) {
            rows.add(map("id", a.id, "typeName", a.typeName, "accountName", a.accountName, "account", a.account,
                    "realName", a.realName, "check", false));
        }
        return rows;
    }

    private static Address addressShape(Address a) {
        return a == null ? new Address() : a;
    }

    /** A confirmed payment: sales lines and balance for the seller, a subsidy line for the seller's recommender. */
    private void record(Order o) {
        User seller = s.userById(o.sellerId);
        for (Line l : o.lines) {
            Sale sale = new Sale();
            sale.goodsName = l.goodsName;
            sale.goodsNum = l.goodsNum;
            sale.payTime = o.payTime;
            sale.month = month();
            seller.sales.add(0, sale);
        }
        seller.payMoney = round2(seller.payMoney + o.payMoney);
        User up = s.userById(seller.recommenderId);
        if (up != null && up != seller) {
            Subsidy sub = new Subsidy();
            sub.money = round2(o.payMoney * SUBSIDY_RATE);
            sub.remark = "拓展补贴：" + seller.userName + " 订单" + o.orderCode;
            sub.ctime = now();
            sub.month = month();
            sub.fromUserId = seller.id;
            up.subsidies.add(0, sub);
            up.accountMoney = round2(up.accountMoney + sub.money);
        }
    }

    /** Puts back the stock and points of an order that will not go ahead. */
    private void release(Order o) {
        for (Line l : o.lines) {
            Goods g = s.goodsById(l.goodsId);
            if (g != null) g.stock += l.goodsNum;
        }
        s.userById(o.buyerId).userPoint += o.sumUsePoint;
    }

    String expressPage(User u, String orderId, String type) {
        Order o = null;
        try {
            o = find(Integer.parseInt(orderId));
        } catch (NumberFormatException e) {
            // no such order
        }
        if (u == null) return html("物流信息", "<p>请先登录</p>");
        if (o == null || (o.buyerId != u.id && o.sellerId != u.id)) return html("物流信息", "<p>订单不存在</p>");
        boolean back = "TH".equals(type);
        Courier c = s.courier(back ? o.rtnExpressCode : o.expressCode);
        String number = back ? o.rtnExpressNumber : o.expressNumber;
        String body = "<h3>" + (back ? "退货物流" : "发货物流") + "</h3><p>订单编号：" + esc(o.orderCode) + "</p>";
        if (c == null) return html("物流信息", body + "<p>暂无物流信息</p>");
        return html("物流信息", body + "<p>快递公司：" + esc(c.name) + "</p><p>运单号：" + esc(number) + "</p>");
    }

    private List<Order> sold(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).sellerId == u.id) list.add(orders.get(i));
        }
        return list;
    }

    private void addRoutes() {
        Map<String, ShopServer.Api> routes = s.routes;
        routes.put("verify/bgVipOrder/confirmOrder.htm", q -> confirmShape(q.user(), q));
        routes.put("verify/bgVipOrder/getConfirmOrderFreight.htm", q -> confirmShape(q.user(), q));
        routes.put("verify/bgVipOrder/saveBgVipOrder.htm", q -> {
            User u = q.user();
            Address address = s.address(u, q.i("addressId"));
            if (address == null) throw new Fail("请选择收货地址");
            List<int[]> cart = ShopServer.cart(q.s("vipOrderGoods"));
            Order o = new Order();
            int maxPoint = 0;
            for (int[] item : cart) {
                Goods g = s.goodsById(item[0]);
                if (g == null) throw new Fail("商品不存在");
                if (item[1] < g.minGoodsNum || item[1] > g.maxGoodsNum) throw new Fail(g.goodsName + "购买数量超出限制");
                if (item[1] > g.stock) throw new Fail(g.goodsName + "库存不足");
                Line l = new Line();
                l.goodsId = g.id;
                l.goodsName = g.goodsName;
                l.smallPic = g.smallPic;
                l.origin = g.origin;
                l.vipPrice = g.vipPrice;
                l.weight = g.weight;
                l.goodsNum = item[1];
                o.lines.add(l);
                o.sumMoney += g.vipPrice * item[1];
                maxPoint += g.maxUsePoint * item[1];
            }
            int payPoint = Math.max(0, q.i("payPoint"));
            if (payPoint > u.userPoint) throw new Fail("积分不足");
            if (payPoint > maxPoint) throw new Fail("最多可使用" + maxPoint + "积分");
            for (Line l : o.lines) s.goodsById(l.goodsId).stock -= l.goodsNum;
            u.userPoint -= payPoint;
            User seller = seller(u);
            o.id = ++s.seq;
            o.orderCode = "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
            o.buyerId = u.id;
            o.sellerId = seller.id;
            o.buyType = buyType(u);
            o.address = s.gson.fromJson(s.gson.toJson(address), Address.class);
            o.sumMoney = round2(o.sumMoney);
            o.freight = freight(address, o.goodsNum());
            o.sumUsePoint = payPoint;
            o.payMoney = round2(o.sumMoney + o.freight - payPoint);
            o.createdTime = now();
            orders.add(o);
            step(o, "新订单", "已提交，金额" + o.payMoney + "元，等待付款");
            return map("orderId", o.id, "buyType", o.buyType, "payMoney", o.payMoney);
        });
        routes.put("verify/bgVipOrder/querybgVipOrderList.htm", q -> {
            User u = q.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.buyerId != u.id || (!q.s("orderState").isEmpty() && !q.s("orderState").equals(o.orderState))) continue;
                rows.add(map("id", o.id, "orderCode", o.orderCode, "orderState", o.orderState, "secondState", o.secondState,
                        "secondStateMc", stateMc(o), "buyType", o.buyType, "payMoney", o.payMoney, "goodsNum", o.goodsNum(),
                        "returnMoney", o.returnMoney, "bgVipOrderGoodsVo", goodsVo(o)));
            }
            return map("total", rows.size(), "list", page(q, rows));
        });
        routes.put("verify/bgVipOrder/getBgVipOrderDet.htm", q -> {
            User u = q.user();
            Order o = find(q.i("id"));
            if (o == null || (o.buyerId != u.id && o.sellerId != u.id)) throw new Fail("订单不存在");
            return map("id", o.id, "orderCode", o.orderCode, "orderState", o.orderState, "buyType", o.buyType,
                    "payMoney", o.payMoney, "sumMoney", o.sumMoney, "freight", o.freight, "sumUsePoint", o.sumUsePoint,
                    "createdTime", o.createdTime, "address", o.address, "bgVipOrderGoodsVo", goodsVo(o));
        });

        // buyer: payment
        routes.put("verify/bgVipOrderPay/payBgVipOrder.htm", q -> {
            Order o = mine(q, false);
            need(o, "00", "支付");
            if (o.payPending != null) throw new Fail("您已发起过支付，请继续支付或等待支付结果", "200002");
            o.payPending = q.s("payType");
            if ("01".equals(o.payPending)) {
                String nonce = Long.toHexString(s.random.nextLong());
                return map("orderInfo", map("appid", "wx0000000000000000", "partnerid", "1900000109",
                        "prepayid", "wx" + o.orderCode, "noncestr", nonce,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", Long.toHexString(s.random.nextLong()).toUpperCase(), "package", "Sign=WXPay"));
            }
            return map("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + o.orderCode + "&total_amount=" + o.payMoney + "&subject=" + o.orderCode);
        });
        routes.put("verify/shareService/failServiceOrderPay.htm", q -> {
            Order o = mine(q, false);
            need(o, "00", "取消支付");
            o.payPending = null;
            return null;
        });
        routes.put("verify/pub/2/makeToPay.htm", q -> {
            Order o = mine(q, false);
            need(o, "00", "支付");
            return map("order", map("payMoney", o.payMoney, "sumMoney", o.sumMoney, "freight", o.freight,
                    "goodsNum", o.goodsNum()), "listData", payAccounts(s.userById(o.sellerId)));
        });
        routes.put("verify/pub/2/makePay.htm", q -> {
            Order o = mine(q, false);
            need(o, "00", "标记付款");
            if (q.p.containsKey("payId")) {
                boolean found = false;
                for (PayAccount a : s.userById(o.sellerId).payAccounts) found |= a.id == q.i("payId");
                if (!found) throw new Fail("请选择支付方式");
                o.payId = q.i("payId");
            }
            o.orderState = "01";
            o.payTime = now();
            step(o, "买家已付款", "买家已标记付款，等待商家确认收款");
            return null;
        });
        routes.put("verify/pub/2/makeCancel.htm", q -> {
            Order o = mine(q, false);
            if (!o.orderState.equals("00") && !o.orderState.equals("01")) need(o, "00", "取消");
            o.orderState = "06";
            release(o);
            step(o, "订单已取消", "已取消");
            return null;
        });
        routes.put("verify/pub/2/makeBack.htm", q -> {
            Order o = mine(q, false);
            need(o, "01", "撤回");
            o.orderState = "06";
            release(o);
            step(o, "订单已撤回", "已由买家撤回");
            return null;
        });

        // seller: confirm payment, ship
        routes.put("verify/pub/2/findWaitPay.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : sold(q.user())) {
                if (!o.orderState.equals("01")) continue;
                rows.add(map("id", o.id, "receiverName", o.address.receiverName, "payMoney", o.payMoney,
                        "payTime", o.payTime));
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
        ShopServer.Api info = q -> infoShape(mine(q, true));
        routes.put("verify/pub/2/f1pi.htm", info);
        routes.put("verify/pub/2/f1oi.htm", info);
        routes.put("verify/pub/2/makeConfirm.htm", q -> {
            Order o = mine(q, true);
            need(o, "01", "确认收款");
            o.orderState = "02";
            record(o);
            step(o, "商家已确认收款", "的货款已确认，等待发货");
            return null;
        });
        routes.put("pub/2/f1o.htm", q -> {
            String state = "01".equals(q.s("orderState")) ? "02" : q.s("orderState");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : sold(q.user())) {
                if (!o.orderState.equals(state)) continue;
                rows.add(map("orderId", o.id, "payTime", o.payTime, "receiverName", o.address.receiverName,
                        "payMoney", o.payMoney));
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
        routes.put("verify/pub/2/makeSend.htm", q -> {
            Order o = mine(q, true);
            need(o, "02", "发货");
            Courier c = s.courier(q.s("expressCode"));
            if (c == null) throw new Fail("请选择快递公司");
            if (q.s("expressNumber").isEmpty()) throw new Fail("请输入运单号");
            o.expressCode = c.code;
            o.expressNumber = q.s("expressNumber");
            o.orderState = "03";
            step(o, "商家已发货", "已由" + c.name + "发出，运单号" + o.expressNumber);
            return null;
        });

        // buyer: receive, return
        routes.put("verify/pub/2/makeFinish.htm", q -> {
            Order o = mine(q, false);
            need(o, "03", "确认收货");
            o.orderState = "05";
            o.returnMoney = o.payMoney;
            step(o, "买家已确认收货", "已确认收货，交易完成");
            return null;
        });
        routes.put("verify/pub/1/returnApply.htm", q -> {
            Order o = mine(q, false);
            needReturn(o, -2, "申请退货");
            o.secondState = 0;
            o.rtnCtime = now();
            step(o, "退货申请", "申请退货，退款金额" + o.returnMoney + "元，等待商家审核");
            return null;
        });
        routes.put("verify/pub/2/returnToSend.htm", q -> {
            Order o = mine(q, false);
            if (!o.orderState.equals("08") && (!o.orderState.equals("05") || o.secondState < 1)) {
                throw new Fail("订单当前状态为" + stateMc(o) + "，不能寄回商品");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Line l : o.lines) {
                goods.add(map("smallPic", s.url(l.smallPic), "goodsName", l.goodsName, "vipPrice", l.vipPrice,
                        "goodsNum", l.goodsNum));
            }
            return map("address", addressShape(o.rtnAddress), "order", map("orderCode", o.orderCode),
                    "orderReturn", map("rtnPayTime", o.rtnPayTime, "returnMoney", String.valueOf(o.returnMoney),
                            "rtnPayeeInfo", o.rtnPayeeInfo), "goods", goods);
        });
        routes.put("verify/pub/2/returnSend.htm", q -> {
            Order o = mine(q, false);
            needReturn(o, 1, "寄回商品");
            Courier c = s.courier(q.s("expressCode"));
            if (c == null) throw new Fail("请选择快递公司");
            if (q.s("expressNumber").isEmpty()) throw new Fail("请输入运单号");
            o.rtnExpressCode = c.code;
            o.rtnExpressNumber = q.s("expressNumber");
            o.secondState = 2;
            step(o, "退货已寄回", "的退货已由" + c.name + "寄回，运单号" + o.rtnExpressNumber);
            return null;
        });

        // seller: returns
        routes.put("verify/pub/2/returnList.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : sold(q.user())) {
                if (o.rtnCtime.isEmpty()) continue;
                rows.add(map("orderId", o.id, "secondState", o.secondState,
                        "secondStateMc", stateMc(o), "receiverName", o.address.receiverName,
                        "returnMoney", o.returnMoney, "ctime", o.rtnCtime));
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
        routes.put("verify/pub/2/returnToConfirm.htm", q -> {
            Order o = mine(q, true);
            needReturn(o, 0, "审核退货");
            User buyer = s.userById(o.buyerId);
            return map("order", map("id", o.id, "payMoney", o.payMoney, "sumMoney", o.sumMoney, "freight", o.freight),
                    "returnOrder", map("rtnName", buyer.realName.isEmpty() ? buyer.userName : buyer.realName),
                    "address", addressShape(s.defaultAddress(q.user())));
        });
        routes.put("verify/pub/2/returnConfirm.htm", q -> {
            Order o = mine(q, true);
            needReturn(o, 0, "审核退货");
            if ("pass".equals(q.s("result"))) {
                Address a = s.address(q.user(), q.i("addressId"));
                if (a == null) throw new Fail("请选择退货地址");
                o.rtnAddress = s.gson.fromJson(s.gson.toJson(a), Address.class);
                o.secondState = 1;
                step(o, "退货已通过", "的退货申请已通过，请寄回商品");
            } else {
                o.secondState = -1;
                step(o, "退货未通过", "的退货申请未通过");
            }
            return null;
        });
        routes.put("verify/pub/2/returnToPay.htm", q -> {
            Order o = mine(q, true);
            needReturn(o, 2, "退款");
            return map("order", map("id", o.id, "payMoney", o.payMoney, "sumMoney", o.sumMoney, "freight", o.freight),
                    "listData", payAccounts(s.userById(o.buyerId)));
        });
        routes.put("verify/pub/1/returnPay.htm", q -> {
            Order o = mine(q, true);
            needReturn(o, 2, "退款");
            PayAccount to = null;
            for (PayAccount a : s.userById(o.buyerId).payAccounts) {
                if (a.id == q.i("payId")) to = a;
            }
            if (to == null) throw new Fail("请选择收款账户");
            o.orderState = "08";
            o.secondState = 3;
            o.rtnPayTime = now();
            o.rtnPayeeInfo = to.accountName + " " + to.account + " " + to.realName;
            step(o, "退款已支付", "的退款" + o.returnMoney + "元已付至" + to.typeName + " " + to.account);
            return null;
        });

        // records
        routes.put("verify/pub/1/g1m.htm", q -> {
            User u = q.user();
            TreeSet<String> months = new TreeSet<>();
            months.add(month());
            for (Sale sale : u.sales) months.add(sale.month);
            for (Subsidy sub : u.subsidies) months.add(sub.month);
            return new ArrayList<>(months.descendingSet());
        });
        routes.put("verify/pub/1/t1i4s.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Sale sale : q.user().sales) {
                if (sale.month.equals(q.s("date"))) {
                    rows.add(map("goodsName", sale.goodsName, "payTime", sale.payTime, "goodsNum", sale.goodsNum));
                }
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
        routes.put("verify/pub/1/t1i4j.htm", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Subsidy sub : q.user().subsidies) {
                if (sub.month.equals(q.s("date"))) rows.add(map("remark", sub.remark, "ctime", sub.ctime, "money", sub.money));
            }
            return map("count", rows.size(), "listData", page(q, rows));
        });
    }
}
