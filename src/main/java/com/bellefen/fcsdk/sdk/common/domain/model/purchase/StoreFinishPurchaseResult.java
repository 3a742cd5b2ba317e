package com.bellefen.fcsdk.sdk.common.domain.model.purchase;

import java.util.List;

/**
 * The purchases a channel reports as finished.
 */
public class StoreFinishPurchaseResult {

    public List<String> purchaseIdList;
}
