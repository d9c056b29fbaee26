// Stand-in for the MSA identifier SDK: the listener that InitSdk answers.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
