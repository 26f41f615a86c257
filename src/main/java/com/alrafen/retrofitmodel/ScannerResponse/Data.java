/*
 * Gson model for the data object in a scanner reply. Its four string fields are mapped from
 * product_desc, createdAt, product and product_csv, and are exposed through getters only. Any
 * field absent from the JSON stays null.
 */
package com.alrafen.retrofitmodel.ScannerResponse;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("product_desc")
    private String productDesc;

    @SerializedName("createdAt")
    private String createdAt;

    public String getProductDesc() {
        return productDesc;
    }

    @SerializedName("product")
    private String product;
    @SerializedName("product_csv")
    private String productCsv;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getProduct() {
        return product;
    }

    public String getProductCsv() {
        return productCsv;
    }
}
