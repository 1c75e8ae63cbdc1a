/*
 * Builds, once at class initialisation, a fixed table of shared converters. Each one pairs a
 * to-vector function with a from-vector function chosen by an integer index into ToVectorA,
 * ToVectorB, FromVectorA or FromVectorB. Most are TwoWayConverter and the rest are ConverterPair.
 * convertOrFalse is a separate helper that applies a ValueConverter and puts Boolean.FALSE in
 * place of a missing input or output.
 */
package unnamed;

public abstract class VectorConverters {
    public static final TwoWayConverter sidePair;
    public static final TwoWayConverter rectPair;
    public static final TwoWayConverter spacingPair;
    public static final TwoWayConverter roundPair;
    public static final TwoWayConverter insetsPair;
    public static final TwoWayConverter sizePair;
    public static final TwoWayConverter dpSize;
    public static final TwoWayConverter dpPair;
    public static final TwoWayConverter layoutPair;
    public static final TwoWayConverter intOffsetPair;
    public static final TwoWayConverter intSizePair;
    public static final TwoWayConverter intRectPair;
    public static final TwoWayConverter colorPair;
    public static final TwoWayConverter alphaPair;
    public static final TwoWayConverter placementPair;
    public static final ConverterPair floatPair;
    public static final ConverterPair boolPair;
    public static final ConverterPair tintPair;
    public static final ConverterPair layerPair;
    public static final TwoWayConverter fontPair;
    public static final TwoWayConverter textPair;
    public static final ConverterPair valuePair;
    public static final ConverterPair keyPair;
    public static final ConverterPair indexPair;
    public static final TwoWayConverter matrixPair;
    public static final TwoWayConverter quadPair;
    public static final TwoWayConverter offsetPair;
    public static final ConverterPair radiusPair;
    public static final ConverterPair edgePair;
    public static final ConverterPair scalePair;

    static {
        new TwoWayConverter(new ToVectorA(7), new FromVectorA(19));
        // Within this block, each index of each function class appears exactly once: ToVectorA 7
        // to 29, ToVectorB 0 to 7, FromVectorA 18 to 29 and FromVectorB 0 to 18. The fields differ
        // only in these numbers, so changing one changes which functions that field holds.
        sidePair = new TwoWayConverter(new ToVectorA(14), new FromVectorB(1));
        rectPair = new TwoWayConverter(new ToVectorA(26), new FromVectorB(13));
        spacingPair = new TwoWayConverter(new ToVectorB(3), new FromVectorB(15));
        roundPair = new TwoWayConverter(new ToVectorB(5), new FromVectorB(16));
        insetsPair = new TwoWayConverter(new ToVectorA(12), new FromVectorA(28));
        sizePair = new TwoWayConverter(new ToVectorA(23), new FromVectorB(9));
        dpSize = new TwoWayConverter(new ToVectorB(4), new FromVectorB(17));
        dpPair = new TwoWayConverter(new ToVectorB(6), new FromVectorB(18));
        layoutPair = new TwoWayConverter(new ToVectorB(7), new FromVectorA(18));
        intOffsetPair = new TwoWayConverter(new ToVectorA(8), new FromVectorA(20));
        intSizePair = new TwoWayConverter(new ToVectorA(9), new FromVectorA(21));
        intRectPair = new TwoWayConverter(new ToVectorA(10), new FromVectorA(22));
        colorPair = new TwoWayConverter(new ToVectorA(11), new FromVectorA(23));
        alphaPair = new TwoWayConverter(new ToVectorA(13), new FromVectorA(24));
        new TwoWayConverter(new ToVectorA(15), new FromVectorA(25));
        placementPair = new TwoWayConverter(new ToVectorA(16), new FromVectorA(26));
        // Unlike every other field here, floatPair takes singleton instances rather than indexed
        // function objects.
        floatPair = new ConverterPair(ColorVectorizer.INSTANCE, FloatVectorizer.INSTANCE);
        boolPair = new ConverterPair(new ToVectorA(17), new FromVectorA(27));
        tintPair = new ConverterPair(new ToVectorA(18), new FromVectorA(29));
        layerPair = new ConverterPair(new ToVectorA(19), new FromVectorB(0));
        fontPair = new TwoWayConverter(new ToVectorA(20), new FromVectorB(2));
        textPair = new TwoWayConverter(new ToVectorA(21), new FromVectorB(3));
        valuePair = new ConverterPair(new ToVectorA(22), new FromVectorB(4));
        keyPair = new ConverterPair(new ToVectorA(24), new FromVectorB(5));
        indexPair = new ConverterPair(new ToVectorA(25), new FromVectorB(6));
        matrixPair = new TwoWayConverter(new ToVectorA(27), new FromVectorB(7));
        quadPair = new TwoWayConverter(new ToVectorA(28), new FromVectorB(8));
        offsetPair = new TwoWayConverter(new ToVectorA(29), new FromVectorB(10));
        radiusPair = new ConverterPair(new ToVectorB(0), new FromVectorB(11));
        edgePair = new ConverterPair(new ToVectorB(1), new FromVectorB(12));
        scalePair = new ConverterPair(new ToVectorB(2), new FromVectorB(14));
    }

    /**
     * Returns FALSE without calling the converter when value is null, and also when the converter
     * returns null; otherwise it returns the converter's result. For example, value 5 with a
     * converter that yields null gives FALSE. A caller therefore cannot tell a failed conversion
     * from a converter that itself returned Boolean.FALSE.
     */
    public static final Object convertOrFalse(Object value, ValueConverter converter, ConvertContext context) {
        Boolean fallback = Boolean.FALSE;
        if (value == null) {
            return fallback;
        }
        Object result = converter.convert(context, value);
        return result == null ? fallback : result;
    }
}
