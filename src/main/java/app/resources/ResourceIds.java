/*
 * Holds two kinds of fixed int data: runs of int constants that name positions, and int arrays of
 * id values that those positions pick entries from. Nothing is computed here. A caller reads one
 * of the arrays and uses an index constant to select an element. Each constant is a compile-time
 * constant, so javac copies its value into every class that reads it. The arrays, by contrast, are
 * built when this class is initialized and are read at run time. Changing a constant or reordering
 * an array therefore only stays consistent if the code that reads them is recompiled too.
 */
package app.resources;

/**
 * Every member is static, so the class is used without an instance, and being final it cannot be
 * subclassed.
 */
public final class ResourceIds {
    
    // Indexes into the id arrays below
    public static final int indexA = 5;
    /**
     * A position is only usable against an array with more entries than its value. This 32 needs
     * an array of at least 33 entries. idsLowerA has 29 entries (positions 0 to 28), so indexing
     * it with 32 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int indexA0 = 32;
    public static final int indexA1 = 2;
    /**
     * The digit-2 run begins at 0 here, and indexO2, indexR2 and several lowercase digit-2
     * constants hold 0 as well. Equal values are not linked by anything in this class. Each one
     * only means something against the array it is used with.
     */
    public static final int indexA2 = 0;
    public static final int indexA3 = 4;
    public static final int indexA4 = 14;
    
    /**
     * Holds 6, the same value as indexL. The digit-less constants do not form one unbroken count:
     * A and B sit at 5 and 6, while the run that starts at F continues separately.
     */
    public static final int indexB = 6;
    public static final int indexB0 = 33;
    public static final int indexB1 = 3;
    public static final int indexB2 = 1;
    public static final int indexB3 = 5;
    public static final int indexB4 = 15;
    
    /**
     * The digit-0 values for A through E climb by one, from 32 to 36. A constant has to be edited
     * by hand whenever an entry is added before its position, because nothing derives these
     * numbers from the arrays.
     */
    public static final int indexC0 = 34;
    public static final int indexC1 = 4;
    public static final int indexC2 = 2;
    public static final int indexC3 = 6;
    public static final int indexC4 = 16;
    
    public static final int indexD0 = 35;
    public static final int indexD1 = 5;
    public static final int indexD3 = 7;
    public static final int indexD4 = 17;
    
    public static final int indexE0 = 36;
    public static final int indexE1 = 6;
    public static final int indexE3 = 8;
    public static final int indexE4 = 18;
    
    /**
     * The digit-less run counts F=0, G=1 and so on up to Q=11, then starts again at U=0 and ends
     * at Z=5. So the numbers 0 to 5 each appear more than once among the digit-less constants.
     */
    public static final int indexF = 0;
    /**
     * No digit-0 constant holds 37, so the run jumps from indexE0 at 36 to 38 here. The element at
     * position 37 is not named by this series.
     */
    public static final int indexF0 = 38;
    public static final int indexF1 = 7;
    public static final int indexF3 = 9;
    public static final int indexF4 = 19;
    
    public static final int indexG = 1;
    public static final int indexG0 = 39;
    public static final int indexG1 = 8;
    public static final int indexG3 = 10;
    public static final int indexG4 = 20;
    
    public static final int indexH = 2;
    public static final int indexH0 = 40;
    public static final int indexH1 = 9;
    public static final int indexH3 = 11;
    public static final int indexH4 = 21;
    
    public static final int indexI = 3;
    public static final int indexI1 = 10;
    public static final int indexI3 = 12;
    public static final int indexI4 = 22;
    
    public static final int indexJ = 4;
    /**
     * The digit-0 values start again at 0 here and rise by one up to indexP0 at 6. indexZ0 also
     * holds 0, and indexLowerA0 repeats 6.
     */
    public static final int indexJ0 = 0;
    public static final int indexJ1 = 11;
    public static final int indexJ3 = 13;
    public static final int indexJ4 = 23;
    
    public static final int indexK = 5;
    public static final int indexK0 = 1;
    public static final int indexK1 = 12;
    public static final int indexK3 = 14;
    public static final int indexK4 = 24;
    
    public static final int indexL = 6;
    public static final int indexL0 = 2;
    public static final int indexL1 = 13;
    public static final int indexL3 = 15;
    public static final int indexL4 = 25;
    
    public static final int indexM = 7;
    public static final int indexM0 = 3;
    public static final int indexM1 = 14;
    public static final int indexM3 = 16;
    public static final int indexM4 = 26;
    
    public static final int indexN = 8;
    public static final int indexN0 = 4;
    public static final int indexN1 = 15;
    public static final int indexN3 = 17;
    public static final int indexN4 = 27;
    
    public static final int indexO = 9;
    public static final int indexO0 = 5;
    public static final int indexO1 = 16;
    /**
     * Another digit-2 constant at 0. Together with indexA2 and indexR2, three uppercase names
     * select the same first position.
     */
    public static final int indexO2 = 0;
    public static final int indexO3 = 18;
    public static final int indexO4 = 28;
    
    public static final int indexP = 10;
    public static final int indexP0 = 6;
    /**
     * The digit-1 run reaches 16 at indexO1 and then jumps to 19 here, so no digit-1 constant
     * names positions 17 or 18. From this point the digit-1 and digit-3 values coincide: P holds
     * 19 in both and Q holds 20 in both.
     */
    public static final int indexP1 = 19;
    public static final int indexP3 = 19;
    public static final int indexP4 = 29;
    
    public static final int indexQ = 11;
    public static final int indexQ1 = 20;
    public static final int indexQ3 = 20;
    public static final int indexQ4 = 30;
    
    /**
     * R and S have only digit-2, 3 and 4 constants, and their digit-2 values restart at 0 and 1.
     */
    public static final int indexR2 = 0;
    public static final int indexR3 = 21;
    public static final int indexR4 = 31;
    
    public static final int indexS2 = 1;
    public static final int indexS3 = 22;
    public static final int indexS4 = 32;
    
    /**
     * In the digit-3 and digit-4 runs, T continues the counts from S (23 after 22, 33 after 32),
     * while its digit-1 value restarts at 1.
     */
    public static final int indexT1 = 1;
    public static final int indexT2 = 2;
    public static final int indexT3 = 23;
    public static final int indexT4 = 33;
    
    /**
     * The digit-less run restarts at 0 here after reaching 11 at indexQ. Its values from U to Z (0
     * to 5) repeat those of F to K.
     */
    public static final int indexU = 0;
    public static final int indexU1 = 2;
    public static final int indexU2 = 3;
    public static final int indexU3 = 24;
    public static final int indexU4 = 34;
    
    public static final int indexV = 1;
    public static final int indexV1 = 3;
    public static final int indexV2 = 4;
    public static final int indexV4 = 35;
    
    public static final int indexW = 2;
    public static final int indexW1 = 4;
    public static final int indexW2 = 5;
    /**
     * The digit-3 run restarts at 0 at W and climbs to 3 at Z, after running up to 24 at U. V has
     * no digit-3 constant, so nothing in the digit-3 run follows 24.
     */
    public static final int indexW3 = 0;
    public static final int indexW4 = 36;
    
    public static final int indexX = 3;
    public static final int indexX1 = 5;
    public static final int indexX2 = 6;
    public static final int indexX3 = 1;
    public static final int indexX4 = 37;
    
    public static final int indexY = 4;
    public static final int indexY1 = 6;
    public static final int indexY2 = 7;
    public static final int indexY3 = 2;
    public static final int indexY4 = 38;
    
    public static final int indexZ = 5;
    public static final int indexZ0 = 0;
    public static final int indexZ1 = 7;
    public static final int indexZ2 = 8;
    public static final int indexZ3 = 3;
    /**
     * The digit-4 run here ends at 39. The lowercase digit-5 run then picks up at 40 with
     * indexLowerA5.
     */
    public static final int indexZ4 = 39;
    
    /**
     * The lowercase digit-0 run starts at 6, the same value as indexP0, and rises by one per
     * letter to 31 at indexLowerZ0. The uppercase A0 to H0 values (32 to 40) sit just above it.
     */
    public static final int indexLowerA0 = 6;
    public static final int indexLowerA1 = 1;
    public static final int indexLowerA2 = 8;
    public static final int indexLowerA3 = 9;
    public static final int indexLowerA4 = 4;
    /**
     * The digit-5 run counts from 40 here up to 51 at indexLowerL5. It then skips 52 and 53
     * (indexLowerM5 is 54) before ending at 61 with indexLowerT5.
     */
    public static final int indexLowerA5 = 40;
    
    public static final int indexLowerB0 = 7;
    public static final int indexLowerB4 = 5;
    public static final int indexLowerB5 = 41;
    
    public static final int indexLowerC0 = 8;
    public static final int indexLowerC2 = 0;
    public static final int indexLowerC3 = 2;
    public static final int indexLowerC4 = 6;
    public static final int indexLowerC5 = 42;
    
    public static final int indexLowerD0 = 9;
    public static final int indexLowerD1 = 0;
    public static final int indexLowerD2 = 1;
    public static final int indexLowerD3 = 3;
    public static final int indexLowerD4 = 7;
    public static final int indexLowerD5 = 43;
    
    public static final int indexLowerE0 = 10;
    public static final int indexLowerE2 = 2;
    public static final int indexLowerE4 = 8;
    public static final int indexLowerE5 = 44;
    
    public static final int indexLowerF0 = 11;
    public static final int indexLowerF1 = 0;
    public static final int indexLowerF2 = 3;
    public static final int indexLowerF4 = 9;
    public static final int indexLowerF5 = 45;
    
    public static final int indexLowerG0 = 12;
    public static final int indexLowerG1 = 1;
    public static final int indexLowerG2 = 4;
    public static final int indexLowerG4 = 10;
    public static final int indexLowerG5 = 46;
    
    public static final int indexLowerH0 = 13;
    public static final int indexLowerH2 = 5;
    /**
     * The lowercase digit-3 run restarts at 0 here, after values up to 9 at indexLowerA3.
     */
    public static final int indexLowerH3 = 0;
    public static final int indexLowerH4 = 12;
    public static final int indexLowerH5 = 47;
    
    public static final int indexLowerI0 = 14;
    public static final int indexLowerI2 = 6;
    public static final int indexLowerI3 = 1;
    /**
     * The digit-4 run goes from 12 at indexLowerH4 to 14 here, so no constant names position 13.
     * This 14 also equals indexLowerI0.
     */
    public static final int indexLowerI4 = 14;
    public static final int indexLowerI5 = 48;
    
    public static final int indexLowerJ0 = 15;
    public static final int indexLowerJ2 = 7;
    public static final int indexLowerJ3 = 2;
    public static final int indexLowerJ5 = 49;
    
    public static final int indexLowerK0 = 16;
    public static final int indexLowerK1 = 0;
    public static final int indexLowerK2 = 8;
    public static final int indexLowerK3 = 3;
    /**
     * The digit-4 run restarts at 0 here, and indexLowerM4 holds 0 as well, so two consecutive
     * letters share position 0.
     */
    public static final int indexLowerK4 = 0;
    public static final int indexLowerK5 = 50;
    
    public static final int indexLowerL0 = 17;
    public static final int indexLowerL1 = 1;
    public static final int indexLowerL2 = 9;
    public static final int indexLowerL3 = 4;
    public static final int indexLowerL5 = 51;
    
    public static final int indexLowerM0 = 18;
    public static final int indexLowerM1 = 2;
    public static final int indexLowerM3 = 5;
    public static final int indexLowerM4 = 0;
    /**
     * 54 is two above indexLowerL5 (51 + 3), so positions 52 and 53 have no digit-5 constant.
     */
    public static final int indexLowerM5 = 54;
    
    /**
     * A new digit-less lowercase run begins at 0. It gives N and O the values 0 and 1 and then V
     * to Z the values 0 to 4, so the same numbers appear twice within it.
     */
    public static final int indexLowerN = 0;
    public static final int indexLowerN0 = 19;
    public static final int indexLowerN3 = 6;
    public static final int indexLowerN4 = 1;
    public static final int indexLowerN5 = 55;
    
    public static final int indexLowerO = 1;
    public static final int indexLowerO0 = 20;
    public static final int indexLowerO2 = 0;
    public static final int indexLowerO3 = 7;
    public static final int indexLowerO4 = 2;
    public static final int indexLowerO5 = 56;
    
    public static final int indexLowerP0 = 21;
    public static final int indexLowerP2 = 1;
    public static final int indexLowerP4 = 3;
    public static final int indexLowerP5 = 57;
    
    public static final int indexLowerQ0 = 22;
    public static final int indexLowerQ4 = 4;
    public static final int indexLowerQ5 = 58;
    
    public static final int indexLowerR0 = 23;
    public static final int indexLowerR2 = 0;
    public static final int indexLowerR4 = 5;
    public static final int indexLowerR5 = 59;
    
    public static final int indexLowerS0 = 24;
    public static final int indexLowerS2 = 1;
    public static final int indexLowerS4 = 6;
    public static final int indexLowerS5 = 60;
    
    public static final int indexLowerT0 = 25;
    public static final int indexLowerT4 = 7;
    /**
     * At 61 this is the largest index in the class. Only an array of at least 62 entries can take
     * it. Among the arrays below, that means idsLowerL4 (exactly 62) and idsLowerT (more than a
     * hundred).
     */
    public static final int indexLowerT5 = 61;
    
    public static final int indexLowerU0 = 26;
    public static final int indexLowerU2 = 0;
    public static final int indexLowerU4 = 8;
    
    public static final int indexLowerV = 0;
    public static final int indexLowerV0 = 27;
    public static final int indexLowerV2 = 1;
    public static final int indexLowerV4 = 9;
    /**
     * The digit-5 values drop from 61 back to 0 here and then count 1 and 2 through indexLowerX5.
     */
    public static final int indexLowerV5 = 0;
    
    public static final int indexLowerW = 1;
    public static final int indexLowerW0 = 28;
    public static final int indexLowerW1 = 0;
    /**
     * indexLowerW1 and indexLowerW3 both hold 0. One letter may select the first element of two
     * different arrays.
     */
    public static final int indexLowerW3 = 0;
    public static final int indexLowerW4 = 10;
    public static final int indexLowerW5 = 1;
    
    public static final int indexLowerX = 2;
    public static final int indexLowerX0 = 29;
    public static final int indexLowerX2 = 0;
    public static final int indexLowerX3 = 1;
    public static final int indexLowerX4 = 11;
    public static final int indexLowerX5 = 2;
    
    public static final int indexLowerY = 3;
    public static final int indexLowerY0 = 30;
    public static final int indexLowerY1 = 0;
    public static final int indexLowerY2 = 1;
    public static final int indexLowerY3 = 2;
    public static final int indexLowerY4 = 12;
    
    public static final int indexLowerZ = 4;
    public static final int indexLowerZ0 = 31;
    public static final int indexLowerZ1 = 1;
    public static final int indexLowerZ3 = 3;
    /**
     * No code in this class pairs a constant with a particular array. Any check that an index fits
     * its array's length has to happen where the two are used together.
     */
    public static final int indexLowerZ4 = 13;
    
    // Arrays of resources
    public static final int[] idsLowerA = { 2130903092,  2130903099,  2130903100,  2130903224,  2130903225,  2130903226,  2130903227,  2130903228,  2130903229,  2130903255,  2130903264,  2130903265,  2130903284,  2130903350,  2130903356,  2130903362,  2130903363,  2130903366,  2130903376,  2130903389,  2130903441,  2130903474,  2130903499,  2130903506,  2130903507,  2130903572,  2130903575,  2130903700,  2130903710 };
    
    /**
     * A one-element array, so 0 is its only valid position. Its single value also opens idsV0 and
     * is the first entry of idsLowerR1.
     */
    public static final int[] idsLowerB = { 16842931 };
    
    public static final int[] idsLowerC = { 16843071 };
    
    /**
     * Declared with no elements: length is 0, a for loop over it runs zero times, and reading any
     * index throws ArrayIndexOutOfBoundsException. It is still a real array object, so length
     * checks on it do not need a null test.
     */
    public static final int[] idsLowerD = {  };
    
    /**
     * Its six values are in ascending order. Five of them (ending in 092, 099, 350, 575 and 710)
     * also appear in idsLowerA, in the same relative order.
     */
    public static final int[] idsLowerE = { 2130903092,  2130903099,  2130903195,  2130903350,  2130903575,  2130903710 };
    
    public static final int[] idsLowerF = { 2130903303,  2130903377 };
    
    public static final int[] idsLowerG = { 16842994,  2130903142,  2130903143,  2130903430,  2130903431,  2130903471,  2130903538,  2130903540 };
    
    /**
     * Holds the same six values in the same order as idsLowerQ3. The two initializers still create
     * two separate arrays, so == between them is false while Arrays.equals returns true.
     */
    public static final int[] idsLowerH = { 16843036,  16843156,  16843157,  16843158,  16843532,  16843533 };
    
    public static final int[] idsLowerI = { 16842960,  16843161 };
    
    /**
     * Shares its first value 16843161 with the second entry of idsLowerI and with the single entry
     * of idsLowerR3.
     */
    public static final int[] idsLowerJ = { 16843161,  16843849,  16843850,  16843851 };
    
    public static final int[] idsLowerK = { 16842964,  16843919,  16844096,  2130903284,  2130903304,  2130903422,  2130903423,  2130903566 };
    
    public static final int[] idsLowerL = { 2130903560,  2130903561,  2130903563,  2130903564 };
    
    public static final int[] idsLowerM = { 2130903420,  2130903421 };
    
    public static final int[] idsLowerP = { 16843033,  2130903552,  2130903698,  2130903699 };
    
    public static final int[] idsLowerQ = { 16843074,  2130903654,  2130903655,  2130903656 };
    
    public static final int[] idsLowerR = { 16842804,  16843117,  16843118,  16843119,  16843120,  16843666,  16843667 };
    
    public static final int[] idsLowerS = { 16842804,  2130903087,  2130903088,  2130903089,  2130903090,  2130903091,  2130903269,  2130903270,  2130903271,  2130903272,  2130903274,  2130903275,  2130903276,  2130903277,  2130903326,  2130903329,  2130903337,  2130903409,  2130903424,  2130903612,  2130903640 };
    
    /**
     * The longest array here, with values in ascending order from 16842839 upward. Because of that
     * order, Arrays.binarySearch can locate a value in it. Inserting a value anywhere but the end
     * moves every later entry up by one position.
     */
    public static final int[] idsLowerT = { 16842839,  16842926,  2130903040,  2130903041,  2130903042,  2130903043,  2130903044,  2130903045,  2130903046,  2130903047,  2130903048,  2130903049,  2130903050,  2130903051,  2130903052,  2130903054,  2130903055,  2130903056,  2130903057,  2130903058,  2130903059,  2130903060,  2130903061,  2130903062,  2130903063,  2130903064,  2130903065,  2130903066,  2130903067,  2130903068,  2130903069,  2130903070,  2130903074,  2130903075,  2130903076,  2130903077,  2130903078,  2130903086,  2130903119,  2130903135,  2130903136,  2130903137,  2130903138,  2130903139,  2130903144,  2130903145,  2130903156,  2130903163,  2130903201,  2130903202,  2130903203,  2130903204,  2130903205,  2130903206,  2130903207,  2130903214,  2130903215,  2130903221,  2130903236,  2130903261,  2130903262,  2130903263,  2130903266,  2130903268,  2130903279,  2130903280,  2130903281,  2130903282,  2130903283,  2130903362,  2130903375,  2130903426,  2130903427,  2130903428,  2130903429,  2130903432,  2130903433,  2130903434,  2130903435,  2130903436,  2130903437,  2130903438,  2130903439,  2130903440,  2130903486,  2130903487,  2130903488,  2130903498,  2130903500,  2130903510,  2130903512,  2130903513,  2130903514,  2130903523,  2130903524,  2130903525,  2130903526,  2130903549,  2130903550,  2130903584,  2130903623,  2130903625,  2130903626,  2130903627,  2130903629,  2130903630,  2130903631,  2130903632,  2130903635,  2130903636,  2130903712,  2130903713,  2130903714,  2130903715,  2130903732,  2130903748,  2130903749,  2130903750,  2130903751,  2130903752,  2130903753,  2130903754,  2130903755,  2130903756,  2130903757 };
    
    public static final int[] idsLowerU = { 2130903093,  2130903103,  2130903105,  2130903364,  2130903465,  2130903476,  2130903731 };
    
    /**
     * 2130903101 leads this array and also occurs in idsD, idsE, idsLowerB1, idsLowerX1 and
     * others. A value is not tied to one array.
     */
    public static final int[] idsC = { 2130903101,  2130903284,  2130903314,  2130903315,  2130903316,  2130903317,  2130903318,  2130903357,  2130903480,  2130903482,  2130903483 };
    
    public static final int[] idsD = { 2130903101,  2130903284,  2130903381,  2130903384,  2130903386,  2130903387,  2130903390,  2130903402,  2130903403,  2130903404,  2130903408,  2130903469 };
    
    /**
     * Has 13 entries, the first a small value (16843840) followed by twelve larger ones in
     * ascending order.
     */
    public static final int[] idsE = { 16843840,  2130903101,  2130903109,  2130903110,  2130903111,  2130903112,  2130903113,  2130903115,  2130903116,  2130903117,  2130903345,  2130903529,  2130903532 };
    
    /**
     * Single entry, readable only at position 0.
     */
    public static final int[] idsR = { 2130903079 };
    
    public static final int[] idsS = { 16843071,  16843072,  2130903148,  2130903149,  2130903150,  2130903152,  2130903153,  2130903154,  2130903230,  2130903231,  2130903232,  2130903233,  2130903234 };
    
    /**
     * Its six smaller values come first and its larger values follow, all ascending. Position 6 is
     * the first of the large values (2130903159).
     */
    public static final int[] idsT = { 16842804,  16842904,  16842923,  16843039,  16843087,  16843237,  2130903159,  2130903160,  2130903161,  2130903162,  2130903164,  2130903165,  2130903166,  2130903168,  2130903169,  2130903170,  2130903171,  2130903172,  2130903173,  2130903174,  2130903179,  2130903180,  2130903181,  2130903183,  2130903188,  2130903189,  2130903190,  2130903191,  2130903192,  2130903193,  2130903194,  2130903295,  2130903355,  2130903367,  2130903371,  2130903517,  2130903529,  2130903532,  2130903536,  2130903637,  2130903641 };
    
    public static final int[] idsI0 = { 2130903158,  2130903175,  2130903176,  2130903177,  2130903527,  2130903541,  2130903542 };
    
    /**
     * 17 ascending entries, so valid positions are 0 to 16.
     */
    public static final int[] idsQ0 = { 2130903198,  2130903199,  2130903235,  2130903305,  2130903306,  2130903307,  2130903308,  2130903309,  2130903310,  2130903311,  2130903467,  2130903518,  2130903520,  2130903567,  2130903700,  2130903701,  2130903711 };
    
    public static final int[] idsR0 = { 2130903415,  2130903416 };
    
    public static final int[] idsS0 = { 16843173,  16843551,  2130903080 };
    
    public static final int[] idsT0 = { 16843015,  2130903140,  2130903146,  2130903147 };
    
    public static final int[] idsU0 = { 2130903405,  2130903565 };
    
    public static final int[] idsV0 = { 16842931,  2130903412,  2130903413,  2130903414,  2130903417,  2130903418,  2130903419 };
    
    public static final int[] idsW0 = { 2130903084,  2130903085,  2130903106,  2130903200,  2130903273,  2130903344,  2130903548,  2130903644 };
    
    public static final int[] idsX0 = { 2130903284,  2130903312,  2130903355,  2130903536,  2130903539 };
    
    public static final int[] idsY0 = { 2130903107,  2130903108 };
    
    /**
     * 17 entries beginning with 16842766. That value also leads idsD2 and idsLowerL4 and sits in
     * idsE2 and idsLowerE3.
     */
    public static final int[] idsLowerB1 = { 16842766,  2130903101,  2130903102,  2130903118,  2130903284,  2130903295,  2130903319,  2130903320,  2130903355,  2130903365,  2130903466,  2130903505,  2130903517,  2130903529,  2130903532,  2130903536,  2130903728 };
    
    public static final int[] idsLowerC1 = { 2130903107 };
    
    public static final int[] idsLowerE1 = { 2130903398,  2130903425 };
    
    public static final int[] idsLowerH1 = { 2130903330,  2130903331,  2130903332,  2130903333,  2130903334,  2130903335 };
    
    public static final int[] idsLowerI1 = { 16844082,  16844083,  16844095,  16844143,  16844144,  2130903328,  2130903336,  2130903337,  2130903338,  2130903726 };
    
    public static final int[] idsLowerJ1 = { 16843017,  16843264,  2130903339 };
    
    public static final int[] idsLowerN1 = { 16843165,  16843166,  16843169,  16843170,  16843171,  16843172,  16843265,  16843275,  16844048,  16844049,  16844050,  16844051 };
    
    public static final int[] idsLowerO1 = { 16843173,  16844052 };
    
    /**
     * Its three values are exactly the last three entries of idsC (2130903480, 2130903482,
     * 2130903483), in the same order.
     */
    public static final int[] idsLowerP1 = { 2130903480,  2130903482,  2130903483 };
    
    public static final int[] idsLowerQ1 = { 16842927,  16842948,  16843046,  16843047,  16843048,  2130903265,  2130903267,  2130903468,  2130903535 };
    
    public static final int[] idsLowerR1 = { 16842931,  16842996,  16842997,  16843137 };
    
    public static final int[] idsLowerS1 = { 16843436,  16843437 };
    
    public static final int[] idsLowerT1 = { 2130903094,  2130903095,  2130903096,  2130903097 };
    
    public static final int[] idsLowerU1 = { 2130903443,  2130903444,  2130903445,  2130903446,  2130903447 };
    
    public static final int[] idsLowerV1 = { 16843296 };
    
    public static final int[] idsLowerX1 = { 16842964,  16843191,  16843192,  16843193,  16843194,  16843237,  2130903101,  2130903102,  2130903243,  2130903284,  2130903366,  2130903368,  2130903369,  2130903370,  2130903372,  2130903373,  2130903517,  2130903529,  2130903532,  2130903568,  2130903569 };
    
    /**
     * Two of its three values, 2130903527 and 2130903542, also appear in idsI0.
     */
    public static final int[] idsR1 = { 2130903157,  2130903527,  2130903542 };
    
    public static final int[] idsS1 = { 16843277,  2130903256,  2130903257,  2130903258,  2130903259,  2130903511,  2130903758,  2130903759,  2130903760 };
    
    public static final int[] idsLowerB2 = { 16843191,  16843192,  16843193,  16843194,  2130903382,  2130903391,  2130903392,  2130903399,  2130903400,  2130903404 };
    
    public static final int[] idsLowerM2 = { 16843237,  2130903151,  2130903159,  2130903161,  2130903517,  2130903529,  2130903532,  2130903562,  2130903568,  2130903569 };
    
    /**
     * Same two values as idsLowerQ2. Like idsLowerH and idsLowerQ3, these are distinct array
     * objects with equal contents.
     */
    public static final int[] idsLowerN2 = { 2130903146,  2130903729 };
    
    public static final int[] idsLowerQ2 = { 2130903146,  2130903729 };
    
    public static final int[] idsLowerT2 = { 2130903529,  2130903532 };
    
    public static final int[] idsLowerW2 = { 16844159,  2130903424 };
    
    public static final int[] idsLowerZ2 = { 16842804,  16844159,  2130903424 };
    
    public static final int[] idsD2 = { 16842766,  16842960,  16843156,  16843230,  16843231,  16843232 };
    
    /**
     * 23 entries, positions 0 to 22. It repeats five of idsD2's six values; 16843232 from idsD2 is
     * not among them.
     */
    public static final int[] idsE2 = { 16842754,  16842766,  16842960,  16843014,  16843156,  16843230,  16843231,  16843233,  16843234,  16843235,  16843236,  16843237,  16843375,  2130903053,  2130903071,  2130903073,  2130903081,  2130903223,  2130903372,  2130903373,  2130903477,  2130903534,  2130903717 };
    
    public static final int[] idsF2 = { 16842926,  16843052,  16843053,  16843054,  16843055,  16843056,  16843057,  2130903504,  2130903570 };
    
    /**
     * 21 entries in ascending order. Several of its large values (2130903381, 2130903386,
     * 2130903387, 2130903404, 2130903469) also appear in idsD.
     */
    public static final int[] idsG2 = { 16842964,  16842973,  16843039,  2130903284,  2130903349,  2130903381,  2130903383,  2130903385,  2130903386,  2130903387,  2130903388,  2130903391,  2130903392,  2130903393,  2130903394,  2130903395,  2130903396,  2130903397,  2130903401,  2130903404,  2130903469 };
    
    public static final int[] idsH2 = { 16843126,  16843465,  2130903478 };
    
    public static final int[] idsI2 = { 2130903559 };
    
    public static final int[] idsJ2 = { 2130903730 };
    
    public static final int[] idsK2 = { 2130903479,  2130903485 };
    
    public static final int[] idsL2 = { 16842948,  16842987,  16842993,  2130903321,  2130903322,  2130903323,  2130903324,  2130903325,  2130903411,  2130903516,  2130903547,  2130903553 };
    
    public static final int[] idsM2 = { 2130903378 };
    
    public static final int[] idsN2 = { 2130903114 };
    
    public static final int[] idsP2 = { 16842970,  16843039,  16843296,  16843364,  2130903188,  2130903222,  2130903260,  2130903346,  2130903374,  2130903410,  2130903508,  2130903509,  2130903521,  2130903522,  2130903571,  2130903579,  2130903733 };
    
    public static final int[] idsQ2 = { 2130903238,  2130903239,  2130903240,  2130903241,  2130903242,  2130903244,  2130903245,  2130903246,  2130903247,  2130903248 };
    
    public static final int[] idsLowerB3 = { 2130903529,  2130903532,  2130903568,  2130903569 };
    
    public static final int[] idsLowerE3 = { 16842766,  16842788,  16843078,  16843486,  16843487,  2130903347,  2130903348,  2130903406,  2130903407,  2130903645,  2130903646,  2130903647,  2130903651,  2130903652,  2130903653,  2130903719,  2130903720,  2130903721,  2130903722 };
    
    public static final int[] idsLowerF3 = { 2130903544,  2130903545,  2130903546 };
    
    public static final int[] idsLowerG3 = { 16843039,  2130903072,  2130903082,  2130903098,  2130903101,  2130903102,  2130903284,  2130903463 };
    
    public static final int[] idsLowerP3 = { 16842930,  16843126,  16843131,  16843362,  2130903499 };
    
    public static final int[] idsLowerQ3 = { 16843036,  16843156,  16843157,  16843158,  16843532,  16843533 };
    
    public static final int[] idsLowerR3 = { 16843161 };
    
    public static final int[] idsLowerS3 = { 16843044,  16843045,  16843074,  2130903537,  2130903551,  2130903582,  2130903583,  2130903585,  2130903648,  2130903649,  2130903650,  2130903718,  2130903723,  2130903724 };
    
    public static final int[] idsLowerT3 = { 2130903729 };
    
    public static final int[] idsLowerU3 = { 16842754,  16842994,  16843087 };
    
    /**
     * 25 ascending values, running from 2130903586 to 2130903611 with 2130903608 absent. Position
     * 22 therefore holds 2130903609, not 2130903608.
     */
    public static final int[] idsLowerV3 = { 2130903586,  2130903587,  2130903588,  2130903589,  2130903590,  2130903591,  2130903592,  2130903593,  2130903594,  2130903595,  2130903596,  2130903597,  2130903598,  2130903599,  2130903600,  2130903601,  2130903602,  2130903603,  2130903604,  2130903605,  2130903606,  2130903607,  2130903609,  2130903610,  2130903611 };
    
    /**
     * 16 entries. Its last four values (2130903329, 2130903337, 2130903612, 2130903640) also
     * appear, in the same order, in idsLowerS.
     */
    public static final int[] idsV3 = { 16842901,  16842902,  16842903,  16842904,  16842906,  16842907,  16843105,  16843106,  16843107,  16843108,  16843692,  16844165,  2130903329,  2130903337,  2130903612,  2130903640 };
    
    public static final int[] idsLowerJ4 = { 2130903638 };
    
    /**
     * 62 entries, so positions 0 to 61 are valid. That covers every index constant in this class,
     * including indexLowerT5 at 61.
     */
    public static final int[] idsLowerL4 = { 16842766,  16842906,  16843088,  2130903124,  2130903125,  2130903126,  2130903127,  2130903128,  2130903129,  2130903130,  2130903131,  2130903132,  2130903133,  2130903134,  2130903249,  2130903250,  2130903251,  2130903252,  2130903253,  2130903254,  2130903287,  2130903288,  2130903289,  2130903290,  2130903291,  2130903292,  2130903296,  2130903297,  2130903298,  2130903299,  2130903300,  2130903301,  2130903302,  2130903351,  2130903352,  2130903353,  2130903354,  2130903358,  2130903359,  2130903360,  2130903361,  2130903489,  2130903490,  2130903491,  2130903492,  2130903493,  2130903494,  2130903495,  2130903496,  2130903501,  2130903502,  2130903503,  2130903529,  2130903532,  2130903554,  2130903555,  2130903556,  2130903557,  2130903558,  2130903576,  2130903577,  2130903578 };
    
    public static final int[] idsLowerU5 = { 16842804,  2130903293,  2130903294 };
    
    /**
     * 30 ascending entries, positions 0 to 29. A digit-5 index of 40 or more would not fit it.
     */
    public static final int[] idsLowerY5 = { 16842927,  16843072,  2130903141,  2130903196,  2130903197,  2130903224,  2130903225,  2130903226,  2130903227,  2130903228,  2130903229,  2130903441,  2130903442,  2130903464,  2130903469,  2130903472,  2130903473,  2130903499,  2130903572,  2130903573,  2130903574,  2130903700,  2130903702,  2130903703,  2130903704,  2130903705,  2130903706,  2130903707,  2130903708,  2130903709 };
    
    public static final int[] idsLowerZ5 = { 16842804,  16842965,  16842998,  16843071,  16843072,  16843087,  2130903101 };
    
    public static final int[] idsA5 = { 16842752,  16842970,  2130903481,  2130903484,  2130903642 };
    
    public static final int[] idsB5 = { 16842964,  2130903101,  2130903102 };
    
    public static final int[] idsC5 = { 16842948 };
    
    /**
     * Three ascending entries. 16842960 also appears in idsLowerI, idsD2 and idsE2.
     */
    public static final int[] idsD5 = { 16842960,  16842994,  16842995 };
}
