package app.data;

import util.Enums;

/** @noinspection All*/
public abstract class IndexPermutation {

    // Maps each of the eight ordinals to its case number.
    public static final int[] permutation = new int[Enums.values(8).length];

    static {
        permutation[0] = 1;
        permutation[1] = 2;
        // Ordinal 6 takes case 3, so case numbers follow 0,1,6,2,3,4,5,7 rather than ordinal
        // order.
        permutation[6] = 3;
        permutation[2] = 4;
        permutation[3] = 5;
        permutation[4] = 6;
        permutation[5] = 7;
        permutation[7] = 8;
    }
}
