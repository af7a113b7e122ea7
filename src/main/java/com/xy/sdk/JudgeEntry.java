package com.xy.sdk;

/**
 * 判断结果条目。
 */
public final class JudgeEntry {

    public final Judge judge;
    // 1 = STRONG, 2 = WEAK
    public final int strength;
    public final String name;

    /**
     * judge must be non-null. Its name is read once here.
     */
    public JudgeEntry(Judge judge, int strength) {
        this.judge = judge;
        this.strength = strength;
        this.name = judge.getName();
    }

    /** null=进行中, true=命中, false=未命中 */
    public Boolean result = null;

    @Override
    public String toString() {
        // Any strength other than 1 or 2 prints as "null".
        return "JudgeEntry{" +
                "name='" + name + '\'' +
                ", strength=" + (strength == 1 ? "STRONG" : strength == 2 ? "WEAK" : "null") +
                ", result=" + result +
                '}';
    }
}
