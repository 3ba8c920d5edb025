/*
 * Holds a byte count as a BigInteger and converts it to and from decimal units (powers of 1000)
 * and binary units (powers of 1024). The factories multiply a whole-number string by the base
 * raised to the unit's ordinal, and to divides back at a chosen scale. The human-readable methods
 * pick a unit with getFactor, convert with to and append the unit name.
 */
package cz.dorvezo.commons.units;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import org.jetbrains.annotations.Contract;

/**
 * Size in bytes.
 */
@SuppressWarnings("unused")
public final class Size extends BigInteger {

    private static final String NON_BREAKING_SPACE = "\u00a0";
    private static final String DECIMAL_BASE = 10 * 10 * 10 + "";
    private static final String BINARY_BASE = 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 + "";

    @NonNull
    @Contract("_, _ -> new")
    public static Size of(final String value, @NonNull final Size.Decimal unit) {
        // value must be a whole number: "3" with KiB gives 3 × 1024 = 3072, while "1.5" throws
        // NumberFormatException.
        return new Size(convert(value, DECIMAL_BASE, unit.ordinal()));
    }

    @NonNull
    @Contract("_, _ -> new")
    public static Size of(final String value, @NonNull final Size.Binary unit) {
        return new Size(convert(value, BINARY_BASE, unit.ordinal()));
    }

    private Size(final String value) {
        super(value);
    }

    @NonNull
    private static String convert(
            final String value,
            final String base,
            final int exponent) {

        return new BigInteger(value).multiply(operand(base, exponent)).toString();
    }

    @NonNull
    public BigDecimal to(@NonNull final Size.Decimal unit,
                         final int precision) {

        // The result has exactly precision decimal places, rounded half-even, e.g. 1536 bytes in
        // KiB at precision 3 is 1.500.
        return new BigDecimal(this)
                .divide(
                        new BigDecimal(operand(DECIMAL_BASE, unit.ordinal())),
                        precision,
                        RoundingMode.HALF_EVEN);
    }

    @NonNull
    public BigDecimal to(@NonNull final Size.Binary unit,
                         final int precision) {

        return new BigDecimal(this)
                .divide(
                        new BigDecimal(operand(BINARY_BASE, unit.ordinal())),
                        precision,
                        RoundingMode.HALF_EVEN);
    }

    /**
     * Counts whole divisions by base while the value stays at least base. Scale 0 keeps the
     * divisions integer, so 1536 with 1024 becomes 1 and gives factor 1, and zero or negative
     * sizes give 0.
     */
    private int getFactor(final String base) {
        int factor = 0;

        BigDecimal result = new BigDecimal(this);
        final BigDecimal decimal = new BigDecimal(base);
        while (result.compareTo(decimal) >= 0) {
            result = result.divide(decimal, RoundingMode.DOWN);
            ++factor;
        }

        return factor;
    }

    @NonNull
    private static BigInteger operand(final String base, final int exponent) {
        return new BigInteger(base).pow(exponent);
    }

    @NonNull
    public String toHumanReadableBinary(final Locale locale) {
        final Size.Binary[] units = Size.Binary.values();
        final Size.Binary unit =
                units[Math.min(getFactor(BINARY_BASE), units.length - 1)];
        final BigDecimal displayedSize = to(unit, 3);

        // With Locale.US, 1.500 is printed as "1.5", giving "1.5 KiB"; the non-breaking space
        // keeps number and unit on one line.
        return NumberFormat.getInstance(locale).format(displayedSize)
                + NON_BREAKING_SPACE + unit.name();
    }

    @NonNull
    public String toHumanReadableDecimal(final Locale locale) {
        final Size.Decimal[] units = Size.Decimal.values();
        final Size.Decimal unit =
                units[Math.min(getFactor(DECIMAL_BASE), units.length - 1)];
        final BigDecimal displayedSize = to(unit, 3);

        return NumberFormat.getInstance(locale).format(displayedSize)
                + NON_BREAKING_SPACE + unit.name();
    }

    @SuppressWarnings({
            "PMD.FieldNamingConventions",
            "PMD.FieldDeclarationsShouldBeAtStartOfClass"})
    public enum Binary {
        // Names are printed as labels and ordinals are exponents, so renaming or reordering
        // constants changes output and arithmetic.
        B, KiB, MiB, GiB, TiB, PiB, EiB, ZiB, YiB
    }

    @SuppressWarnings({
            "PMD.FieldNamingConventions",
            "PMD.FieldDeclarationsShouldBeAtStartOfClass"})
    public enum Decimal {
        B, kB, MB, GB, TB, PB, EB, ZB, YB
    }
}
