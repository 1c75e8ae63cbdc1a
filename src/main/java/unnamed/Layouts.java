package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Stands in for the Compose renderer's Arrangement constants and padding modifiers (kept as data),
 * plus the app's logo and QR-code images.
 */
public final class Layouts {
    public static final HorizontalArrangement rowStart = (density, total, sizes, direction, out) -> {
        place(sizes, out, 0, 0);
        finish(total, sizes, out, 0, direction == LayoutDirection.Rtl);
    };
    public static final HorizontalArrangement columnTop = (density, total, sizes, direction, out) -> place(sizes, out, 0, 0);
    /** SpaceBetween: the free space goes evenly between the children. */
    public static final HorizontalArrangement rowSpread = (density, total, sizes, direction, out) -> {
        int free = Math.max(0, total - place(sizes, out, 0, 0));
        place(sizes, out, 0, sizes.length > 1 ? free / (sizes.length - 1) : 0);
        finish(total, sizes, out, 0, direction == LayoutDirection.Rtl);
    };

    /** Puts the children one after the other, `gap` apart, from `start`; gives the end of the last. */
    static int place(int[] sizes, int[] out, int start, int gap) {
        int position = start;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = position;
            position += sizes[i] + (i < sizes.length - 1 ? gap : 0);
        }
        return position;
    }

    /** Shifts the placed children by `offset`, mirrored for right-to-left. */
    static void finish(int total, int[] sizes, int[] out, int offset, boolean mirror) {
        for (int i = 0; i < sizes.length; i++) {
            out[i] += offset;
            if (mirror) {
                out[i] = total - out[i] - sizes[i];
            }
        }
    }

    /** Bits 0-3 of defaults: start, top, end, bottom defaulted (0). */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new EffectBase("padding", start, top, end, bottom));
    }

    /** Bits 0-1 of defaults: horizontal, vertical defaulted (0). */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new EffectBase("padding", horizontal, vertical, horizontal, vertical));
    }

    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new EffectBase("padding", all, all, all, all));
    }

    /** PaddingValues(horizontal, vertical); bit 1 of defaults: vertical defaulted (0). */
    public static Padding horizontalPadding(float horizontal, int defaults) {
        return new Padding(horizontal, 0f, horizontal, 0f);
    }

    /** The app's logo image. */
    public static void logo(Modifier modifier, float sizeDp, boolean rounded, boolean animated, Composer composer, int changed) {
        Widgets.open(composer, 1801, "Logo", modifier);
        Widgets.close(composer);
    }

    /** A QR-code image of `content`: the node keeps the text and the encoded module matrix. */
    public static void qrCode(String content, Modifier modifier, float sizeDp, Composer composer, int changed) {
        boolean contentChanged = composer.changed(content);
        Object matrix = composer.rememberedValue();
        if (contentChanged || matrix == Remembered.EMPTY) {
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0);
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            composer.updateRememberedValue(matrix);
        }
        Widgets.open(composer, 1802, "QrCode", modifier);
        ComposeUpdater.set(ComposeSlots.setText, composer, content);
        ComposeUpdater.set(ComposeSlots.setValue, composer, (BitMatrix) matrix);
        Widgets.close(composer);
    }
}
