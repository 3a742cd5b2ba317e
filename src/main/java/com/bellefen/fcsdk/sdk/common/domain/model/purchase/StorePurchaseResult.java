package com.bellefen.fcsdk.sdk.common.domain.model.purchase;

public class StorePurchaseResult {

    public String transactionId;
    public String receipt;
    public String originalTransactionId;

    public StorePurchaseResult(String transactionId, String receipt, String originalTransactionId) {
        this.transactionId = transactionId;
        this.receipt = receipt;
        this.originalTransactionId = originalTransactionId;
    }
}
