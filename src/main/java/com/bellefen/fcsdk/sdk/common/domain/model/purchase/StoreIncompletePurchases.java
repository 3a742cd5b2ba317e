package com.bellefen.fcsdk.sdk.common.domain.model.purchase;

import java.util.List;

/**
 * Purchases paid for but not yet finished, as the channel reports them.
 */
public class StoreIncompletePurchases {

    public String receipt;
    public List<String> purchaseIdList;

    public StoreIncompletePurchases(String receipt, List<String> purchaseIdList) {
        this.receipt = receipt;
        this.purchaseIdList = purchaseIdList;
    }
}
