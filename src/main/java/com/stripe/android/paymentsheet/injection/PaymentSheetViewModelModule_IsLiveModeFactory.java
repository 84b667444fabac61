package com.stripe.android.paymentsheet.injection;

import R6.e_2;
import R6.h_2;
import R6.i_2;
import R6.j_2;

import e7.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Every get() asks the module again for the live-mode function; this factory keeps no result of
 * its own.
 */
public final class PaymentSheetViewModelModule_IsLiveModeFactory implements e_2 {
    private final PaymentSheetViewModelModule module;
    private final i_2 paymentConfigurationProvider;

    public PaymentSheetViewModelModule_IsLiveModeFactory(PaymentSheetViewModelModule paymentSheetViewModelModule, i_2 paymentConfigurationProvider) {
        this.module = paymentSheetViewModelModule;
        this.paymentConfigurationProvider = paymentConfigurationProvider;
    }

    /**
     * Overload taking an a_2 provider. It is adapted through j_2.a so both create paths store an
     * i_2.
     */
    public static PaymentSheetViewModelModule_IsLiveModeFactory create(PaymentSheetViewModelModule paymentSheetViewModelModule, a_2 provider) {
        return new PaymentSheetViewModelModule_IsLiveModeFactory(paymentSheetViewModelModule, j_2.a(provider));
    }

    public static PaymentSheetViewModelModule_IsLiveModeFactory create(PaymentSheetViewModelModule paymentSheetViewModelModule, i_2 paymentConfigurationProvider) {
        return new PaymentSheetViewModelModule_IsLiveModeFactory(paymentSheetViewModelModule, paymentConfigurationProvider);
    }

    /**
     * get() uses this same static path, so both routes give the same result.
     */
    public static Function0<Boolean> isLiveMode(PaymentSheetViewModelModule paymentSheetViewModelModule, a_2 provider) {
        return (Function0) h_2.e(paymentSheetViewModelModule.isLiveMode(provider));
    }

    @Override
    public Function0<Boolean> get() {
        // The provider itself is handed on, not its current value
        return isLiveMode(this.module, this.paymentConfigurationProvider);
    }
}
