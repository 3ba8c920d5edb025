package com.solmero.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordCheckerTest {

    @Test
    public void passwordNeedsLengthCapitalDigitAndSymbol() {
        assertTrue(PasswordChecker.Companion.checkPassword("Abcdefg1!").isValid());
        PasswordChecker noSymbol = PasswordChecker.Companion.checkPassword("Abcdefg12");
        assertFalse(noSymbol.isValid());
        assertTrue(noSymbol.getHasCapital() && noSymbol.getHasNumber() && !noSymbol.getHasSymbol());
        assertFalse(PasswordChecker.Companion.checkPassword("Ab1!").isValid());
        assertFalse(PasswordChecker.Companion.checkPassword("").getHasCharLength());
    }
}
