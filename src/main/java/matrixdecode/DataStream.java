package matrixdecode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import results.DecodedData;

import scan.InvalidFormatException;

/**
 * Decodes Data Matrix data codewords (ISO/IEC 16022 ECC 200 encodation): ASCII with digit pairs
 * and upper shift, C40, Text, ANSI X12, EDIFACT and Base 256, plus FNC1, the 05/06 macros and
 * ECI designators (skipped; text stays in Latin-1).
 */
final class DataStream {

    private static final char GROUP_SEPARATOR = '\u001d';
    private static final String SHIFT_2_SET = "!\"#$%&'()*+,-./:;<=>?@[\\]^_";

    private DataStream() {
    }

    static DecodedData decode(byte[] data) throws InvalidFormatException {
        StringBuilder text = new StringBuilder(data.length);
        String trailer = "";
        List<byte[]> byteSegments = new ArrayList<>(1);
        boolean upperShift = false;
        int position = 0;
        while (position < data.length) {
            int value = data[position++] & 0xff;
            if (value >= 1 && value <= 128) {
                text.append((char) (value - 1 + (upperShift ? 128 : 0)));
                upperShift = false;
            } else if (value == 129) {
                // Pad: the message ends
                break;
            } else if (value >= 130 && value <= 229) {
                int digits = value - 130;
                if (digits < 10) {
                    text.append('0');
                }
                text.append(digits);
            } else if (value == 230 || value == 238 || value == 239) {
                position = textMode(data, position, text, value);
            } else if (value == 231) {
                position = base256(data, position, text, byteSegments);
            } else if (value == 232) {
                text.append(GROUP_SEPARATOR);
            } else if (value == 233) {
                // Structured append: symbol sequence and two file identification codewords
                position += 3;
            } else if (value == 234) {
                // Reader programming: nothing to output
            } else if (value == 235) {
                upperShift = true;
            } else if (value == 236 || value == 237) {
                text.append(value == 236 ? "[)>\u001e05\u001d" : "[)>\u001e06\u001d");
                trailer = "\u001e\u0004";
            } else if (value == 240) {
                position = edifact(data, position, text);
            } else if (value == 241 && position < data.length) {
                // ECI designator: 1 to 3 codewords, told by the first one
                int first = data[position] & 0xff;
                position += first <= 127 ? 1 : first <= 191 ? 2 : 3;
            } else {
                throw InvalidFormatException.INSTANCE;
            }
        }
        text.append(trailer);
        return new DecodedData(data, text.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
    }

    /** Three values 0..39 from each pair of codewords; 254 in the first returns to ASCII. */
    private static int[] triple(byte[] data, int position) {
        int packed = (data[position] & 0xff) * 256 + (data[position + 1] & 0xff) - 1;
        return new int[]{packed / 1600, packed / 40 % 40, packed % 40};
    }

    /** C40 (latch 230, upper case basic set), Text (239, lower case basic set) or ANSI X12 (238). */
    private static int textMode(byte[] data, int position, StringBuilder text, int latch) throws InvalidFormatException {
        boolean lowerCase = latch == 239;
        int shift = 0;
        boolean upperShift = false;
        while (position < data.length) {
            if ((data[position] & 0xff) == 254) {
                return position + 1;
            }
            // A single codeword left over is read in ASCII
            if (position + 1 == data.length) {
                break;
            }
            int[] values = triple(data, position);
            position += 2;
            for (int value : values) {
                int character = -1;
                if (latch == 238) {
                    character = value < 4 ? "\r*> ".charAt(value) : value < 14 ? '0' + value - 4 : 'A' + value - 14;
                } else if (shift == 0) {
                    if (value < 3) {
                        shift = value + 1;
                        continue;
                    }
                    character = value == 3 ? ' ' : value < 14 ? '0' + value - 4 : (lowerCase ? 'a' : 'A') + value - 14;
                } else if (shift == 1) {
                    if (value >= 32) {
                        throw InvalidFormatException.INSTANCE;
                    }
                    character = value;
                } else if (shift == 2) {
                    if (value < 27) {
                        character = SHIFT_2_SET.charAt(value);
                    } else if (value == 27) {
                        character = GROUP_SEPARATOR;
                    } else if (value == 30) {
                        upperShift = true;
                    } else {
                        throw InvalidFormatException.INSTANCE;
                    }
                } else if (value >= 32) {
                    throw InvalidFormatException.INSTANCE;
                } else if (!lowerCase) {
                    character = value + 96;
                } else {
                    character = value == 0 ? '`' : value < 27 ? 'A' + value - 1 : "{|}~\u007f".charAt(value - 27);
                }
                shift = 0;
                if (character >= 0) {
                    text.append((char) (character + (upperShift ? 128 : 0)));
                    upperShift = false;
                }
            }
        }
        return position;
    }

    /** Four six-bit values from each three codewords; value 31 returns to ASCII. */
    private static int edifact(byte[] data, int position, StringBuilder text) {
        // Fewer than three codewords left are read in ASCII
        while (position + 3 <= data.length) {
            int packed = (data[position] & 0xff) << 16 | (data[position + 1] & 0xff) << 8 | data[position + 2] & 0xff;
            for (int k = 0; k < 4; k++) {
                int value = packed >> 18 - 6 * k & 0x3f;
                if (value == 0x1f) {
                    // The rest of the codeword holding the unlatch is skipped
                    return position + (6 * (k + 1) + 7) / 8;
                }
                text.append((char) ((value & 0x20) != 0 ? value : value | 0x40));
            }
            position += 3;
        }
        return position;
    }

    /** A length field, then the bytes; each codeword is randomized by its position (255-state). */
    private static int base256(byte[] data, int position, StringBuilder text, List<byte[]> byteSegments) throws InvalidFormatException {
        if (position >= data.length) {
            throw InvalidFormatException.INSTANCE;
        }
        int length = unrandomize(data, position++);
        if (length == 0) {
            length = data.length - position;
        } else if (length >= 250) {
            if (position >= data.length) {
                throw InvalidFormatException.INSTANCE;
            }
            length = 250 * (length - 249) + unrandomize(data, position++);
        }
        if (position + length > data.length) {
            throw InvalidFormatException.INSTANCE;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) unrandomize(data, position++);
        }
        byteSegments.add(bytes);
        text.append(new String(bytes, StandardCharsets.ISO_8859_1));
        return position;
    }

    /** Undoes the 255-state randomizing of the codeword at the index (position index + 1). */
    private static int unrandomize(byte[] data, int index) {
        int value = (data[index] & 0xff) - (149 * (index + 1) % 255 + 1);
        return value >= 0 ? value : value + 256;
    }
}
