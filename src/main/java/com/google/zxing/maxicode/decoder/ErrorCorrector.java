package com.google.zxing.maxicode.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

/**
 * MaxiCode's Reed-Solomon error corrector, over GF(64) with the primitive polynomial x^6 + x + 1
 * (ISO/IEC 16023).
 */
public final class ErrorCorrector extends ReedSolomonDecoder {

    /**
     * @param generatorBase the power of alpha of the generator's first root; MaxiCode's is 1
     */
    public ErrorCorrector(int generatorBase) {
        super(0x43, 64, generatorBase);
    }

    /**
     * Corrects one message's codewords in place.
     *
     * @param codewords the symbol's codewords
     * @param start     index of the message's first data codeword
     * @param dataCount data codewords, followed by ecCount parity codewords
     * @param mode      0 for the whole message, 1 for its even-indexed half, 2 for its odd-indexed
     *                  half (the secondary message is two interleaved blocks)
     */
    public void correctErrors(byte[] codewords, int start, int dataCount, int ecCount, int mode) throws ChecksumException {
        int total = dataCount + ecCount;
        int divisor = mode == 0 ? 1 : 2;
        int[] block = new int[total / divisor];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                block[i / divisor] = codewords[start + i] & 0xff;
            }
        }
        decode(block, ecCount / divisor);
        for (int i = 0; i < dataCount; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[start + i] = (byte) block[i / divisor];
            }
        }
    }
}
