package com.calletor.solasdk;

public final class R {
}
