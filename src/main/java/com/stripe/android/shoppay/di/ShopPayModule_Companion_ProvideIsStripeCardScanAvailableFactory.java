package com.stripe.android.shoppay.di;

import R6.e_2;
import R6.h_2;

import com.stripe.android.ui.core.IsStripeCardScanAvailable;

public final class ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory implements e_2 {

    /**
     * Holder idiom: the JVM builds INSTANCE only when create() first touches this class, and class
     * initialisation makes that thread-safe.
     */
    public static final class InstanceHolder {
        static final ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory INSTANCE = new ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory();

        private InstanceHolder() {
        }
    }

    public static ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IsStripeCardScanAvailable provideIsStripeCardScanAvailable() {
        return (IsStripeCardScanAvailable) h_2.e(ShopPayModule.Companion_2.provideIsStripeCardScanAvailable());
    }

    /**
     * Nothing is cached here. Each call goes back to the companion provider.
     */
    @Override
    public IsStripeCardScanAvailable get() {
        return provideIsStripeCardScanAvailable();
    }
}
