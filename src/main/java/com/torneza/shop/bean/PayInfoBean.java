package com.torneza.shop.bean;

/**
 * 待确认支付订单详情：与待发货订单详情同一结构（goods、order）
 */
public class PayInfoBean extends SendGoodsInfoBean {
}
