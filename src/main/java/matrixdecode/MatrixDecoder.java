package matrixdecode;

import bits.BitGrid;

import results.DecodedData;

import scan.ChecksumFailedException;
import scan.InvalidFormatException;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import com.google.zxing.ChecksumException;

/**
 * Decodes a sampled Data Matrix (ECC 200) symbol, ISO/IEC 16022: it finds the symbol size, strips
 * the finder and alignment patterns, reads the codewords in the standard's placement order,
 * corrects each interleaved block with Reed-Solomon over GF(256) and decodes the data codewords.
 */
public final class MatrixDecoder {

    /**
     * Symbol sizes (ISO/IEC 16022 table 7): rows, columns, data region rows, data region columns,
     * data codewords, error correction codewords, interleaved blocks.
     */
    private static final int[][] SIZES = {
            {10, 10, 8, 8, 3, 5, 1}, {12, 12, 10, 10, 5, 7, 1}, {14, 14, 12, 12, 8, 10, 1},
            {16, 16, 14, 14, 12, 12, 1}, {18, 18, 16, 16, 18, 14, 1}, {20, 20, 18, 18, 22, 18, 1},
            {22, 22, 20, 20, 30, 20, 1}, {24, 24, 22, 22, 36, 24, 1}, {26, 26, 24, 24, 44, 28, 1},
            {32, 32, 14, 14, 62, 36, 1}, {36, 36, 16, 16, 86, 42, 1}, {40, 40, 18, 18, 114, 48, 1},
            {44, 44, 20, 20, 144, 56, 1}, {48, 48, 22, 22, 174, 68, 1}, {52, 52, 24, 24, 204, 84, 2},
            {64, 64, 14, 14, 280, 112, 2}, {72, 72, 16, 16, 368, 144, 4}, {80, 80, 18, 18, 456, 192, 4},
            {88, 88, 20, 20, 576, 224, 4}, {96, 96, 22, 22, 696, 272, 4}, {104, 104, 24, 24, 816, 336, 6},
            {120, 120, 18, 18, 1050, 408, 6}, {132, 132, 20, 20, 1304, 496, 8}, {144, 144, 22, 22, 1558, 620, 10},
            {8, 18, 6, 16, 5, 7, 1}, {8, 32, 6, 14, 10, 11, 1}, {12, 26, 10, 24, 16, 14, 1},
            {12, 36, 10, 16, 22, 18, 1}, {16, 36, 14, 16, 32, 24, 1}, {16, 48, 14, 22, 49, 28, 1}};

    /** GF(256) with the primitive polynomial x^8 + x^5 + x^3 + x^2 + 1; generator roots from alpha^1. */
    private final ReedSolomonDecoder corrector = new ReedSolomonDecoder(0x12d, 256, 1);

    private boolean[] mapping;
    private boolean[] placed;
    private int mappingRows;
    private int mappingColumns;

    /**
     * @param kind which decoder this is among the kinds a merged class once held; the tree makes
     *             kind 0, the Data Matrix decoder, and no other
     */
    public MatrixDecoder(int kind) {
    }

    /**
     * @param bits the symbol's modules, finder pattern included, one bit a module
     */
    public DecodedData decode(BitGrid bits) throws InvalidFormatException, ChecksumFailedException {
        int[] size = null;
        for (int[] candidate : SIZES) {
            if (candidate[0] == bits.height && candidate[1] == bits.width) {
                size = candidate;
            }
        }
        if (size == null) {
            throw InvalidFormatException.INSTANCE;
        }
        byte[] codewords = readCodewords(bits, size);
        int blocks = size[6];
        int dataCount = size[4];
        int ecPerBlock = size[5] / blocks;
        byte[] data = new byte[dataCount];
        for (int block = 0; block < blocks; block++) {
            // Codeword n belongs to block n % blocks, data and parity alike (in 144x144 the last
            // data codewords fill blocks 0 to 7, so block 8's parity comes first)
            int blockData = (dataCount - block + blocks - 1) / blocks;
            int firstParity = dataCount + Math.floorMod(block - dataCount, blocks);
            int[] received = new int[blockData + ecPerBlock];
            for (int i = 0; i < blockData; i++) {
                received[i] = codewords[i * blocks + block] & 0xff;
            }
            for (int i = 0; i < ecPerBlock; i++) {
                received[blockData + i] = codewords[firstParity + i * blocks] & 0xff;
            }
            try {
                corrector.decode(received, ecPerBlock);
            } catch (ChecksumException e) {
                throw new ChecksumFailedException();
            }
            for (int i = 0; i < blockData; i++) {
                data[i * blocks + block] = (byte) received[i];
            }
        }
        return DataStream.decode(data);
    }

    /** Strips the patterns around each data region and reads the codewords in placement order. */
    private byte[] readCodewords(BitGrid bits, int[] size) {
        int regionRows = size[2];
        int regionColumns = size[3];
        mappingRows = bits.height / (regionRows + 2) * regionRows;
        mappingColumns = bits.width / (regionColumns + 2) * regionColumns;
        mapping = new boolean[mappingRows * mappingColumns];
        placed = new boolean[mapping.length];
        for (int row = 0; row < mappingRows; row++) {
            int symbolRow = row / regionRows * (regionRows + 2) + row % regionRows + 1;
            for (int column = 0; column < mappingColumns; column++) {
                int symbolColumn = column / regionColumns * (regionColumns + 2) + column % regionColumns + 1;
                mapping[row * mappingColumns + column] = bits.get(symbolColumn, symbolRow);
            }
        }
        byte[] codewords = new byte[size[4] + size[5]];
        int count = 0;
        int nrow = mappingRows;
        int ncol = mappingColumns;
        int row = 4;
        int column = 0;
        // The placement walk of ISO/IEC 16022 annex F: diagonal sweeps of "utah" shapes, with the
        // four corner shapes where the sweeps meet the edges
        do {
            if (row == nrow && column == 0) {
                codewords[count++] = codeword(new int[]{nrow - 1, 0, nrow - 1, 1, nrow - 1, 2, 0, ncol - 2, 0, ncol - 1, 1, ncol - 1, 2, ncol - 1, 3, ncol - 1});
            }
            if (row == nrow - 2 && column == 0 && ncol % 4 != 0) {
                codewords[count++] = codeword(new int[]{nrow - 3, 0, nrow - 2, 0, nrow - 1, 0, 0, ncol - 4, 0, ncol - 3, 0, ncol - 2, 0, ncol - 1, 1, ncol - 1});
            }
            if (row == nrow - 2 && column == 0 && ncol % 8 == 4) {
                codewords[count++] = codeword(new int[]{nrow - 3, 0, nrow - 2, 0, nrow - 1, 0, 0, ncol - 2, 0, ncol - 1, 1, ncol - 1, 2, ncol - 1, 3, ncol - 1});
            }
            if (row == nrow + 4 && column == 2 && ncol % 8 == 0) {
                codewords[count++] = codeword(new int[]{nrow - 1, 0, nrow - 1, ncol - 1, 0, ncol - 3, 0, ncol - 2, 0, ncol - 1, 1, ncol - 3, 1, ncol - 2, 1, ncol - 1});
            }
            do {
                if (row < nrow && column >= 0 && !placed[row * ncol + column]) {
                    codewords[count++] = utah(row, column);
                }
                row -= 2;
                column += 2;
            } while (row >= 0 && column < ncol);
            row += 1;
            column += 3;
            do {
                if (row >= 0 && column < ncol && !placed[row * ncol + column]) {
                    codewords[count++] = utah(row, column);
                }
                row += 2;
                column -= 2;
            } while (row < nrow && column >= 0);
            row += 3;
            column += 1;
        } while ((row < nrow || column < ncol) && count < codewords.length);
        return codewords;
    }

    /** Reads one bit, most significant first, wrapping positions that fall off the mapping. */
    private int module(int row, int column) {
        if (row < 0) {
            row += mappingRows;
            column += 4 - (mappingRows + 4) % 8;
        }
        if (column < 0) {
            column += mappingColumns;
            row += 4 - (mappingColumns + 4) % 8;
        }
        placed[row * mappingColumns + column] = true;
        return mapping[row * mappingColumns + column] ? 1 : 0;
    }

    /** The standard "utah" shape of eight modules, whose last (lowest) bit is at (row, column). */
    private byte utah(int row, int column) {
        int[] positions = {row - 2, column - 2, row - 2, column - 1, row - 1, column - 2, row - 1, column - 1,
                row - 1, column, row, column - 2, row, column - 1, row, column};
        return codeword(positions);
    }

    /** Reads eight modules given as row, column pairs, most significant bit first. */
    private byte codeword(int[] positions) {
        int value = 0;
        for (int i = 0; i < 16; i += 2) {
            value = value << 1 | module(positions[i], positions[i + 1]);
        }
        return (byte) value;
    }
}
