/*
 * Binds BaseListResponse to AddressBean as its list item type.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseListResponse;

public class AddressResponse extends BaseListResponse<AddressBean> {
}
