/*
 * Holds fixed tables of public static int values and int arrays, plus ids copied from R.id, all
 * assigned once when the class is first initialized. No method computes anything; other code reads
 * the fields directly. No field is final, so none is a compile-time constant: readers fetch the
 * current value at run time, and any code may reassign a field or store into an array element,
 * with the change seen by every later reader. Many int fields share a value, so a value alone does
 * not identify the field it came from.
 */
package unnamed;

/**
 * Marked abstract although it declares no abstract methods, so new ResourceIds() does not compile;
 * every member is static, and the first access runs all initializers below in textual order.
 */
public abstract class ResourceIds {

    /**
     * upperA through upperS step by one from 6 to 24 in letter order; upperT then holds 26, so 25
     * is skipped in this run. The run ends oddly: upperV and upperX stay 0, upperY is 1 and upperZ
     * is 3.
     */
    public static int upperA = 6;
    /**
     * upperA0 through upperJ0 step by one from 30 to 39, picking up after lowerZ0 (29); upperK0 is
     * 41, so 40 is skipped, and upperL0 and upperM0 follow at 42 and 43. Later fields ending in 0,
     * such as upperQ0 and upperT0, drop back to 0 or 1.
     */
    public static int upperA0 = 30;
    /**
     * upperA1 through upperG1 count 2 to 8; upperI1 is 0, upperJ1 and upperK1 restart at 1 and 2,
     * and upperV1 through upperZ1 count 1 to 5 again.
     */
    public static int upperA1 = 2;
    /**
     * upperA2, upperB2 and upperC2 hold 25, 26 and 27, after lowerZ2 (23) with 24 skipped; from
     * upperE2 (0) the fields ending in 2 restart, with upperF2 through upperL2 counting 1 to 7.
     */
    public static int upperA2 = 25;
    /**
     * upperA3 and upperB3 carry on from lowerZ3 (9) as 10 and 11; the later fields ending in 3
     * restart near 0, for example upperE3 is 0 and upperF3 through upperH3 are 1 to 3.
     */
    public static int upperA3 = 10;
    /**
     * upperA4 through upperI4 count 1 to 9 in letter order; after them the fields ending in 4
     * restart, with upperL4 at 2 and upperM4 through upperP4 at 3 to 6.
     */
    public static int upperA4 = 1;
    /**
     * upperA5 through upperI5 hold 18 to 26, continuing from lowerZ5 (17); upperN5 through upperZ5
     * form a separate count from 1 to 13, so each of 1 through 13 occurs at least twice among the
     * fields ending in 5.
     */
    public static int upperA5 = 18;
    /**
     * upperA6 through upperW6 count 40 to 62, continuing from lowerZ6 (39); upperX6 jumps to 65,
     * so no field ending in 6 holds 63 or 64, and upperY6 and upperZ6 carry on to 66 and 67 before
     * lowerA7 takes 68.
     */
    public static int upperA6 = 40;
    public static int upperB = 7;
    public static int upperB0 = 31;
    public static int upperB1 = 3;
    public static int upperB2 = 26;
    public static int upperB3 = 11;
    public static int upperB4 = 2;
    public static int upperB5 = 19;
    public static int upperB6 = 41;
    public static int upperC = 8;
    public static int upperC0 = 32;
    public static int upperC1 = 4;
    public static int upperC2 = 27;
    public static int upperC4 = 3;
    public static int upperC5 = 20;
    public static int upperC6 = 42;
    public static int upperD = 9;
    public static int upperD0 = 33;
    public static int upperD1 = 5;
    public static int upperD4 = 4;
    public static int upperD5 = 21;
    public static int upperD6 = 43;
    public static int upperE = 10;
    public static int upperE0 = 34;
    public static int upperE1 = 6;
    /**
     * upperE2 and upperE3 have no initializer, so Java gives them the default 0, exactly as if
     * written = 0; the same holds for every bare declaration in this class, such as upperI1,
     * upperQ0 and upperV.
     */
    public static int upperE2;
    public static int upperE3;
    public static int upperE4 = 5;
    public static int upperE5 = 22;
    public static int upperE6 = 44;
    public static int upperF = 11;
    public static int upperF0 = 35;
    public static int upperF1 = 7;
    public static int upperF2 = 1;
    public static int upperF3 = 1;
    public static int upperF4 = 6;
    public static int upperF5 = 23;
    public static int upperF6 = 45;
    public static int upperG = 12;
    public static int upperG0 = 36;
    public static int upperG1 = 8;
    public static int upperG2 = 2;
    public static int upperG3 = 2;
    public static int upperG4 = 7;
    public static int upperG5 = 24;
    public static int upperG6 = 46;
    public static int upperH = 13;
    public static int upperH0 = 37;
    public static int upperH2 = 3;
    public static int upperH3 = 3;
    public static int upperH4 = 8;
    public static int upperH5 = 25;
    public static int upperH6 = 47;
    public static int upperI = 14;
    public static int upperI0 = 38;
    public static int upperI1;
    public static int upperI2 = 4;
    public static int upperI4 = 9;
    public static int upperI5 = 26;
    public static int upperI6 = 48;
    public static int upperJ = 15;
    public static int upperJ0 = 39;
    public static int upperJ1 = 1;
    public static int upperJ2 = 5;
    public static int upperJ3;
    public static int upperJ6 = 49;
    public static int upperK = 16;
    public static int upperK0 = 41;
    public static int upperK1 = 2;
    public static int upperK2 = 6;
    public static int upperK3 = 1;
    /**
     * upperK5 defaults to 0, breaking off the upperA5 to upperI5 run; upperM5 is also 0 and
     * upperN5 starts a new count at 1.
     */
    public static int upperK5;
    public static int upperK6 = 50;
    public static int upperL = 17;
    public static int upperL0 = 42;
    public static int upperL2 = 7;
    public static int upperL3 = 2;
    public static int upperL4 = 2;
    public static int upperL6 = 51;
    public static int upperM = 18;
    public static int upperM0 = 43;
    public static int upperM4 = 3;
    public static int upperM5;
    public static int upperM6 = 52;
    public static int upperN = 19;
    public static int upperN2;
    public static int upperN3;
    public static int upperN4 = 4;
    public static int upperN5 = 1;
    public static int upperN6 = 53;
    public static int upperO = 20;
    public static int upperO2 = 1;
    public static int upperO3 = 1;
    public static int upperO4 = 5;
    public static int upperO5 = 2;
    public static int upperO6 = 54;
    public static int upperP = 21;
    public static int upperP4 = 6;
    public static int upperP5 = 3;
    public static int upperP6 = 55;
    public static int upperQ = 22;
    /**
     * upperQ0, upperQ2 and upperQ3 all default to 0 while upperR0, upperR3 and upperV1 hold 1, so
     * one small value sits under many unrelated names and a reverse lookup from value to field
     * cannot be unique.
     */
    public static int upperQ0;
    public static int upperQ2;
    public static int upperQ3;
    public static int upperQ5 = 4;
    public static int upperQ6 = 56;
    public static int upperR = 23;
    public static int upperR0 = 1;
    public static int upperR2 = 2;
    public static int upperR3 = 1;
    public static int upperR5 = 5;
    public static int upperR6 = 57;
    public static int upperS = 24;
    public static int upperS2 = 4;
    public static int upperS5 = 6;
    public static int upperS6 = 58;
    public static int upperT = 26;
    public static int upperT0;
    public static int upperT2 = 7;
    public static int upperT4;
    public static int upperT5 = 7;
    public static int upperT6 = 59;
    public static int upperU0 = 1;
    public static int upperU1;
    public static int upperU3;
    public static int upperU4 = 1;
    public static int upperU5 = 8;
    public static int upperU6 = 60;
    public static int upperV;
    public static int upperV0 = 2;
    public static int upperV1 = 1;
    public static int upperV2 = 1;
    public static int upperV3 = 1;
    public static int upperV4 = 2;
    public static int upperV5 = 9;
    public static int upperV6 = 61;
    public static int upperW1 = 2;
    public static int upperW2 = 2;
    public static int upperW3 = 2;
    public static int upperW4 = 3;
    public static int upperW5 = 10;
    public static int upperW6 = 62;
    public static int upperX;
    public static int upperX1 = 3;
    public static int upperX2 = 3;
    public static int upperX3 = 3;
    public static int upperX4 = 4;
    public static int upperX5 = 11;
    public static int upperX6 = 65;
    public static int upperY = 1;
    public static int upperY1 = 4;
    public static int upperY2 = 4;
    public static int upperY3 = 4;
    public static int upperY4 = 5;
    public static int upperY5 = 12;
    public static int upperY6 = 66;
    public static int upperZ = 3;
    public static int upperZ1 = 5;
    public static int upperZ2 = 5;
    public static int upperZ4 = 6;
    public static int upperZ5 = 13;
    public static int upperZ6 = 67;
    /**
     * lowerA0 through lowerZ0 step by one from 4 to 29 with every letter present, and upperA0
     * resumes the count at 30.
     */
    public static int lowerA0 = 4;
    public static int lowerA2 = 6;
    /**
     * lowerA3 through lowerD3 count 7 to 10; separately lowerF3 (0) starts a count that reaches
     * lowerO3 = 9, and lowerR3 (0) starts another up to lowerZ3 = 9, skipping 5 at lowerW3 = 6,
     * which upperA3 continues at 10.
     */
    public static int lowerA3 = 7;
    /**
     * lowerA4 defaults to 0 with lowerB4 and lowerC4 at 1 and 2; lowerF4 restarts at 0, lowerG4
     * and lowerH4 follow at 1 and 2, and lowerI4 and lowerJ4 jump to 5 and 6.
     */
    public static int lowerA4;
    /**
     * lowerA5 to lowerC5 hold 7 to 9, apart from the longer run that starts at lowerJ5 = 1 and
     * climbs by one to lowerZ5 = 17.
     */
    public static int lowerA5 = 7;
    /**
     * lowerA6 through lowerZ6 count 14 to 39 with every letter present, one per field.
     */
    public static int lowerA6 = 14;
    /**
     * lowerA7 through lowerG7 continue from upperZ6 (67) as 68 to 74; lowerI7 defaults to 0 and
     * lowerJ7 and lowerK7 restart at 1 and 2.
     */
    public static int lowerA7 = 68;
    /**
     * lowerB defaults to 0 and lowerC through lowerJ count 1 to 8; lowerM (0), lowerN and lowerO
     * repeat 0 to 2, so lowerC and lowerN, for instance, both hold 1.
     */
    public static int lowerB;
    public static int lowerB0 = 5;
    public static int lowerB1;
    public static int lowerB3 = 8;
    public static int lowerB4 = 1;
    public static int lowerB5 = 8;
    public static int lowerB6 = 15;
    public static int lowerB7 = 69;
    public static int lowerC = 1;
    public static int lowerC0 = 6;
    public static int lowerC1 = 1;
    public static int lowerC2;
    public static int lowerC3 = 9;
    public static int lowerC4 = 2;
    public static int lowerC5 = 9;
    public static int lowerC6 = 16;
    public static int lowerC7 = 70;
    public static int lowerD = 2;
    public static int lowerD0 = 7;
    /**
     * lowerD2 through lowerZ2 step by one from 1 to 23 after lowerC2 defaults to 0, while lowerA2
     * holds 6 outside that run.
     */
    public static int lowerD2 = 1;
    public static int lowerD3 = 10;
    public static int lowerD6 = 17;
    public static int lowerD7 = 71;
    public static int lowerE = 3;
    public static int lowerE0 = 8;
    public static int lowerE1;
    public static int lowerE2 = 2;
    public static int lowerE5;
    public static int lowerE6 = 18;
    public static int lowerE7 = 72;
    public static int lowerF = 4;
    public static int lowerF0 = 9;
    /**
     * lowerF1 through lowerQ1 count 1 to 12, then lowerR1 and lowerS1 hold 15 and 16, skipping 13
     * and 14; lowerC1 also holds 1, outside this run.
     */
    public static int lowerF1 = 1;
    public static int lowerF2 = 3;
    public static int lowerF3;
    public static int lowerF4;
    public static int lowerF6 = 19;
    public static int lowerF7 = 73;
    public static int lowerG = 5;
    public static int lowerG0 = 10;
    public static int lowerG1 = 2;
    public static int lowerG2 = 4;
    public static int lowerG3 = 1;
    public static int lowerG4 = 1;
    public static int lowerG6 = 20;
    public static int lowerG7 = 74;
    public static int lowerH = 6;
    public static int lowerH0 = 11;
    public static int lowerH1 = 3;
    public static int lowerH2 = 5;
    public static int lowerH3 = 2;
    public static int lowerH4 = 2;
    public static int lowerH6 = 21;
    public static int lowerI = 7;
    public static int lowerI0 = 12;
    public static int lowerI1 = 4;
    public static int lowerI2 = 6;
    public static int lowerI3 = 3;
    public static int lowerI4 = 5;
    public static int lowerI5;
    public static int lowerI6 = 22;
    public static int lowerI7;
    public static int lowerJ = 8;
    public static int lowerJ0 = 13;
    public static int lowerJ1 = 5;
    public static int lowerJ2 = 7;
    public static int lowerJ3 = 4;
    public static int lowerJ4 = 6;
    public static int lowerJ5 = 1;
    public static int lowerJ6 = 23;
    public static int lowerJ7 = 1;
    public static int lowerK0 = 14;
    public static int lowerK1 = 6;
    public static int lowerK2 = 8;
    public static int lowerK3 = 5;
    public static int lowerK5 = 2;
    public static int lowerK6 = 24;
    public static int lowerK7 = 2;
    public static int lowerL0 = 15;
    public static int lowerL1 = 7;
    public static int lowerL2 = 9;
    public static int lowerL3 = 6;
    public static int lowerL5 = 3;
    public static int lowerL6 = 25;
    public static int lowerM;
    public static int lowerM0 = 16;
    public static int lowerM1 = 8;
    public static int lowerM2 = 10;
    public static int lowerM3 = 7;
    public static int lowerM5 = 4;
    public static int lowerM6 = 26;
    public static int lowerN = 1;
    public static int lowerN0 = 17;
    public static int lowerN1 = 9;
    public static int lowerN2 = 11;
    public static int lowerN3 = 8;
    public static int lowerN5 = 5;
    public static int lowerN6 = 27;
    public static int lowerO = 2;
    public static int lowerO0 = 18;
    public static int lowerO1 = 10;
    public static int lowerO2 = 12;
    public static int lowerO3 = 9;
    public static int lowerO5 = 6;
    public static int lowerO6 = 28;
    public static int lowerP0 = 19;
    public static int lowerP1 = 11;
    public static int lowerP2 = 13;
    public static int lowerP5 = 7;
    public static int lowerP6 = 29;
    public static int lowerQ0 = 20;
    public static int lowerQ1 = 12;
    public static int lowerQ2 = 14;
    public static int lowerQ5 = 8;
    public static int lowerQ6 = 30;
    public static int lowerR0 = 21;
    public static int lowerR1 = 15;
    public static int lowerR2 = 15;
    public static int lowerR3;
    public static int lowerR4;
    public static int lowerR5 = 9;
    public static int lowerR6 = 31;
    public static int lowerS0 = 22;
    public static int lowerS1 = 16;
    public static int lowerS2 = 16;
    public static int lowerS3 = 1;
    public static int lowerS5 = 10;
    public static int lowerS6 = 32;
    public static int lowerT0 = 23;
    public static int lowerT2 = 17;
    public static int lowerT3 = 2;
    public static int lowerT5 = 11;
    public static int lowerT6 = 33;
    public static int lowerU;
    public static int lowerU0 = 24;
    public static int lowerU1;
    public static int lowerU2 = 18;
    public static int lowerU3 = 3;
    public static int lowerU5 = 12;
    public static int lowerU6 = 34;
    /**
     * lowerV through lowerZ count 1 to 5 after lowerU defaults to 0, and upperA continues the
     * count at 6.
     */
    public static int lowerV = 1;
    public static int lowerV0 = 25;
    public static int lowerV2 = 19;
    public static int lowerV3 = 4;
    public static int lowerV4;
    public static int lowerV5 = 13;
    public static int lowerV6 = 35;
    public static int lowerW = 2;
    public static int lowerW0 = 26;
    public static int lowerW2 = 20;
    public static int lowerW3 = 6;
    public static int lowerW5 = 14;
    public static int lowerW6 = 36;
    public static int lowerX = 3;
    public static int lowerX0 = 27;
    public static int lowerX2 = 21;
    public static int lowerX3 = 7;
    public static int lowerX5 = 15;
    public static int lowerX6 = 37;
    public static int lowerY = 4;
    public static int lowerY0 = 28;
    public static int lowerY1;
    public static int lowerY2 = 22;
    public static int lowerY3 = 8;
    public static int lowerY5 = 16;
    public static int lowerY6 = 38;
    public static int lowerZ = 5;
    public static int lowerZ0 = 29;
    public static int lowerZ1 = 1;
    public static int lowerZ2 = 23;
    public static int lowerZ3 = 9;
    public static int lowerZ4;
    public static int lowerZ5 = 17;
    public static int lowerZ6 = 39;
    /**
     * Every attrs array holds its values in strictly ascending order with no repeats inside one
     * array, so smaller values always come first. attrsLowerA has 9 entries, so valid positions
     * are 0 to 8; reading position 9 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] attrsLowerA = {
        16842964, 16843919, 16844096, 2130969143, 2130969195, 2130969542, 2130969543, 2130969544,
        2130970174
    };
    /**
     * attrsLowerK has four entries at positions 0 to 3, and attrsLowerL three consecutive values,
     * 2130969533 to 2130969535.
     */
    public static int[] attrsLowerK = {
        2130970164, 2130970165, 2130970169, 2130970170
    };
    public static int[] attrsLowerL = {
        2130969533, 2130969534, 2130969535
    };
    /**
     * Its entries from 2130968682 to 2130968699 are consecutive except that 2130968688 is absent,
     * so an entry's position can't be found by subtracting the first value.
     */
    public static int[] attrsLowerP = {
        2130968657, 2130968672, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
        2130968687, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
        2130968697, 2130968698, 2130968699, 2130969356, 2130969357, 2130969446, 2130969685, 2130969692, 2130969828,
        2130969830, 2130970447, 2130970448
    };
    /**
     * attrsLowerQ has one value under 17 million, 16843065, and by the ascending order it sits at
     * position 0.
     */
    public static int[] attrsLowerQ = {
        16843065, 2130969339, 2130969380, 2130969383, 2130969389, 2130969740, 2130970017,
        2130970020, 2130970387, 2130970390, 2130970407, 2130970457, 2130970458, 2130970459, 2130970465, 2130970467,
        2130970468, 2130970469
    };
    /**
     * 2130969143 here also appears in attrsLowerA, attrsUpperZ0 and attrsLowerD1; arrays share
     * values but not storage, so storing into one array leaves the others unchanged.
     */
    public static int[] attrsLowerR = {
        2130968628, 2130968680, 2130969143, 2130969229, 2130969230, 2130969231, 2130969232,
        2130969233, 2130969234, 2130969235, 2130969343, 2130969698, 2130969808, 2130969847, 2130969849, 2130969850,
        2130969937
    };
    /**
     * The pair 2130969993, 2130970004 that closes attrsLowerS recurs side by side in many arrays
     * below, such as attrsLowerT and attrsUpperW, and attrsUpperM3 holds only that pair.
     */
    public static int[] attrsLowerS = {
        16843072, 2130968990, 2130969407, 2130969993, 2130970004
    };
    /**
     * attrsLowerT contains all three values of attrsUpperY0 but at other positions: 2130968680 is
     * at position 3 here and at position 0 there, so an index valid for one array says nothing
     * about the other.
     */
    public static int[] attrsLowerT = {
        16843039, 16843040, 16843840, 2130968680, 2130968710, 2130968713, 2130968714, 2130968715,
        2130968716, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968724, 2130969315,
        2130969618, 2130969619, 2130969620, 2130969847, 2130969849, 2130969850, 2130969854, 2130969993, 2130970004,
        2130970016
    };
    /**
     * attrsUpperU holds eleven consecutive values, so position i holds 2130968835 + i; for example
     * position 10 holds 2130968845.
     */
    public static int[] attrsUpperU = {
        2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
        2130968842, 2130968843, 2130968844, 2130968845
    };
    /**
     * attrsUpperW opens with eight values under 17 million, 16842804 to 16844144, before its
     * larger ones; 16844144 also appears in attrsUpperT3.
     */
    public static int[] attrsUpperW = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 16844144, 2130968855,
        2130968856, 2130968860, 2130968861, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870,
        2130968871, 2130968872, 2130968873, 2130968874, 2130968879, 2130968880, 2130968881, 2130968883, 2130968902,
        2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969181, 2130969306, 2130969340,
        2130969360, 2130969365, 2130969942, 2130969993, 2130970004, 2130970026, 2130970301, 2130970317
    };
    public static int[] attrsUpperN0 = {
        2130968854, 2130968875, 2130968876, 2130968877, 2130969990, 2130970049, 2130970050
    };
    /**
     * The five values step by 3, 2, 2, 2 from 2130969379 to 2130969388, so no two entries are
     * neighbours.
     */
    public static int[] attrsUpperO0 = {
        2130969379, 2130969382, 2130969384, 2130969386, 2130969388
    };
    /**
     * attrsUpperP0 has two entries, positions 0 and 1; position 2 is out of bounds.
     */
    public static int[] attrsUpperP0 = {
        2130968898, 2130968901
    };
    public static int[] attrsUpperS0 = {
        2130968899, 2130969654, 2130969991
    };
    /**
     * attrsUpperW0 begins with six consecutive values, 2130968914 to 2130968919, and later holds
     * the eleven consecutive values 2130969206 to 2130969216.
     */
    public static int[] attrsUpperW0 = {
        2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969032,
        2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
        2130969215, 2130969216, 2130969228, 2130969308, 2130969691, 2130969967, 2130969969, 2130970175, 2130970188,
        2130970190, 2130970353, 2130970355, 2130970356, 2130970364, 2130970365, 2130970368, 2130970371
    };
    public static int[] attrsUpperX0 = {
        2130969458, 2130969459
    };
    public static int[] attrsUpperY0 = {
        2130968680, 2130969847, 2130969854
    };
    /**
     * attrsUpperZ0 contains 2130969340 and 2130970026, which attrsUpperW and attrsLowerD1 also
     * contain.
     */
    public static int[] attrsUpperZ0 = {
        2130968913, 2130969143, 2130969218, 2130969219, 2130969340, 2130970026, 2130970040
    };
    public static int[] attrsLowerA1 = {
        2130968711, 2130968712
    };
    /**
     * attrsLowerD1 opens with 16842766, the same first value as attrsUpperD2, attrsUpperP2,
     * attrsUpperQ4 and attrsUpperL5.
     */
    public static int[] attrsLowerD1 = {
        16842766, 2130968680, 2130968681, 2130968729, 2130969143, 2130969181, 2130969236,
        2130969237, 2130969340, 2130969358, 2130969687, 2130969899, 2130969942, 2130969993, 2130970004, 2130970026,
        2130970440
    };
    /**
     * attrsLowerT1 holds only 2130968711, the first entry of attrsLowerA1; each initializer
     * creates its own array, so a store into either leaves the other as it was.
     */
    public static int[] attrsLowerT1 = {
        2130968711
    };
    /**
     * The values 2130969616 and 2130969618 to 2130969620 sit at positions 1 to 4 here and open
     * attrsUpperL1 at positions 0 to 3.
     */
    public static int[] attrsLowerV1 = {
        2130968680, 2130969616, 2130969618, 2130969619, 2130969620
    };
    public static int[] attrsLowerW1 = {
        2130969353, 2130969549
    };
    /**
     * Nine consecutive values, so position i holds 2130969286 + i, from 2130969286 at 0 to
     * 2130969294 at 8.
     */
    public static int[] attrsLowerX1 = {
        2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
        2130969293, 2130969294
    };
    public static int[] attrsUpperH1 = {
        16843017, 16843264, 2130969310
    };
    public static int[] attrsUpperL1 = {
        2130969616, 2130969618, 2130969619, 2130969620, 2130969847, 2130969849, 2130969850,
        2130969852, 2130969854
    };
    public static int[] attrsUpperM1 = {
        2130969378, 2130969385, 2130970403, 2130970405, 2130970406
    };
    /**
     * attrsUpperN1 and attrsUpperO1 each hold one value, so 0 is their only valid position.
     */
    public static int[] attrsUpperN1 = {
        2130970199
    };
    public static int[] attrsUpperO1 = {
        2130970171
    };
    public static int[] attrsUpperP1 = {
        2130969738, 2130969900
    };
    /**
     * attrsUpperQ1 shares 2130969383, 2130969740 and 2130970020 with attrsLowerQ, but its
     * 2130969388 is not there, where 2130969389 appears.
     */
    public static int[] attrsUpperQ1 = {
        2130968999, 2130969000, 2130969015, 2130969383, 2130969388, 2130969740, 2130970020
    };
    /**
     * 2130968673 to 2130968676 are consecutive and 2130968680 closes the array; 2130968680 is also
     * in attrsLowerR, attrsLowerT, attrsLowerD1 and more.
     */
    public static int[] attrsUpperR1 = {
        2130968673, 2130968674, 2130968675, 2130968676, 2130968680
    };
    /**
     * Six consecutive values, 2130969621 to 2130969626, at positions 0 to 5.
     */
    public static int[] attrsUpperS1 = {
        2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626
    };
    public static int[] attrsUpperT1 = {
        16843296, 16843916, 2130969128, 2130970044, 2130970045, 2130970046, 2130970047
    };
    /**
     * attrsLowerB2 holds 16843191 to 16843194 at positions 2 to 5; attrsLowerE3 opens with the
     * same four values at positions 0 to 3.
     */
    public static int[] attrsLowerB2 = {
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680,
        2130968681, 2130969044, 2130969143, 2130969359, 2130969361, 2130969363, 2130969364, 2130969366, 2130969367,
        2130969838, 2130969942, 2130969982, 2130969983, 2130969984, 2130969985, 2130969993, 2130970004, 2130970178,
        2130970179, 2130970370
    };
    public static int[] attrsUpperD2 = {
        16842766, 16843027, 2130968762, 2130969393, 2130969839, 2130969843, 2130969993,
        2130970004
    };
    /**
     * attrsUpperM2 and attrsLowerP4 hold the same two values yet are separate arrays: attrsUpperM2
     * == attrsLowerP4 is false, and writing attrsUpperM2[0] leaves attrsLowerP4[0] unchanged.
     */
    public static int[] attrsUpperM2 = {
        2130969531, 2130969532
    };
    /**
     * attrsUpperP2 and attrsUpperD2 both have eight entries and match at positions 0, 1 and 3;
     * both contain 2130969993 and 2130970004, but at positions 5 and 6 here and 6 and 7 in
     * attrsUpperD2.
     */
    public static int[] attrsUpperP2 = {
        16842766, 16843027, 2130968853, 2130969393, 2130969990, 2130969993, 2130970004,
        2130970050
    };
    /**
     * attrsUpperU2 ends with three consecutive values, 2130970560 to 2130970562, the largest
     * values in any array here.
     */
    public static int[] attrsUpperU2 = {
        16843277, 2130968680, 2130969074, 2130969075, 2130969076, 2130969077, 2130969814,
        2130969913, 2130970560, 2130970561, 2130970562
    };
    public static int[] attrsLowerE3 = {
        16843191, 16843192, 16843193, 16843194, 2130969404, 2130969418, 2130969419, 2130969426,
        2130969427, 2130969432
    };
    /**
     * attrsLowerP3 ends with 2130970178 and 2130970179, a pair that attrsLowerB2, attrsLowerW4 and
     * attrsUpperJ4 also contain.
     */
    public static int[] attrsLowerP3 = {
        16843237, 2130968830, 2130968855, 2130968857, 2130968858, 2130968859, 2130968860,
        2130969942, 2130969993, 2130970004, 2130970166, 2130970178, 2130970179
    };
    /**
     * attrsLowerQ3 contains every value of attrsUpperI3 (2130968765, 2130969942, 2130970442) and
     * the single value of attrsLowerF5.
     */
    public static int[] attrsLowerQ3 = {
        16843015, 2130968755, 2130968757, 2130968759, 2130968760, 2130968765, 2130968846,
        2130968862, 2130969183, 2130969190, 2130969942, 2130970442
    };
    public static int[] attrsUpperC3 = {
        2130970167, 2130970168
    };
    /**
     * attrsUpperD3 shares 2130969102 and 2130969103 with attrsLowerN4.
     */
    public static int[] attrsUpperD3 = {
        2130969097, 2130969102, 2130969103, 2130969105, 2130969448
    };
    public static int[] attrsUpperI3 = {
        2130968765, 2130969942, 2130970442
    };
    public static int[] attrsUpperM3 = {
        2130969993, 2130970004
    };
    public static int[] attrsUpperP3 = {
        2130969071, 2130970177
    };
    /**
     * attrsUpperS3 is two consecutive runs, 2130970327 to 2130970330 at positions 0 to 3 and
     * 2130970392 to 2130970394 at positions 4 to 6.
     */
    public static int[] attrsUpperS3 = {
        2130970327, 2130970328, 2130970329, 2130970330, 2130970392, 2130970393, 2130970394
    };
    public static int[] attrsUpperT3 = {
        16843958, 16844144, 16844159, 2130969306, 2130969548
    };
    /**
     * attrsUpperZ3 shares its last two values, 16844159 and 2130969548, with attrsUpperT3, where
     * they sit at positions 2 and 4 instead of 1 and 2.
     */
    public static int[] attrsUpperZ3 = {
        16842804, 16844159, 2130969548
    };
    /**
     * attrsLowerD4 has three entries; its first value, 2130968680, is also the first value of
     * attrsUpperY0 and attrsLowerV1.
     */
    public static int[] attrsLowerD4 = {
        2130968680, 2130968900, 2130969437
    };
    public static int[] attrsLowerE4 = {
        2130969589, 2130969591, 2130969808, 2130969993, 2130970004, 2130970189, 2130970354
    };
    /**
     * attrsLowerK4 ends with 2130969993 but lacks 2130970004, so that pair does not appear
     * together in every array.
     */
    public static int[] attrsLowerK4 = {
        16843093, 16843097, 16843173, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
        2130969203, 2130969217, 2130969617, 2130969993
    };
    /**
     * attrsLowerL4 holds 2130969429 to 2130969432 consecutively, and 2130969432 is also the last
     * value of attrsLowerE3.
     */
    public static int[] attrsLowerL4 = {
        2130968620, 2130968680, 2130969143, 2130969354, 2130969355, 2130969362, 2130969402,
        2130969403, 2130969405, 2130969408, 2130969410, 2130969411, 2130969415, 2130969416, 2130969417, 2130969429,
        2130969430, 2130969431, 2130969432, 2130969441, 2130969442, 2130969445, 2130969695, 2130969697
    };
    /**
     * attrsLowerM4 has 18 entries, at positions 0 to 17.
     */
    public static int[] attrsLowerM4 = {
        2130968912, 2130969024, 2130969195, 2130969202, 2130969204, 2130969205, 2130969332,
        2130969333, 2130969413, 2130969425, 2130969699, 2130969847, 2130969852, 2130969854, 2130969970, 2130969993,
        2130970004, 2130970186
    };
    /**
     * In the middle, attrsLowerN4 holds eight consecutive values, 2130969417 to 2130969424.
     */
    public static int[] attrsLowerN4 = {
        16842931, 16842964, 16842973, 16843039, 2130968732, 2130969102, 2130969103, 2130969126,
        2130969143, 2130969177, 2130969332, 2130969403, 2130969406, 2130969409, 2130969410, 2130969411, 2130969412,
        2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969428,
        2130969430, 2130969432, 2130969433, 2130969697, 2130969993, 2130970004, 2130970160, 2130970182, 2130970183,
        2130970184, 2130970185, 2130970381
    };
    /**
     * attrsLowerO4 holds only 2130969839, which attrsUpperD2 also holds; attrsLowerQ4 likewise
     * holds only 2130969654, also in attrsUpperS0.
     */
    public static int[] attrsLowerO4 = {
        2130969839
    };
    public static int[] attrsLowerP4 = {
        2130969531, 2130969532
    };
    public static int[] attrsLowerQ4 = {
        2130969654
    };
    public static int[] attrsLowerS4 = {
        2130969743, 2130970446
    };
    public static int[] attrsLowerT4 = {
        2130969394
    };
    public static int[] attrsLowerU4 = {
        2130968720
    };
    /**
     * attrsLowerW4 and attrsLowerX4 both start with 16842804 and both contain 16843039, 16843087
     * and 16843088.
     */
    public static int[] attrsLowerW4 = {
        16842804, 16843039, 16843087, 16843088, 2130968626, 2130968680, 2130969079, 2130969082,
        2130969143, 2130969178, 2130969309, 2130969341, 2130969542, 2130969543, 2130969808, 2130970161, 2130970178,
        2130970179, 2130970297, 2130970352
    };
    public static int[] attrsLowerX4 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968643,
        2130968644, 2130968661, 2130968669, 2130968680, 2130968902, 2130968989, 2130968998, 2130969081, 2130969107,
        2130969316, 2130969332, 2130969341, 2130969368, 2130969450, 2130969909, 2130969910, 2130969976, 2130969977,
        2130969978, 2130970187, 2130970197, 2130970441, 2130970455
    };
    /**
     * The values run 2130969039 to 2130969049 but skip 2130969044, which attrsLowerB2 holds, so
     * there are ten entries, not eleven.
     */
    public static int[] attrsLowerY4 = {
        2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969045, 2130969046,
        2130969047, 2130969048, 2130969049
    };
    /**
     * attrsUpperJ4 opens with seven consecutive values, 2130969025 to 2130969031, at positions 0
     * to 6.
     */
    public static int[] attrsUpperJ4 = {
        2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
        2130969993, 2130970004, 2130970178, 2130970179
    };
    /**
     * attrsUpperK4 matches attrsLowerT at positions 0 to 3 (16843039, 16843040, 16843840,
     * 2130968680), and the two differ from position 4 on.
     */
    public static int[] attrsUpperK4 = {
        16843039, 16843040, 16843840, 2130968680, 2130968713, 2130969038, 2130969993, 2130970004
    };
    /**
     * attrsUpperQ4 and attrsUpperM1 both end with 2130970406.
     */
    public static int[] attrsUpperQ4 = {
        16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968847, 2130969033,
        2130969330, 2130969331, 2130969440, 2130969443, 2130969744, 2130970324, 2130970325, 2130970326, 2130970331,
        2130970332, 2130970333, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970345, 2130970346,
        2130970347, 2130970348, 2130970387, 2130970388, 2130970389, 2130970391, 2130970395, 2130970396, 2130970397,
        2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970404, 2130970406
    };
    /**
     * Four consecutive values, 2130970053 to 2130970056.
     */
    public static int[] attrsUpperR4 = {
        2130970053, 2130970054, 2130970055, 2130970056
    };
    public static int[] attrsUpperS4 = {
        16843039, 2130968618, 2130968647, 2130968677, 2130968680, 2130968681, 2130969143,
        2130969683, 2130969993, 2130970004
    };
    public static int[] attrsLowerD5 = {
        2130970510
    };
    public static int[] attrsLowerF5 = {
        2130970442
    };
    /**
     * attrsLowerG5 holds only values under 17 million, 16842754 to 16843087.
     */
    public static int[] attrsLowerG5 = {
        16842754, 16842994, 16843087
    };
    /**
     * attrsLowerH5 counts from 2130970204 to 2130970225 without a gap, then skips 2130970226 and
     * 2130970229, so from position 22 on a value no longer equals 2130970204 plus its position
     * (position 22 holds 2130970227).
     */
    public static int[] attrsLowerH5 = {
        2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210,
        2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219,
        2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970227, 2130970228, 2130970230,
        2130970231, 2130970232
    };
    public static int[] attrsUpperJ5 = {
        2130970306
    };
    /**
     * attrsUpperL5 is the longest array in the class and, like attrsUpperD2, opens with 16842766.
     */
    public static int[] attrsUpperL5 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968737,
        2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746,
        2130968747, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969058, 2130969059,
        2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969184,
        2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969201, 2130969335,
        2130969336, 2130969337, 2130969338, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969858,
        2130969859, 2130969860, 2130969861, 2130969862, 2130969877, 2130969878, 2130969879, 2130969895, 2130969896,
        2130969897, 2130969993, 2130970004, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158,
        2130970159, 2130970194, 2130970195, 2130970196
    };
    /**
     * 16842804 at position 0 also opens attrsUpperW, attrsUpperZ3, attrsLowerW4, attrsLowerX4 and
     * attrsLowerL7; the last two values here are consecutive.
     */
    public static int[] attrsLowerH7 = {
        16842804, 2130969179, 2130969180
    };
    /**
     * attrsLowerL7 has nine entries, at positions 0 to 8.
     */
    public static int[] attrsLowerL7 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968680,
        2130970025
    };

    /**
     * Each id field copies the matching R.id field while this class initializes and is a separate
     * variable: reassigning idUpperA does not change R.id.letter_A, and a later change to
     * R.id.letter_A would not reach this copy.
     */
    public static int idUpperA = R.id.letter_A;
    public static int idUpperB = R.id.letter_B;
    public static int idUpperC = R.id.letter_C;
    public static int idUpperD = R.id.letter_D;
    public static int idUpperE = R.id.letter_E;
    public static int idUpperF = R.id.letter_F;
    public static int idUpperG = R.id.letter_G;
    public static int idUpperH = R.id.letter_H;
    public static int idUpperI = R.id.letter_I;
    public static int idUpperJ = R.id.letter_J;
    public static int idUpperK = R.id.letter_K;
    public static int idUpperL = R.id.letter_L;
    public static int idUpperM = R.id.letter_M;
    public static int idUpperN = R.id.letter_N;
    public static int idUpperO = R.id.letter_O;
    public static int idUpperP = R.id.letter_P;
    public static int idUpperQ = R.id.letter_Q;
    public static int idUpperR = R.id.letter_R;
    public static int idUpperS = R.id.letter_S;
    public static int idUpperT = R.id.letter_T;
    public static int idUpperU = R.id.letter_U;

    /**
     * idLowerA through idLowerZ copy R.id.letter_small_A through letter_small_Z the same way, one
     * per letter in letter order.
     */
    public static int idLowerA = R.id.letter_small_A;
    public static int idLowerB = R.id.letter_small_B;
    public static int idLowerC = R.id.letter_small_C;
    public static int idLowerD = R.id.letter_small_D;
    public static int idLowerE = R.id.letter_small_E;
    public static int idLowerF = R.id.letter_small_F;
    public static int idLowerG = R.id.letter_small_G;
    public static int idLowerH = R.id.letter_small_H;
    public static int idLowerI = R.id.letter_small_I;
    public static int idLowerJ = R.id.letter_small_J;
    public static int idLowerK = R.id.letter_small_K;
    public static int idLowerL = R.id.letter_small_L;
    public static int idLowerM = R.id.letter_small_M;
    public static int idLowerN = R.id.letter_small_N;
    public static int idLowerO = R.id.letter_small_O;
    public static int idLowerP = R.id.letter_small_P;
    public static int idLowerQ = R.id.letter_small_Q;
    public static int idLowerR = R.id.letter_small_R;
    public static int idLowerS = R.id.letter_small_S;
    public static int idLowerT = R.id.letter_small_T;
    public static int idLowerU = R.id.letter_small_U;
    public static int idLowerV = R.id.letter_small_V;
    public static int idLowerW = R.id.letter_small_W;
    public static int idLowerX = R.id.letter_small_X;
    public static int idLowerY = R.id.letter_small_Y;
    /**
     * idLowerZ is the last initializer in textual order, so any read of it made while this class
     * is still initializing, before this line runs, gets 0.
     */
    public static int idLowerZ = R.id.letter_small_Z;
}
