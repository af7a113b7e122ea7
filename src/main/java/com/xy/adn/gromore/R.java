package com.xy.adn.gromore;

public final class R {
    private R() {
    }
}
