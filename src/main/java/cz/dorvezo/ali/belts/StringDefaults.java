/*
 * The null fallbacks of Defaults, under the name the belts code uses.
 */
package cz.dorvezo.ali.belts;

import cz.dorvezo.ali.sm.Defaults;

public final class StringDefaults extends Defaults {
    private StringDefaults() {
    }
}
