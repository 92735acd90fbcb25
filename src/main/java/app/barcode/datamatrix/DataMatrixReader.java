/*
 * Finds and decodes a Data Matrix symbol in a bitmap along one of two paths, chosen by whether the
 * hints contain PURE_BARCODE. The detection path asks MatrixDetector for four corners and counts
 * transitions along four candidate sides. It takes the two sides that sort first as adjoining
 * edges to label three corners, pushes the remaining corner one module further out, sizes the grid
 * from transition counts and samples it. The pure path treats the image as an upright symbol
 * alone, reads the module size from the first black run and samples each module centre. Both paths
 * feed the shared MatrixDecoder and wrap its output in a ScanResult with corner points and
 * optional metadata.
 */
package app.barcode.datamatrix;

import bits.BitGrid;

import detect.MatrixDetector;

import imaging.BitmapSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import matrixdecode.MatrixDecoder;

import numeric.Rounding;

import results.DecodedData;

import scan.ChecksumFailedException;
import scan.CodeFormat;
import scan.CodeNotFoundException;
import scan.CodeReader;
import scan.DecodeHint;
import scan.InvalidFormatException;
import scan.Point;
import scan.ResultMetadataKey;
import scan.ScanResult;

import transitions.TransitionCount;
import transitions.TransitionCountComparator;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements CodeReader {

    /**
     * Shared zero-length array returned as the result points on the pure path, where no corners
     * are located.
     */
    public static final Point[] EMPTY_POINTS = new Point[0];

    /**
     * One decoder instance serves every call to decode, on both paths.
     */
    public final MatrixDecoder decoder= new MatrixDecoder(0);

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the decoded result with its text, raw bytes, corner points and metadata
     */
    @Override
    public final ScanResult decode(BitmapSource image, EnumMap hints) throws InvalidFormatException, ChecksumFailedException, CodeNotFoundException {
        DecodedData decoded;
        Point[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is never read, and a null
        // map selects detection.
        if (hints == null || !hints.containsKey(DecodeHint.PURE_BARCODE)) {
            BitGrid matrix = image.getMatrix();
            MatrixDetector detector = new MatrixDetector(matrix);
            // Indexes 0 to 3 are read below, so fewer than four corners from findCorners would
            // throw an index exception rather than CodeNotFoundException.
            Point[] corners = detector.cornerFinder.findCorners();
            Point pointA = corners[0];
            Point pointB = corners[1];
            Point pointC = corners[2];
            Point pointD = corners[3];
            // The four candidate sides are A-B, A-C, B-D and C-D; A-D and B-C are treated as
            // diagonals and never measured here.
            ArrayList transitions = new ArrayList(4);
            transitions.add(detector.transitionsBetween(pointA, pointB));
            transitions.add(detector.transitionsBetween(pointA, pointC));
            transitions.add(detector.transitionsBetween(pointB, pointD));
            transitions.add(detector.transitionsBetween(pointC, pointD));
            Collections.sort(transitions, new TransitionCountComparator());
            TransitionCount sideOne = (TransitionCount) transitions.get(0);
            TransitionCount sideTwo = (TransitionCount) transitions.get(1);
            // Each endpoint of the two chosen sides is tallied. If the sides are A-B and A-C, the
            // map holds A with 2 and B and C with 1, so A becomes the shared corner.
            HashMap pointCount = new HashMap();
            MatrixDetector.increment(pointCount, sideOne.from);
            MatrixDetector.increment(pointCount, sideOne.to);
            MatrixDetector.increment(pointCount, sideTwo.from);
            MatrixDetector.increment(pointCount, sideTwo.to);
            Point firstOther = null;
            Point sharedCorner = null;
            Point secondOther = null;
            // The two points counted once land in firstOther and secondOther in HashMap iteration
            // order, which is why orderPoints is applied before they are named.
            for (Map.Entry entry : (Set<Map.Entry>) pointCount.entrySet()) {
                Point point = (Point) entry.getKey();
                if (((Integer) entry.getValue()).intValue() == 2) {
                    sharedCorner = point;
                } else if (firstOther == null) {
                    firstOther = point;
                } else {
                    secondOther = point;
                }
            }
            // Two sides with no common corner, such as A-B and C-D, give four points each counted
            // once, leaving sharedCorner null and ending the search here.
            if (firstOther == null || sharedCorner == null || secondOther == null) {
                throw CodeNotFoundException.INSTANCE;
            }
            Point[] ordered = {firstOther, sharedCorner, secondOther};
            // orderPoints rearranges the array in place, and its slots are then read as
            // bottomRight, bottomLeft and topLeft.
            Point.orderPoints(ordered);
            Point bottomRight = ordered[0];
            Point bottomLeft = ordered[1];
            Point topLeft = ordered[2];
            // pointA becomes the fourth (top-right) corner: the first corner not counted in the two shortest sides
            if (pointCount.containsKey(pointA)) {
                if (!pointCount.containsKey(pointB)) {
                    pointA = pointB;
                } else if (!pointCount.containsKey(pointC)) {
                    pointA = pointC;
                } else {
                    pointA = pointD;
                }
            }
            // Transition counts from topLeft and from bottomRight to the fourth corner give rough
            // module counts for the top and right sides.
            TransitionCount fromTopLeft = detector.transitionsBetween(topLeft, pointA);
            TransitionCount fromBottomRight = detector.transitionsBetween(bottomRight, pointA);
            int countTop = fromTopLeft.count;
            // Odd counts are rounded up to even, then 2 is added: a count of 9 gives 12, and a
            // count of 10 also gives 12.
            int dimensionTop = ((countTop & 1) == 1 ? countTop + 1 : countTop) + 2;
            int countRight = fromBottomRight.count;
            int dimensionRight = ((countRight & 1) == 1 ? countRight + 1 : countRight) + 2;
            // The square branch runs when neither side exceeds 1.75 times the other. For 12 by 12,
            // 48 < 84 on both sides, so it is square. For 12 by 26, 104 is not below 84, so it is
            // rectangular.
            int topTimesFour = dimensionTop * 4;
            int rightTimesSeven = dimensionRight * 7;
            float topRightY = pointA.y;
            float topRightX = pointA.x;
            float topLeftY = topLeft.y;
            float topLeftX = topLeft.x;
            float bottomRightY = bottomRight.y;
            float bottomRightX = bottomRight.x;
            BitGrid sampled;
            if (topTimesFour < rightTimesSeven && dimensionRight * 4 < dimensionTop * 7) {
                // Roughly square symbol
                int minDimension = Math.min(dimensionRight, dimensionTop);
                // Module size is the bottom edge length divided by the smaller dimension estimate.
                float span = MatrixDetector.distance(bottomLeft, bottomRight);
                float minAsFloat = minDimension;
                float moduleSize = span / minAsFloat;
                // The corner is pushed one module further along the top-left-to-corner direction.
                // With topLeft (0,0), corner (100,0) and module 5, this gives (105,0).
                float topNorm = Rounding.round(Point.distance(topLeft, pointA));
                Point corrected = new Point((topRightX - topLeftX) / topNorm * moduleSize + topRightX, moduleSize * ((topRightY - topLeftY) / topNorm) + topRightY);
                // The second candidate pushes the corner along the bottomRight-to-corner
                // direction, with a module size taken from the left edge.
                float moduleSizeRight = Rounding.round(Point.distance(bottomLeft, topLeft)) / minAsFloat;
                float rightNorm = Rounding.round(Point.distance(bottomRight, pointA));
                Point alternative = new Point((topRightX - bottomRightX) / rightNorm * moduleSizeRight + topRightX, moduleSizeRight * ((topRightY - bottomRightY) / rightNorm) + topRightY);
                // If both candidates are valid, the one whose counts from topLeft and bottomRight
                // differ least is kept, with ties keeping the first. If only one is valid, it
                // wins. If neither is, corrected becomes null and pointA stays unchanged.
                if (detector.isValid(corrected)) {
                    if (detector.isValid(alternative)) {
                        TransitionCount topToCorrected = detector.transitionsBetween(topLeft, corrected);
                        TransitionCount rightToCorrected = detector.transitionsBetween(bottomRight, corrected);
                        int correctedDifference = Math.abs(topToCorrected.count - rightToCorrected.count);
                        TransitionCount topToAlternative = detector.transitionsBetween(topLeft, alternative);
                        TransitionCount rightToAlternative = detector.transitionsBetween(bottomRight, alternative);
                        if (correctedDifference > Math.abs(topToAlternative.count - rightToAlternative.count)) {
                            corrected = alternative;
                        }
                    }
                } else if (!detector.isValid(alternative)) {
                    corrected = null;
                } else {
                    corrected = alternative;
                }
                if (corrected != null) {
                    pointA = corrected;
                }
                TransitionCount topToCorner = detector.transitionsBetween(topLeft, pointA);
                TransitionCount rightToCorner = detector.transitionsBetween(bottomRight, pointA);
                int max = Math.max(topToCorner.count, rightToCorner.count);
                int maxPlusOne = max + 1;
                // The dimension is forced to be even: a max of 10 gives 12, and a max of 11 also
                // gives 12.
                int dimension = (maxPlusOne & 1) == 1 ? max + 2 : maxPlusOne;
                // Corners are passed in the same order later stored in the result points, with one
                // dimension for both axes.
                sampled = MatrixDetector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, pointA, dimension, dimension);
            } else {
                // Rectangular symbol
                float moduleTop = (float) MatrixDetector.distance(bottomLeft, bottomRight) / dimensionTop;
                float topNorm = Rounding.round(Point.distance(topLeft, pointA));
                // This is the same outward push as in the square branch, but each direction
                // divides its edge length by its own dimension estimate.
                Point corrected = new Point((topRightX - topLeftX) / topNorm * moduleTop + topRightX, moduleTop * ((topRightY - topLeftY) / topNorm) + topRightY);
                float moduleRight = (float) Rounding.round(Point.distance(bottomLeft, topLeft)) / dimensionRight;
                float rightNorm = Rounding.round(Point.distance(bottomRight, pointA));
                Point alternative = new Point((topRightX - bottomRightX) / rightNorm * moduleRight + topRightX, moduleRight * ((topRightY - bottomRightY) / rightNorm) + topRightY);
                if (detector.isValid(corrected)) {
                    if (detector.isValid(alternative)) {
                        // Each candidate is scored by how far its two transition counts fall from
                        // dimensionTop and dimensionRight. The candidate with the smaller total
                        // error is kept, and ties keep the first.
                        int topError = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, corrected).count);
                        int correctedError = Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, corrected).count) + topError;
                        int alternativeTopError = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, alternative).count);
                        if (correctedError > Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, alternative).count) + alternativeTopError) {
                            corrected = alternative;
                        }
                    }
                } else if (!detector.isValid(alternative)) {
                    corrected = null;
                } else {
                    corrected = alternative;
                }
                if (corrected != null) {
                    pointA = corrected;
                }
                TransitionCount topToCorner = detector.transitionsBetween(topLeft, pointA);
                TransitionCount rightToCorner = detector.transitionsBetween(bottomRight, pointA);
                int cornerCountTop = topToCorner.count;
                // Odd counts round up to even without the extra 2 used earlier, so 17 gives 18 and
                // 18 stays 18.
                int finalDimensionTop = (cornerCountTop & 1) == 1 ? cornerCountTop + 1 : cornerCountTop;
                int cornerCountRight = rightToCorner.count;
                int finalDimensionRight = (cornerCountRight & 1) == 1 ? cornerCountRight + 1 : cornerCountRight;
                sampled = MatrixDetector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, pointA, finalDimensionTop, finalDimensionRight);
            }
            // Decoding can throw the declared format or checksum exceptions, and these propagate
            // to the caller.
            decoded = this.decoder.decode(sampled);
            // The refined fourth corner is reported, not the corner first returned by findCorners.
            points = new Point[]{topLeft, bottomLeft, bottomRight, pointA};
        } else {
            // The symbol is assumed to be upright and bounded by the first and last set bits.
            BitGrid pureMatrix = image.getMatrix();
            int[] leftTopBlack = pureMatrix.getTopLeftOnBit();
            int[] rightBottomBlack = pureMatrix.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw CodeNotFoundException.INSTANCE;
            }
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            int width = pureMatrix.width;
            // The scan walks right along the top row from the first black bit until a white bit
            // appears. Black at x 10 to 13 stops at x 14, giving a module size of 4.
            while (x < width && pureMatrix.get(x, y)) {
                x++;
            }
            // A black run reaching the right edge leaves no measurable module width.
            if (x == width) {
                throw CodeNotFoundException.INSTANCE;
            }
            int left = leftTopBlack[0];
            int moduleSize = x - left;
            // A zero module size would make the divisions below divide by zero.
            if (moduleSize == 0) {
                throw CodeNotFoundException.INSTANCE;
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            // Integer division truncates a partial module. A span from 10 to 49 with a module size
            // of 4 gives 40 / 4 = 10 modules.
            int matrixWidth = ((rightBottomBlack[0] - left) + 1) / moduleSize;
            int matrixHeight = ((bottom - top) + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw CodeNotFoundException.INSTANCE;
            }
            // Half a module is added so each sample hits a module centre. With a module size of 4,
            // column 3 reads x = 10 + 2 + 12 = 24.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitGrid bitsOut = new BitGrid(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int iOffset = (row * moduleSize) + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (pureMatrix.get((column * moduleSize) + startX, iOffset)) {
                        bitsOut.set(column, row);
                    }
                }
            }
            decoded = this.decoder.decode(bitsOut);
            points = EMPTY_POINTS;
        }
        // The format is fixed to DATA_MATRIX, and metadata is added only for decoder fields that
        // are non-null.
        ScanResult result = new ScanResult(decoded.text, decoded.rawBytes, points, CodeFormat.DATA_MATRIX);
        ArrayList byteSegments = (ArrayList) decoded.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoded.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * The reader holds no per-call fields of its own, so there is nothing to clear.
     */
    @Override
    public final void reset() {
    }
}
