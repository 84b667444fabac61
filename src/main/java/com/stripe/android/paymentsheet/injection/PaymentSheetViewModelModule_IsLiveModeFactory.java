/*
 * Supplies a Dagger binding for a no-argument function returning Boolean by calling
 * PaymentSheetViewModelModule.isLiveMode with the stored configuration provider. The static create
 * methods build instances, get routes through the static isLiveMode helper, and that helper fails
 * through checkNotNullFromProvides if the module returns null.
 */
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetViewModelModule_IsLiveModeFactory implements Factory {
    private final PaymentSheetViewModelModule module;
    /**
     * Held rather than resolved here, so the configuration is only read when the module's function
     * chooses to read it.
     */
    private final Provider paymentConfigurationProvider;

    public PaymentSheetViewModelModule_IsLiveModeFactory(PaymentSheetViewModelModule paymentSheetViewModelModule, Provider paymentConfigurationProvider) {
        this.module = paymentSheetViewModelModule;
        this.paymentConfigurationProvider = paymentConfigurationProvider;
    }

    /**
     * Overload taking a javax.inject.Provider. It is adapted through Providers.asDaggerProvider so
     * both create paths store a Dagger Provider.
     */
    public static PaymentSheetViewModelModule_IsLiveModeFactory create(PaymentSheetViewModelModule paymentSheetViewModelModule, javax.inject.Provider provider) {
        return new PaymentSheetViewModelModule_IsLiveModeFactory(paymentSheetViewModelModule, Providers.asDaggerProvider(provider));
    }

    /**
     * Stores the Dagger Provider as given, with no adapter in between.
     */
    public static PaymentSheetViewModelModule_IsLiveModeFactory create(PaymentSheetViewModelModule paymentSheetViewModelModule, Provider paymentConfigurationProvider) {
        return new PaymentSheetViewModelModule_IsLiveModeFactory(paymentSheetViewModelModule, paymentConfigurationProvider);
    }

    /**
     * Static so callers can reach the module method without a factory instance; passing the Dagger
     * Provider field here from get shows it also satisfies javax.inject.Provider.
     */
    public static Function0<Boolean> isLiveMode(PaymentSheetViewModelModule paymentSheetViewModelModule, javax.inject.Provider provider) {
        return Preconditions.checkNotNullFromProvides(paymentSheetViewModelModule.isLiveMode(provider));
    }

    @Override
    public Function0<Boolean> get() {
        // The provider itself is handed on, not its current value
        return isLiveMode(this.module, this.paymentConfigurationProvider);
    }
}
