package com.solmero.feature_flags;

public final class R {
    private R() {}
}
