/*
 * Turns a MaxiCode symbol's codewords back into text. Each codeword value picks a character from
 * one of five code sets in SETS, and private-use characters mark the function codes so that
 * getMessage can tell them from text and switch sets, shift for a few characters, read packed
 * digits or skip ECI numbers. The static initializer inverts MODULES into BIT_NUMBERS once, when
 * the class loads, so callers can look up which message bit a module holds. getInt reads numeric
 * fields made of single message bits, given by positions that count from 1. Every member is
 * static, and the class cannot be instantiated.
 */
package com.google.zxing.maxicode.decoder;

import java.util.Arrays;

/**
 * MaxiCode's tables (ISO/IEC 16023) and the helpers that read a message from its codewords.
 */
public final class DecodedBitStreamParser {

    /**
     * The function codes form one consecutive run of private-use characters, so they cannot be
     * mistaken for text in SETS. getMessage does arithmetic on the SHIFT and LOCK runs, so the
     * order of these constants must not change.
     */
    static final char ECI = '\uE000';
    static final char PAD = '\uE001';
    static final char NS = '\uE002';
    static final char LATCH_A = '\uE003';
    static final char LATCH_B = '\uE004';
    static final char SHIFT_A = '\uE005';
    static final char SHIFT_B = '\uE006';
    static final char SHIFT_C = '\uE007';
    static final char SHIFT_D = '\uE008';
    static final char SHIFT_E = '\uE009';
    static final char TWO_SHIFT_A = '\uE00A';
    static final char THREE_SHIFT_A = '\uE00B';
    static final char LOCK_C = '\uE00C';
    static final char LOCK_D = '\uE00D';
    static final char LOCK_E = '\uE00E';

    /**
     * Code sets A to E: the character of each codeword value 0..63. Function codes (shifts,
     * latches, locks, pad, numeric shift, ECI) are private-use characters.
     */
    public static final String[] SETS = {
            "\015ABCDEFGHIJKLMNOPQRSTUVWXYZ" + ECI + "\034\035\036" + NS + " " + PAD + "\042#$%&'()*+,-./0123456789:" + SHIFT_B + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_B,
            "`abcdefghijklmnopqrstuvwxyz" + ECI + "\034\035\036" + NS + "{" + PAD + "}~\177;<=>?[\134]^_ ,./:@!|" + PAD + TWO_SHIFT_A + THREE_SHIFT_A + PAD + SHIFT_A + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_A,
            "\300\301\302\303\304\305\306\307\310\311\312\313\314\315\316\317\320\321\322\323\324\325\326\327\330\331\332" + ECI + "\034\035\036" + NS + "\333\334\335\336\337\252\254\261\262\263\265\271\272\274\275\276\200\201\202\203\204\205\206\207\210\211" + LATCH_A + " " + LOCK_C + SHIFT_D + SHIFT_E + LATCH_B,
            "\340\341\342\343\344\345\346\347\350\351\352\353\354\355\356\357\360\361\362\363\364\365\366\367\370\371\372" + ECI + "\034\035\036" + NS + "\373\374\375\376\377\241\250\253\257\260\264\267\270\273\277\212\213\214\215\216\217\220\221\222\223\224" + LATCH_A + " " + SHIFT_C + LOCK_D + SHIFT_E + LATCH_B,
            "\000\001\002\003\004\005\006\007\010\011\012\013\014\015\016\017\020\021\022\023\024\025\026\027\030\031\032" + ECI + PAD + PAD + "\033" + NS + "\034\035\036\037\237\240\242\243\244\245\246\247\251\255\256\266\225\226\227\230\231\232\233\234\235\236" + LATCH_A + " " + SHIFT_C + SHIFT_D + LOCK_E + LATCH_B
    };

    /**
     * Module of each message bit: bit i (bit 5 - i % 6 of codeword i / 6) lies in row m / 30,
     * column m % 30 of the 33 rows of 30 modules, where m is MODULES[i].
     */
    private static final int[] MODULES = {
            469, 529, 286, 316, 347, 346, 673, 672, 703, 702, 647, 676, 283, 282, 313, 312, 370, 610, 618, 379,
            378, 409, 408, 439, 705, 704, 559, 589, 588, 619, 458, 518, 640, 701, 675, 674, 285, 284, 315, 314,
            310, 340, 531, 289, 288, 319, 349, 348, 456, 486, 517, 516, 471, 470, 369, 368, 399, 398, 429, 428,
            549, 548, 579, 578, 609, 608, 649, 648, 679, 678, 709, 708, 639, 638, 669, 668, 699, 698, 279, 278,
            309, 308, 339, 338, 381, 380, 411, 410, 441, 440, 561, 560, 591, 590, 621, 620, 547, 546, 577, 576,
            607, 606, 367, 366, 397, 396, 427, 426, 291, 290, 321, 320, 351, 350, 651, 650, 681, 680, 711, 710,
            1, 0, 31, 30, 61, 60, 3, 2, 33, 32, 63, 62, 5, 4, 35, 34, 65, 64, 7, 6,
            37, 36, 67, 66, 9, 8, 39, 38, 69, 68, 11, 10, 41, 40, 71, 70, 13, 12, 43, 42,
            73, 72, 15, 14, 45, 44, 75, 74, 17, 16, 47, 46, 77, 76, 19, 18, 49, 48, 79, 78,
            21, 20, 51, 50, 81, 80, 23, 22, 53, 52, 83, 82, 25, 24, 55, 54, 85, 84, 27, 26,
            57, 56, 87, 86, 117, 116, 147, 146, 177, 176, 115, 114, 145, 144, 175, 174, 113, 112, 143, 142,
            173, 172, 111, 110, 141, 140, 171, 170, 109, 108, 139, 138, 169, 168, 107, 106, 137, 136, 167, 166,
            105, 104, 135, 134, 165, 164, 103, 102, 133, 132, 163, 162, 101, 100, 131, 130, 161, 160, 99, 98,
            129, 128, 159, 158, 97, 96, 127, 126, 157, 156, 95, 94, 125, 124, 155, 154, 93, 92, 123, 122,
            153, 152, 91, 90, 121, 120, 151, 150, 181, 180, 211, 210, 241, 240, 183, 182, 213, 212, 243, 242,
            185, 184, 215, 214, 245, 244, 187, 186, 217, 216, 247, 246, 189, 188, 219, 218, 249, 248, 191, 190,
            221, 220, 251, 250, 193, 192, 223, 222, 253, 252, 195, 194, 225, 224, 255, 254, 197, 196, 227, 226,
            257, 256, 199, 198, 229, 228, 259, 258, 201, 200, 231, 230, 261, 260, 203, 202, 233, 232, 263, 262,
            205, 204, 235, 234, 265, 264, 207, 206, 237, 236, 267, 266, 297, 296, 327, 326, 357, 356, 295, 294,
            325, 324, 355, 354, 293, 292, 323, 322, 353, 352, 277, 276, 307, 306, 337, 336, 275, 274, 305, 304,
            335, 334, 273, 272, 303, 302, 333, 332, 271, 270, 301, 300, 331, 330, 361, 360, 391, 390, 421, 420,
            363, 362, 393, 392, 423, 422, 365, 364, 395, 394, 425, 424, 383, 382, 413, 412, 443, 442, 385, 384,
            415, 414, 445, 444, 387, 386, 417, 416, 447, 446, 477, 476, 507, 506, 537, 536, 475, 474, 505, 504,
            535, 534, 473, 472, 503, 502, 533, 532, 455, 454, 485, 484, 515, 514, 453, 452, 483, 482, 513, 512,
            451, 450, 481, 480, 511, 510, 541, 540, 571, 570, 601, 600, 543, 542, 573, 572, 603, 602, 545, 544,
            575, 574, 605, 604, 563, 562, 593, 592, 623, 622, 565, 564, 595, 594, 625, 624, 567, 566, 597, 596,
            627, 626, 657, 656, 687, 686, 717, 716, 655, 654, 685, 684, 715, 714, 653, 652, 683, 682, 713, 712,
            637, 636, 667, 666, 697, 696, 635, 634, 665, 664, 695, 694, 633, 632, 663, 662, 693, 692, 631, 630,
            661, 660, 691, 690, 721, 720, 751, 750, 781, 780, 723, 722, 753, 752, 783, 782, 725, 724, 755, 754,
            785, 784, 727, 726, 757, 756, 787, 786, 729, 728, 759, 758, 789, 788, 731, 730, 761, 760, 791, 790,
            733, 732, 763, 762, 793, 792, 735, 734, 765, 764, 795, 794, 737, 736, 767, 766, 797, 796, 739, 738,
            769, 768, 799, 798, 741, 740, 771, 770, 801, 800, 743, 742, 773, 772, 803, 802, 745, 744, 775, 774,
            805, 804, 747, 746, 777, 776, 807, 806, 837, 836, 867, 866, 897, 896, 835, 834, 865, 864, 895, 894,
            833, 832, 863, 862, 893, 892, 831, 830, 861, 860, 891, 890, 829, 828, 859, 858, 889, 888, 827, 826,
            857, 856, 887, 886, 825, 824, 855, 854, 885, 884, 823, 822, 853, 852, 883, 882, 821, 820, 851, 850,
            881, 880, 819, 818, 849, 848, 879, 878, 817, 816, 847, 846, 877, 876, 815, 814, 845, 844, 875, 874,
            813, 812, 843, 842, 873, 872, 811, 810, 841, 840, 871, 870, 901, 900, 931, 930, 961, 960, 903, 902,
            933, 932, 963, 962, 905, 904, 935, 934, 965, 964, 907, 906, 937, 936, 967, 966, 909, 908, 939, 938,
            969, 968, 911, 910, 941, 940, 971, 970, 913, 912, 943, 942, 973, 972, 915, 914, 945, 944, 975, 974,
            917, 916, 947, 946, 977, 976, 919, 918, 949, 948, 979, 978, 921, 920, 951, 950, 981, 980, 923, 922,
            953, 952, 983, 982, 925, 924, 955, 954, 985, 984, 927, 926, 957, 956, 987, 986, 58, 89, 88, 118,
            149, 148, 178, 209, 208, 238, 269, 268, 298, 329, 328, 358, 389, 388, 418, 449, 448, 478, 509, 508,
            538, 569, 568, 598, 629, 628, 658, 689, 688, 718, 749, 748, 778, 809, 808, 838, 869, 868, 898, 929,
            928, 958, 989, 988,
    };

    /**
     * The bit placement by module: BIT_NUMBERS[row][column] is the message bit that module holds, or -1 for
     * the modules of the finder and orientation patterns.
     */
    public static final int[][] BIT_NUMBERS = new int[33][30];

    static {
        // Every module starts as -1, so any module that no entry of MODULES names keeps that mark.
        for (int[] row : BIT_NUMBERS) {
            Arrays.fill(row, -1);
        }
        // The index into MODULES is the bit number and the entry is the module. For example,
        // MODULES[0] is 469, so BIT_NUMBERS[15][19] becomes 0, because 469 / 30 = 15 and 469 % 30
        // = 19.
        for (int i = 0; i < MODULES.length; i++) {
            BIT_NUMBERS[MODULES[i] / 30][MODULES[i] % 30] = i;
        }
    }

    /**
     * Private, so that no instance is ever made.
     */
    private DecodedBitStreamParser() {
    }

    /**
     * Reads a number from message bits, most significant first. Bit positions count from 1: bit p
     * is bit 5 - (p - 1) % 6 of codeword (p - 1) / 6.
     */
    public static int getInt(byte[] bytes, byte[] positions) {
        // Each position shifts the value left one place and brings in one bit, so the first
        // position ends up most significant. For example, positions {1, 2} with a first codeword
        // of 0b100000 read bit 5 and then bit 4, which gives 0b10 = 2. An empty positions array
        // gives 0.
        int value = 0;
        for (byte position : positions) {
            int bit = position - 1;
            // Java's precedence groups this as (value << 1) | ((bytes[bit / 6] >> (5 - bit % 6)) &
            // 1): subtraction comes before the shift, the shift before &, and & before |.
            value = value << 1 | bytes[bit / 6] >> 5 - bit % 6 & 1;
        }
        return value;
    }

    /**
     * Decodes the text of codewords start .. start + length - 1, starting in code set A.
     */
    public static String getMessage(int start, int length, byte[] bytes) {
        StringBuilder text = new StringBuilder(length);
        // set is the code set for the next codeword, and lockedSet is the set to return to when a
        // shift runs out.
        int set = 0;
        int lockedSet = 0;
        // Characters still to be read from a shifted set before going back to lockedSet
        int shifted = 0;
        // end is exclusive, so bytes must hold at least start + length entries.
        int end = start + length;
        for (int i = start; i < end; i++) {
            // The codeword value is used as an index into the current set's string, so a negative
            // byte throws StringIndexOutOfBoundsException.
            char c = SETS[set].charAt(bytes[i]);
            // The count is checked after the character is fetched, so a shift covers the codewords
            // that follow it. After SHIFT_B, the next codeword is read from set B, the count drops
            // to 0, and set returns to lockedSet before that character is handled.
            if (shifted > 0 && --shifted == 0) {
                set = lockedSet;
            }
            switch (c) {
                // Latches change both set and lockedSet, and they cancel any shift still pending.
                case LATCH_A:
                    set = lockedSet = 0;
                    shifted = 0;
                    break;
                case LATCH_B:
                    set = lockedSet = 1;
                    shifted = 0;
                    break;
                case SHIFT_A:
                case SHIFT_B:
                case SHIFT_C:
                case SHIFT_D:
                case SHIFT_E:
                    // The shift codes are consecutive, so subtracting SHIFT_A gives the set
                    // number: SHIFT_C gives 2, which is set C. A shift code read while another
                    // shift is running simply starts a new one-character shift.
                    set = c - SHIFT_A;
                    shifted = 1;
                    break;
                case TWO_SHIFT_A:
                    set = 0;
                    shifted = 2;
                    break;
                case THREE_SHIFT_A:
                    set = 0;
                    shifted = 3;
                    break;
                case LOCK_C:
                case LOCK_D:
                case LOCK_E:
                    // LOCK_D gives LOCK_D - LOCK_C + 2 = 3, which is set D. A lock stays in force
                    // until the next latch or lock, as a latch does.
                    set = lockedSet = c - LOCK_C + 2;
                    shifted = 0;
                    break;
                case NS:
                    // The next five codewords hold nine digits in 30 bits
                    if (i + 5 < end) {
                        // The five codewords are joined six bits at a time, most significant
                        // first, and the result is padded with zeros to nine digits. For example,
                        // the codewords 0, 0, 0, 0, 5 give "000000005".
                        int number = 0;
                        for (int k = 1; k <= 5; k++) {
                            number = number << 6 | bytes[i + k];
                        }
                        text.append(String.format("%09d", number));
                    }
                    // This skip happens even when fewer than five codewords remain, which ends the
                    // loop without appending anything.
                    i += 5;
                    break;
                case ECI:
                    // The ECI number follows in 1 to 4 codewords, told by the first one's high
                    // bits: 0xxxxx, 10xxxx, 110xxx, 1110xx. Text stays in Latin-1.
                    int first = i + 1 < end ? bytes[i + 1] : 0;
                    // The thresholds are the ranges of those prefixes: below 0x20 the value starts
                    // with 0, from 0x20 to 0x2F with 10, from 0x30 to 0x37 with 110, and from 0x38
                    // up with 1110. For example, a first codeword of 0x25 skips two codewords. The
                    // ECI value itself is skipped, not read. When no codeword follows, first is 0
                    // and one codeword is skipped, which ends the loop.
                    i += first < 0x20 ? 1 : first < 0x30 ? 2 : first < 0x38 ? 3 : 4;
                    break;
                // PAD appears in several places in SETS, and it adds nothing to the text.
                case PAD:
                    break;
                // Any character that is not a function code is appended just as it stands.
                default:
                    text.append(c);
            }
        }
        return text.toString();
    }
}
