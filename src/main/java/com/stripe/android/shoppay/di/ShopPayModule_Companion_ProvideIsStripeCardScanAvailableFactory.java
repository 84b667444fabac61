/*
 * Exposes ShopPayModule.Companion.provideIsStripeCardScanAvailable as a Dagger factory. The
 * factory has no fields, so every create call returns one shared instance from InstanceHolder,
 * while each get asks the companion method anew.
 */
package com.stripe.android.shoppay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.stripe.android.ui.core.IsStripeCardScanAvailable;

public final class ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory implements Factory {

    /**
     * The nested holder defers building the shared instance until create first touches it.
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
        return Preconditions.checkNotNullFromProvides(ShopPayModule.Companion.provideIsStripeCardScanAvailable());
    }

    @Override
    public IsStripeCardScanAvailable get() {
        return provideIsStripeCardScanAvailable();
    }
}
