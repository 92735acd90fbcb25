package com.google.zxing.common.reedsolomon;

import com.google.zxing.ChecksumException;

import galois.DecodingException;
import galois.GaloisField;

import payments.bridge.PaymentDispatcher;

/**
 * Reed-Solomon error correction over GF(2^m): the tree's own decoder, PaymentDispatcher kind 0,
 * over the field of the given primitive polynomial, size and generator base.
 */
public class ReedSolomonDecoder {

    private final PaymentDispatcher decoder;

    /**
     * @param primitive     the field's primitive polynomial, e.g. 0x43 for x^6 + x + 1
     * @param size          the number of field elements, e.g. 64
     * @param generatorBase the power of alpha of the generator's first root
     */
    public ReedSolomonDecoder(int primitive, int size, int generatorBase) {
        decoder = new PaymentDispatcher(new GaloisField(primitive, size, generatorBase), 0);
    }

    /**
     * Corrects the block in place.
     *
     * @param received data codewords followed by ecCount parity codewords
     * @throws ChecksumException if the errors are too many to correct
     */
    public void decode(int[] received, int ecCount) throws ChecksumException {
        try {
            decoder.decode(received, ecCount);
        } catch (DecodingException e) {
            throw new ChecksumException();
        }
    }
}
