/*
 * Binds BaseResponse to a single AddressBean, for one address.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class DefaultAddressResponse extends BaseResponse<AddressBean> {
}
