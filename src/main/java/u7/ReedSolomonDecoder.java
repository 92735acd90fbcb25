package u7;

import com.google.zxing.ChecksumException;

/**
 * Reed-Solomon error correction over GF(2^m). A block is read as a polynomial whose first codeword
 * is the highest power; its parity makes it a multiple of the generator whose roots are
 * alpha^generatorBase, alpha^(generatorBase + 1)... Errors are found from the syndromes with the
 * Berlekamp-Massey error locator, a Chien search of its roots and Forney's formula.
 */
public class ReedSolomonDecoder {

    private final int order;
    private final int generatorBase;
    /** exp[i] = alpha^i, for i up to twice the field's order. */
    private final int[] exp;
    private final int[] log;

    /**
     * @param primitive     the field's primitive polynomial, e.g. 0x43 for x^6 + x + 1
     * @param size          the number of field elements, e.g. 64
     * @param generatorBase the power of alpha of the generator's first root
     */
    public ReedSolomonDecoder(int primitive, int size, int generatorBase) {
        this.order = size - 1;
        this.generatorBase = generatorBase;
        exp = new int[size * 2];
        log = new int[size];
        int value = 1;
        for (int i = 0; i < exp.length; i++) {
            exp[i] = value;
            value <<= 1;
            if (value >= size) {
                value ^= primitive;
            }
        }
        for (int i = 0; i < order; i++) {
            log[exp[i]] = i;
        }
    }

    private int multiply(int left, int right) {
        return left == 0 || right == 0 ? 0 : exp[log[left] + log[right]];
    }

    private int alphaPower(int power) {
        return exp[Math.floorMod(power, order)];
    }

    private int inverse(int value) {
        return exp[order - log[value]];
    }

    /**
     * Corrects the block in place.
     *
     * @param received data codewords followed by ecCount parity codewords
     * @throws ChecksumException if the errors are too many to correct
     */
    public void decode(int[] received, int ecCount) throws ChecksumException {
        int[] syndromes = new int[ecCount];
        boolean clean = true;
        for (int j = 0; j < ecCount; j++) {
            int root = alphaPower(generatorBase + j);
            int value = 0;
            for (int codeword : received) {
                value = multiply(value, root) ^ codeword;
            }
            syndromes[j] = value;
            clean &= value == 0;
        }
        if (clean) {
            return;
        }
        // Berlekamp-Massey: the shortest locator sigma (sigma[0] = 1) that generates the syndromes
        int[] sigma = new int[ecCount + 1];
        sigma[0] = 1;
        int[] previous = sigma.clone();
        int length = 0;
        int shift = 1;
        int previousDiscrepancy = 1;
        for (int k = 0; k < ecCount; k++) {
            int discrepancy = syndromes[k];
            for (int i = 1; i <= length; i++) {
                discrepancy ^= multiply(sigma[i], syndromes[k - i]);
            }
            if (discrepancy == 0) {
                shift++;
                continue;
            }
            int scale = multiply(discrepancy, inverse(previousDiscrepancy));
            int[] before = sigma.clone();
            for (int i = 0; i + shift <= ecCount; i++) {
                sigma[i + shift] ^= multiply(scale, previous[i]);
            }
            if (2 * length <= k) {
                length = k + 1 - length;
                previous = before;
                previousDiscrepancy = discrepancy;
                shift = 1;
            } else {
                shift++;
            }
        }
        if (2 * length > ecCount) {
            throw new ChecksumException();
        }
        // omega = syndromes(x) * sigma(x) mod x^ecCount
        int[] omega = new int[ecCount];
        for (int i = 0; i < ecCount; i++) {
            for (int j = 0; j <= Math.min(i, length); j++) {
                omega[i] ^= multiply(sigma[j], syndromes[i - j]);
            }
        }
        // Chien search: an error at the codeword of power p makes sigma(alpha^-p) zero
        int found = 0;
        for (int position = 0; position < received.length; position++) {
            int power = received.length - 1 - position;
            int xInverse = alphaPower(-power);
            int value = 0;
            for (int i = length; i >= 0; i--) {
                value = multiply(value, xInverse) ^ sigma[i];
            }
            if (value != 0) {
                continue;
            }
            found++;
            // Forney: magnitude = X^(1 - generatorBase) * omega(X^-1) / sigma'(X^-1), X = alpha^p
            int numerator = 0;
            for (int i = ecCount - 1; i >= 0; i--) {
                numerator = multiply(numerator, xInverse) ^ omega[i];
            }
            int derivative = 0;
            for (int i = 1; i <= length; i += 2) {
                derivative ^= multiply(sigma[i], alphaPower(-power * (i - 1)));
            }
            if (derivative == 0) {
                throw new ChecksumException();
            }
            received[position] ^= multiply(multiply(numerator, inverse(derivative)), alphaPower(power * (1 - generatorBase)));
        }
        if (found != length) {
            throw new ChecksumException();
        }
    }
}
