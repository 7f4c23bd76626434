/*
 * Typed reply for one order's detail: OrderInfo is plugged into BaseResponse as its generic
 * parameter, pairing the OrderBean with the AddressBean to deliver to.
 */
package com.evvaren.frulttree.bean.order;

import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.AddressBean;

/**
 * Reply of order/getOrderInfo: the order and its delivery address.
 */
public class OrderInfoResponse extends BaseResponse<OrderInfoResponse.OrderInfo> {

    /**
     * Static nested, so it can be built without an outer response instance.
     */
    public static class OrderInfo {

        private OrderBean order;
        private AddressBean address;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }
    }
}
