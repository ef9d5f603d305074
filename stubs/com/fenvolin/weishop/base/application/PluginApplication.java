package com.fenvolin.weishop.base.application;

import android.app.Application;

import com.fenvolin.weishop.boostbus.BoostbusService;
import com.fenvolin.weishop.image.api.IImageService;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.shop.management.api.IShopManagerService;
import com.fenvolin.weishop.shop.management.model.ShopInfo;
import com.qualator.framework.Framework;

/**
 * Stand-in for the host's plug-in application: on start it sets up the host's own services that
 * the plug-in uses (page bus, image loader, shop manager) and the backend stand-in.
 */
public class PluginApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Framework.init(this);
        // Each start of the host process begins with the backend stand-in's seeded state.
        Backend.reset();
        Framework.registerService("boostbus_service", new BoostbusService());
        Framework.registerService("image_service", (IImageService) IImageService.Request::new);
        Framework.registerService("ShopManagerService", (IShopManagerService) () ->
                Backend.get().state().getObject("shop", ShopInfo.class));
    }
}
