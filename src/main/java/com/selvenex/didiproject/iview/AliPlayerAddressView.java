/*
 * Callbacks a presenter uses to deliver a resolved player address string or an error message.
 */
package com.selvenex.didiproject.iview;

import com.selvenex.basecommon.base.IBaseView;

public interface AliPlayerAddressView extends IBaseView {
    void getAliPlayerAddressSuccess(String address);
    void getAliPlayerAddressFailed(String errorMsg);

}
