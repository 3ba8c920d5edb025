package com.solmero.ttandroid;

public final class R {
    private R() {
        // not instantiable
    }
}
