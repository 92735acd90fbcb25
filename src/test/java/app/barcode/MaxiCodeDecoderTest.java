package app.barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;

import org.junit.Test;

/**
 * Symbols made by an independent encoder, zint 2.11 ({@code zint -b MAXICODE --mode=N ... --dump}):
 * 33 rows of 30 modules, 8 hex digits a row, the first module the highest bit.
 */
public class MaxiCodeDecoderTest {

    private static final String MODE_4 = "20DFD55CCEC00000D0C9EAA85555555000000008AAAAAAA85555555000000000AAAAAAA055BC355000FF8C08"
            + "AA2002A057A0015402801800A8C01EA45700015000800808A8000EA85400155C01001400AAA002A855E00958"
            + "00204804AAF476A055555E4C00000A90AAAAA9E83345501820668968346ED13001EAC5481A25D1D8DBB4872C";
    // --primary=152382802840001 -d "[)>\x1E01\x1D96..."
    private static final String MODE_2 = "D76FBFBC5570D848DB12A644E2ABFFF83C2C980C272AA000EFEFEFF898327028462AA9C4DE341BF0333C0EA4"
            + "BA805F68A80016FCF6001B88A900067421001C784C80082802800A0813C00EA80AC008C083A01D80A2003680"
            + "20E96694672A60200A2C55E89C3E0DA8C894A034046D3AF05D290F68DCEAADD06F15174C1E987858128C07CC";
    // --primary=B1050056999
    private static final String MODE_3 = "B018A42C3FBA6D80FEB20C94755333401033B7EC34F0E8E08BEFFFD0EBAC0288F42C9C8C54782438001C143C"
            + "AB80D1B057C0215C00C01800AA401EA85580015002800808AB000AA055001D5C02801C00ABC00AA055E01D50"
            + "00E07800AAB646A855555EE000000FC8AAAAA648973C87E8A2DECE9C1BD377189DC737407E424BF842176D14";
    private static final String MODE_5 = "340A073C8CF8FF38BFD1CD9004068048FECC04C8CC6F63D08908F61CA3021338E7EE33385F3D0C00073F9BA0"
            + "AB20959857A0295400803808A9401EAC5500095000800808A9000AA05640015001801800AA6006ACE2800418"
            + "9E22EFC8B27C582873BB6C943CBB7978A789A53CF34E8998070330406AC54F68F2CC71184DDD1EA8905F430C";

    private static final int MODULE_WIDTH = 10;
    private static final int ROW_HEIGHT = 9;

    /** Draws the modules as blocks, odd rows shifted right by half a module, on a white image. */
    private static BinaryBitmap image(String hex, int... flipped) {
        int width = 31 * MODULE_WIDTH;
        int[] pixels = new int[width * 33 * ROW_HEIGHT];
        java.util.Arrays.fill(pixels, 0xffffffff);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                boolean on = (Character.digit(hex.charAt(y * 8 + x / 4), 16) >> 3 - x % 4 & 1) == 1;
                for (int module : flipped) {
                    on ^= module == y * 30 + x;
                }
                for (int row = 0; on && row < ROW_HEIGHT; row++) {
                    int left = (y * ROW_HEIGHT + row) * width + x * MODULE_WIDTH + (y & 1) * MODULE_WIDTH / 2;
                    java.util.Arrays.fill(pixels, left, left + MODULE_WIDTH, 0xff000000);
                }
            }
        }
        return new BinaryBitmap(pixels, width, 33 * ROW_HEIGHT);
    }

    private static Result decode(BinaryBitmap image) throws Exception {
        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new MaxiCodeDecoder().decode(image, hints);
    }

    @Test
    public void decodesStandardAndFullEccModes() throws Exception {
        Result standard = decode(image(MODE_4));
        assertEquals("Hello World 123", standard.text);
        assertEquals("4", standard.metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        Result fullEcc = decode(image(MODE_5));
        assertEquals("Mode five: control \u0001\u0002 chars and lower case, 0123456789", fullEcc.text);
        assertEquals("5", fullEcc.metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void structuredCarrierMessagePutsPostcodeCountryAndServiceAfterHeaderOrInFront() throws Exception {
        assertEquals("[)>\u001e01\u001d96152382802\u001d840\u001d001\u001d1Z00004951\u001dUPSN\u001d06X610\u001d159"
                + "\u001d1234567\u001d1/1\u001d\u001dY\u001d634 ALPHA DR\u001dPITTSBURGH\u001dPA\u001e\u0004",
                decode(image(MODE_2)).text);
        assertEquals("B1050 \u001d056\u001d999\u001dSome text here \u00c9\u00e7\u00c0 ~{} 123456789012345 abc",
                decode(image(MODE_3)).text);
    }

    @Test
    public void correctsDamagedModules() throws Exception {
        // Codewords 0 and 15 of the primary message; 20, 21, 50, 90 and 140 of the secondary
        assertEquals("Hello World 123", decode(image(MODE_4, 469, 561, 1, 3, 185, 637, 538)).text);
    }

    @Test(expected = ChecksumException.class)
    public void tooManyDamagedModulesFailTheChecksum() throws Exception {
        // Codewords 0 to 7 of the primary message, which can repair five
        decode(image(MODE_4, 469, 673, 283, 618, 705, 458, 285, 531));
    }

    @Test(expected = NotFoundException.class)
    public void needsThePureBarcodeHint() throws Exception {
        new MaxiCodeDecoder().decode(image(MODE_4), new EnumMap<>(DecodeHintType.class));
    }
}
