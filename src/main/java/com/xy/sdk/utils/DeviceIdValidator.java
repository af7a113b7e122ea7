/*
 * Rejects device identifiers that are null, blank, made only of zeros with dashes or underscores,
 * or a known placeholder word, and logs each rejected key and value.
 */
package com.xy.sdk.utils;

import com.xy.sdk.Logging;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DeviceIdValidator {
    public static final Set invalidValues = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "null", "none", "error", "fail", "unknow", "unknown", "undefined", "notsupport", "unsupported"
    )));

    public static boolean isValid(String key, String value) {
        boolean valid;

        if (value == null) {
            valid = false;
        } else {
            String trimmed = value.trim();

            if (trimmed.isEmpty()) {
                valid = false;
            } else {
                boolean zero = false;

                // zero ends true only if every character is '0', '-' or '_' and at least one is
                // '0'. So "0000-0000" is rejected, while "---" falls through to the word check.
                for (int i = 0; i < trimmed.length(); ++i) {
                    char ch = trimmed.charAt(i);

                    if (ch == '0') {
                        zero = true;
                    } else if (ch != '-' && ch != '_') {
                        zero = false;

                        break;
                    }
                }

                if (zero) {
                    valid = false;
                } else {
                    // Lowercasing with Locale.ROOT makes "NULL" or "Unknown" match whatever the
                    // device locale is.
                    valid = !invalidValues.contains(trimmed.toLowerCase(Locale.ROOT));
                }
            }
        }

        if (!valid) {
            Logging.d(() -> "invalid device id: " + key + "=" + value);
        }

        return valid;
    }
}
