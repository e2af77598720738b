/*
 * A product for sale: its id is what CreateOrderDto sends as productId, and productFeatures lists
 * what buying it grants.
 */
package com.dorrinex.daohang172.net.common.vo;

import java.util.List;

/**
 * A VIP plan on sale; price in yuan.
 */
public class ProductVO {
    private long id;
    private double price;
    private List<ProductFeatureVO> productFeatures;

    public long getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
