/*
 * Reads clear flags for pairs of N level and speed type from a BitSet, each at bit n*3+speedType,
 * and decides which pairs the menus may offer.
 */
package com.gardevex.NBackAIUEO.model;

import java.util.BitSet;

public final class StateGrid {

    private final BitSet bits;

    public StateGrid(BitSet bits) {
        this.bits = bits;
    }

    /**
     * Nレベルの組みと、選択した速度のタイプがクリア済みかどうかを調べる。
     * @param n Nレベル(1, 2, ...)
     * @param speedType 速度のタイプ(0:Slow, 1:Normal, 2: Fast)
     * @return true: クリア済み、false:未クリア
     */
    public boolean isSet(int n, int speedType) {
        return bits.get(n * 3 + speedType);
    }

    /**
     * A pair is reachable when the slower speed at the same N and the same speed at N-1 are both
     * cleared; for example (2, 1) needs bit 6 for (2, 0) and bit 4 for (1, 1). N = 1 at Slow is
     * always reachable.
     */
    public boolean isReachable(int n, int speedType) {
        boolean slowAvailable = (speedType == 0 || isSet(n, speedType - 1));
        boolean nAvailable = (n == 1 || isSet(n - 1, speedType));
        return slowAvailable && nAvailable;
    }

}
