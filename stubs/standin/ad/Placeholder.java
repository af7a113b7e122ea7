// Stand-in helper shared by the ad network stand-ins (no network code of its own): the placeholder
// ad each network answers a load with (one solid view with the word "Ad", no network access), and
// the events it reports when that view is used: shown when it is attached to a window, clicked on a
// tap, closed on a long press (full-screen formats also close after a tap, as the user leaves for
// the landing page; a splash also closes when its countdown ends).
package standin.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    /** How long a placeholder splash counts down before it closes itself. */
    public static final long SPLASH_COUNTDOWN_MS = 5000;
    public static final int NO_AD = 40020;
    /** The price (in cents) a placeholder ad bids with. */
    public static final int ECPM = 100;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** What a placeholder reports; each network maps these onto its own listener. */
    public interface Events {
        void shown();

        void clicked();

        void closed();
    }

    /** A load with an empty slot id fails. */
    public static boolean noSlot(String slotId) {
        return slotId == null || slotId.trim().isEmpty();
    }

    /** Runs a network's answer later on the main thread, as network callbacks arrive. */
    public static void answer(Runnable r) {
        MAIN.post(r);
    }

    public static void later(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** The placeholder view. fullScreen: a tap also closes it. */
    public static TextView view(Context context, Events events, boolean fullScreen) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setTextColor(Color.WHITE);
        v.setTextSize(24);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        v.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        boolean[] state = {false, false}; // shown, closed
        Runnable close = () -> {
            if (state[1]) return;
            state[1] = true;
            events.closed();
        };
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (state[0]) return;
                state[0] = true;
                events.shown();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        v.setOnClickListener(view -> {
            if (state[1]) return;
            events.clicked();
            if (fullScreen) {
                close.run();
                removeFromParent(view);
            }
        });
        v.setOnLongClickListener(view -> {
            close.run();
            removeFromParent(view);
            return true;
        });
        v.setTag(close);
        return v;
    }

    /** A splash placeholder view; it closes itself when the countdown ends. */
    public static TextView splashView(Context context, Events events) {
        TextView v = view(context, events, true);
        later(() -> close(v), SPLASH_COUNTDOWN_MS);
        return v;
    }

    /** A splash placeholder in container; it closes itself when the countdown ends. */
    public static View showSplash(ViewGroup container, Events events) {
        TextView v = splashView(container.getContext(), events);
        container.removeAllViews();
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /** An interstitial/full-screen placeholder over the activity's content. */
    public static View showOver(Activity activity, Events events) {
        TextView v = view(activity, events, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /**
     * Self-render ads: the app's own views stand for the ad; shown when container is on screen,
     * clicked when one of clickViews is tapped.
     */
    public static void watch(View container, java.util.List<View> clickViews, Events events) {
        boolean[] shown = {false};
        Runnable show = () -> {
            if (shown[0]) return;
            shown[0] = true;
            events.shown();
        };
        if (container.isAttachedToWindow()) {
            answer(show);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    show.run();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> events.clicked());
            }
        }
    }

    /** Closes a placeholder from code (a network's destroy or close call). */
    public static void close(View placeholder) {
        if (placeholder != null && placeholder.getTag() instanceof Runnable) {
            ((Runnable) placeholder.getTag()).run();
            removeFromParent(placeholder);
        }
    }

    private static void removeFromParent(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
