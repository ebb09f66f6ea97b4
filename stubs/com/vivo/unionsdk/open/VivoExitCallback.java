package com.vivo.unionsdk.open;

/** Stand-in for vivo's union SDK: the exit dialog's answer. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
