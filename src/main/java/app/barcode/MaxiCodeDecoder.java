/*
 * Decodes a MaxiCode from a bitmap that holds nothing but the symbol, with no search for rotation
 * or skew. decode finds the bounding box of all black pixels, samples a 30 by 33 module grid
 * inside it, and packs the modules into 144 six-bit codewords using
 * DecodedBitStreamParser.BIT_NUMBERS. It runs ecDecoder over the codewords that start at index 0
 * before reading the mode, because the mode chooses how the rest is corrected and how long the
 * data is. The datawords then go to DecodedBitStreamParser for text, and modes 2 and 3 get three
 * formatted fields added to it. One ecDecoder serves every decode call on this reader.
 */
package app.barcode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.maxicode.decoder.DecodedBitStreamParser;
import com.google.zxing.maxicode.decoder.ErrorCorrector;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeDecoder implements Reader {

    /**
     * Shared empty array for every Result, since the symbol's corner positions are not reported.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Used by every correctErrors call in decode, so all decodes on one reader share this
     * instance.
     */
    public final ErrorCorrector ecDecoder = new ErrorCorrector(1);


    /**
     * There is nothing to clear, because decode keeps all per-call data in locals.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @param image      a binary bitmap containing a MaxiCode
     * @param hints      decode hints; {@link DecodeHintType#PURE_BARCODE} must be present
     * @return the decoded result
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws FormatException   if a MaxiCode cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException {
        // Only pure-barcode input is handled, so a null map or a missing PURE_BARCODE key fails
        // before the image is read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        }
        BitMatrix bits = image.getBlackMatrix();

        // Find the smallest rectangle that holds all set pixels
        int minX = bits.width;
        // minY starts at the height and maxY at -1, so the first black row lowers one and raises
        // the other.
        int minY;
        int matrixHeight = minY = bits.height;
        // The maxima start at -1 so that an all-white image leaves them below the minima, which is
        // caught below.
        int maxX = -1;
        int maxY = -1;
        // Each row is stored as rowSize ints of 32 pixels, and bit k of word x32 is column x32 *
        // 32 + k.
        for (int y = 0; y < matrixHeight; y++) {
            int x32 = 0;
            while (true) {
                int rowSize = bits.rowSize;
                if (x32 >= rowSize) {
                    break;
                }
                int theBits = bits.bits[rowSize * y + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // This is the first column covered by this word, e.g. x32 = 2 gives column 64.
                    int x = x32 << 5;
                    // The lowest set bit is only looked for when this word could lower minX.
                    if (x < minX) {
                        int bit;
                        // Counts trailing zeros: shifting left by 31 - bit moves bit number 'bit'
                        // into the top position, and the loop stops at the first one that is set.
                        // For theBits = 8 it stops at bit = 3. It cannot run away because theBits
                        // is nonzero here.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int candidate = x + bit;
                        if (candidate < minX) {
                            minX = candidate;
                        }
                    }
                    // x + 31 is the last column of this word, so the highest set bit is only
                    // looked for when it could raise maxX.
                    if (x + 31 > maxX) {
                        int bit;
                        // Finds the highest set bit by unsigned right shifts from 31 downward. For
                        // theBits = 8 the shift first gives nonzero at bit = 3.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int candidate = x + bit;
                        if (candidate > maxX) {
                            maxX = candidate;
                        }
                    }
                }
                x32++;
            }
        }
        int[] enclosingRectangle;
        // The bounds are inclusive, so each size is max - min + 1, e.g. minX 10 and maxX 99 give a
        // width of 90.
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.INSTANCE;
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits of the 30x33 grid; odd rows are shifted by half a module
        int[] sampled = new int[33];
        for (int y = 0; y < 33; y++) {
            // This is the pixel row at the centre of module row y, that is top + (y + 0.5) *
            // height / 33 in integer math. For height 99, row 0 reads top + 1 and row 1 reads top
            // + 4, the middles of 3-pixel rows.
            int iy = (height / 2 + y * height) / 33 + top;
            for (int x = 0; x < 30; x++) {
                // Kept scaled by 30. Dividing by 30 below gives left + (x + 0.5) * width / 30.
                int ix = width / 2 + x * width;
                // Odd rows add half a module before the division. For width 90, module 0 reads
                // column left + 1 on even rows and left + 3 on odd rows.
                if (bits.get(((y & 1) * width / 2 + ix) / 30 + left, iy)) {
                    // x is below 30, so x / 32 is 0 and all 30 modules of row y fit in sampled[y],
                    // with module x at bit x.
                    sampled[x / 32 + y] |= 1 << (x & 0x1f);
                }
            }
        }

        // Map the sampled modules to codeword bits
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            // Each entry gives the bit position that module carries in the codeword stream, and
            // negative entries mark modules that carry no data.
            int[] posRow = DecodedBitStreamParser.BIT_NUMBERS[y];
            for (int x = 0; x < 30; x++) {
                int pos = posRow[x];
                if (pos >= 0 && (sampled[x / 32 + y] >>> (x & 0x1f) & 1) != 0) {
                    // Six bits per codeword, counted from the most significant. Position 13 sets
                    // codeword 2, bit value 1 << 4 = 16.
                    int index = pos / 6;
                    codewords[index] |= (byte) (1 << 5 - pos % 6);
                }
            }
        }

        // This correction has to come first, because codeword 0 holds the mode that decides the
        // calls below.
        ecDecoder.correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of the corrected codeword 0.
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        // Modes 2, 3 and 4 share one layout and mode 5 has another. Every other mode fails here.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            // Two calls over the same span that differ only in the last argument.
            ecDecoder.correctErrors(codewords, 20, 68, 56, 1);
            ecDecoder.correctErrors(codewords, 20, 68, 56, 2);
            // 78 = 10 codewords from the start plus the 68 from index 20.
            datawords = new byte[78];
        } else {
            ecDecoder.correctErrors(codewords, 20, 84, 40, 1);
            ecDecoder.correctErrors(codewords, 20, 84, 40, 2);
            // 94 = 10 codewords from the start plus the 84 from index 20.
            datawords = new byte[94];
        }
        // Codewords 10 to 19 are not copied, so the datawords are the first 10 codewords followed
        // by those from index 20.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder builder = new StringBuilder(144);
        // Modes 4 and 5 turn everything after dataword 0 into text: 93 of the 94 datawords, or 77
        // of the 78.
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    builder.append(DecodedBitStreamParser.getMessage(1, 77, datawords));
                }
            } else {
                builder.append(DecodedBitStreamParser.getMessage(1, 93, datawords));
            }
        } else {
            // Modes 2 and 3 put three formatted fields in front of the message
            String firstField;
            if (mode == 2) {
                // getInt reads the listed 1-based bit positions of the datawords, the first one as
                // the most significant, so these 30 positions give a 30-bit number.
                int numericValue = DecodedBitStreamParser.getInt(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                // A pattern of n zeros pads the number to n digits. n is read from the datawords;
                // a symbol with more than 10 is malformed.
                int postcodeLength = DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                // A pattern longer than ten would make the substring below run past the ten-zero
                // string.
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // For example, a length of 5 and a value of 1234 format as "01234".
                firstField = new DecimalFormat("0000000000".substring(0, postcodeLength))
                        .format(numericValue);
            } else {
                // Mode 3 reads six 6-bit indices and looks each one up in the first character set,
                // giving a six-character field.
                String[] sets = DecodedBitStreamParser.SETS;
                firstField = String.valueOf(new char[]{sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                        sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                        sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                        sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                        sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                        sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            // The pattern pads to three digits, so 7 becomes "007".
            NumberFormat threeDigits = new DecimalFormat("000");
            // Both of these fields are 10-bit numbers read the same way as the first field.
            String secondField = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String thirdField = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            // In these modes the message text starts at dataword 10, after the fields read above.
            builder.append(DecodedBitStreamParser.getMessage(10, 84, datawords));
            // The header tested here is 7 characters long, so inserting at 9 puts the fields after
            // the two characters that follow it. Without the header, the fields go at the very
            // start.
            if (builder.toString().startsWith("[)>\u001e01\u001d")) {
                builder.insert(9, firstField + "\u001d" + secondField + "\u001d" + thirdField + "\u001d");
            } else {
                builder.insert(0, firstField + "\u001d" + secondField + "\u001d" + thirdField + "\u001d");
            }
        }

        String text = builder.toString();
        // The mode number is reported as the error correction level, e.g. "4".
        String ecLevel = String.valueOf(mode);
        // The raw datawords go into the result as its bytes.
        Result result = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

}
