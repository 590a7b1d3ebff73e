/*
 * Checks StateGrid's unlocking rule on a bit set it reads directly, with the bit for N and speed
 * at index N * 3 + speed.
 */
package com.gardevex.NBackAIUEO.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.BitSet;

public class StateGridTest {
    @Test
    public void aLevelOpensWhenTheSlowerSpeedAndTheLowerNAreCleared() {
        BitSet bits = new BitSet();
        StateGrid grid = new StateGrid(bits);
        assertTrue(grid.isReachable(1, 0));
        assertFalse(grid.isReachable(2, 0));
        assertFalse(grid.isReachable(1, 1));

        // Clearing N = 1 at speed 0 opens the next N and the next speed, but not two speeds up.
        bits.set(1 * 3 + 0);
        assertTrue(grid.isReachable(2, 0));
        assertTrue(grid.isReachable(1, 1));
        assertFalse(grid.isReachable(1, 2));

        bits.set(2 * 3 + 0);
        // A level needs both its lower N and its slower speed cleared.
        assertFalse(grid.isReachable(2, 1));
        bits.set(1 * 3 + 1);
        assertTrue(grid.isReachable(2, 1));
    }
}
