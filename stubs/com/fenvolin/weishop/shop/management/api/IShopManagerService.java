package com.fenvolin.weishop.shop.management.api;

import com.fenvolin.weishop.shop.management.model.ShopInfo;
import com.qualator.framework.service.ILocalService;

/**
 * Stand-in for the host's shop manager.
 */
public interface IShopManagerService extends ILocalService {
    ShopInfo getShopInfo();
}
