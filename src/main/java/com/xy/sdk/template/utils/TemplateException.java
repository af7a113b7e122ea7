/*
 * Checked exception that carries either a plain message or a wrapped cause.
 */
package com.xy.sdk.template.utils;

public final class TemplateException extends Exception {
    public TemplateException(String text) {
        super(text);
    }


    public TemplateException(Exception from) {
        super(from);
    }
}
