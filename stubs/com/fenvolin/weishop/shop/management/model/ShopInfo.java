package com.fenvolin.weishop.shop.management.model;

/**
 * Stand-in for the host's shop info.
 */
public class ShopInfo {

    private String seller_logo;

    public String getSeller_logo() {
        return seller_logo;
    }

    public void setSeller_logo(String seller_logo) {
        this.seller_logo = seller_logo;
    }
}
