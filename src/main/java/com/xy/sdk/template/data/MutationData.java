/*
 * Holds the visibility change an event applies, the only mutation kept; EventData passes an empty
 * string when the key is absent.
 */
package com.xy.sdk.template.data;

/**
 * 事件的<code>mutations</code>数据
 */
public final class MutationData {
    public final String visibility;

    public MutationData(String visibility) {
        this.visibility = visibility;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Mutation{");
        sb.append(" visibility=")
                .append(visibility)
                .append(" }");
        return sb.toString();
    }
}
