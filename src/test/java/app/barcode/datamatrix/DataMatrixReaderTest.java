package app.barcode.datamatrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import imaging.BitmapSource;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import org.junit.Test;

import scan.CodeNotFoundException;
import scan.DecodeHint;
import scan.ResultMetadataKey;
import scan.ScanResult;

/**
 * Symbols made by an independent encoder, zint 2.11 ({@code zint -b DATAMATRIX ... --dump}): rows
 * of modules in hex, each row padded to whole hex digits, the first module the highest bit.
 */
public class DataMatrixReaderTest {

    // 22x22, --square -d "Order 20261216 ABCDEFGHIJKL is ready"
    private static final String SQUARE = "AAAAA8B61BD4E705A8BC0F4C86B310A775EC8CB0A0D6396CC8BD28CB39849C9428EEF374DCF97"
            + "88CB644ED0E20A30274E8DEC8BF8414AC22D892F8DC871328FFFFFC";
    // 8x32, --binary, the bytes E9 E8 E7 E6 E5 E4 00 01
    private static final String RECTANGLE = "AAAAAAAA8BC58DA9EFA8C296A59F85E7D7FCE59AED699EBDC5008E46FFFFFFFF";

    private static final int MODULE = 6;
    private static final int QUIET_ZONE = 4 * MODULE;

    /** Draws the symbol on a white image, turned a quarter clockwise if asked. */
    private static BitmapSource image(String hex, int columns, int rows, boolean turned, int... flipped) {
        int digits = (columns + 3) / 4;
        int width = (turned ? rows : columns) * MODULE + 2 * QUIET_ZONE;
        int height = (turned ? columns : rows) * MODULE + 2 * QUIET_ZONE;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xffffffff);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                boolean on = (Character.digit(hex.charAt(y * digits + x / 4), 16) >> 3 - x % 4 & 1) == 1;
                for (int module : flipped) {
                    on ^= module == y * columns + x;
                }
                int left = QUIET_ZONE + (turned ? rows - 1 - y : x) * MODULE;
                int top = QUIET_ZONE + (turned ? x : y) * MODULE;
                for (int row = 0; on && row < MODULE; row++) {
                    Arrays.fill(pixels, (top + row) * width + left, (top + row) * width + left + MODULE, 0xff000000);
                }
            }
        }
        return new BitmapSource(pixels, width, height);
    }

    private static EnumMap<DecodeHint, Object> pure() {
        EnumMap<DecodeHint, Object> hints = new EnumMap<>(DecodeHint.class);
        hints.put(DecodeHint.PURE_BARCODE, Boolean.TRUE);
        return hints;
    }

    @Test
    public void readsPureSymbol() throws Exception {
        ScanResult result = new DataMatrixReader().decode(image(SQUARE, 22, 22, false), pure());
        assertEquals("Order 20261216 ABCDEFGHIJKL is ready", result.text);
        assertEquals(30, result.rawBytes.length);
        assertEquals(0, result.points.length);
        assertFalse(result.metadata.containsKey(ResultMetadataKey.BYTE_SEGMENTS));
    }

    @Test
    public void findsTurnedSquareSymbolAndItsCorners() throws Exception {
        ScanResult result = new DataMatrixReader().decode(image(SQUARE, 22, 22, true), null);
        assertEquals("Order 20261216 ABCDEFGHIJKL is ready", result.text);
        // Turned clockwise, the solid corner (bottom-left) lies at the top-left of the image
        assertEquals(QUIET_ZONE, result.points[1].x, MODULE);
        assertEquals(QUIET_ZONE, result.points[1].y, MODULE);
        assertEquals(4, result.points.length);
    }

    @Test
    public void findsRectangularSymbolWithBase256Bytes() throws Exception {
        ScanResult result = new DataMatrixReader().decode(image(RECTANGLE, 32, 8, false), null);
        assertEquals("\u00e9\u00e8\u00e7\u00e6\u00e5\u00e4\u0000\u0001", result.text);
        // The encoder put the six high bytes in Base 256 and the last two in ASCII
        byte[] bytes = {(byte) 0xe9, (byte) 0xe8, (byte) 0xe7, (byte) 0xe6, (byte) 0xe5, (byte) 0xe4};
        assertArrayEquals(bytes, ((List<byte[]>) result.metadata.get(ResultMetadataKey.BYTE_SEGMENTS)).get(0));
    }

    @Test
    public void correctsDamagedModules() throws Exception {
        ScanResult result = new DataMatrixReader().decode(image(SQUARE, 22, 22, false, 23, 50, 100, 150, 200, 250, 300, 350), pure());
        assertEquals("Order 20261216 ABCDEFGHIJKL is ready", result.text);
    }

    @Test(expected = CodeNotFoundException.class)
    public void blankImageHoldsNoSymbol() throws Exception {
        new DataMatrixReader().decode(new BitmapSource(new int[40 * 40], 40, 40), null);
    }
}
