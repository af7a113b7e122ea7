/*
 * Turns an alignment word into a code, ignoring case. A match returns the case number of its word
 * (start 1, end 2, center 3), while null or any other word gives 0.
 */
package com.xy.sdk.template.data;

import com.xy.sdk.IndexTable;

/**
 * 把对齐方式字符串（start、end、center）解析为对齐值，未识别时为0
 */
public abstract class AlignmentParser {
    public static int parseAlignment(String alignment) {
        if (alignment == null) {
            return 0;
        }
        int result = 0;

        for (int t : IndexTable.copyPrefix(3)) {
            String s = null;
            switch (t) {
                case 1:
                    s = "start";
                    break;
                case 2:
                    s = "end";
                    break;
                case 3:
                    s = "center";
                    break;
                default:
                    throw null;
            }
            // The first code whose word matches ends the loop. With no match, result stays 0.
            if (s.equalsIgnoreCase(alignment)) {
                result = t;
                break;
            }
        }
        return result;
    }
}
