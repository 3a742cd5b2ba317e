package com.bellefen.fcsdk.sdk.common.domain.model.purchase;

import java.math.BigDecimal;

/**
 * A product as the store lists it. Its JSON form is what the FC SDK hands back to purchase.
 */
public class StoreProduct {

    public String productId;
    public String title;
    public BigDecimal price;
    public String currencyCode;
    public String description;
    public String formattedPrice;
    public String productPayload;

    public StoreProduct(String productId, String title, BigDecimal price, String currencyCode,
                        String description, String formattedPrice, String productPayload) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.currencyCode = currencyCode;
        this.description = description;
        this.formattedPrice = formattedPrice;
        this.productPayload = productPayload;
    }
}
