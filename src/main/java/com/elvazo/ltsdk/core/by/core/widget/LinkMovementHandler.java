package com.elvazo.ltsdk.core.by.core.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that also tells a listener when one of the text's links is tapped.
 */
public class LinkMovementHandler extends LinkMovementMethod {
    public interface LinkListener {
        void onLinkClick(ClickableSpan span);
    }

    private static LinkMovementHandler instance;
    private LinkListener linkListener;

    public static synchronized LinkMovementHandler getInstance() {
        if (instance == null) {
            instance = new LinkMovementHandler();
        }
        return instance;
    }

    public void setLinkListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && linkListener != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            if (widget.getLayout() != null) {
                int line = widget.getLayout().getLineForVertical(y);
                int off = widget.getLayout().getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                if (spans.length > 0) {
                    linkListener.onLinkClick(spans[0]);
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
