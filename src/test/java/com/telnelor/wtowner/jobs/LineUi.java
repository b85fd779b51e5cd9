package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelor.wtowner.TestServer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Finding and tapping views by their text, as a user does, for the line and branch jobs. */
final class LineUi {

    private LineUi() {
    }

    /** The first shown view under root whose text is text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Later children lie on top (popups are added last to the content view).
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        TextView view = text(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

    /** Taps the view or its nearest clickable parent, then lets requests answer. */
    static void tap(View view) {
        // Past the app's double-tap guard (500 ms on the same view).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        TestServer.settle();
    }

    static void tap(Activity activity, String text) {
        tap(text(activity, text));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lays the list out at its row and taps the row's view that shows text. */
    static void tapRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    /** The view showing text in the list's rows, scrolling to each row in turn. */
    static TextView row(RecyclerView list, String text) {
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView found = holder == null ? null : text(holder.itemView, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row at position, laid out. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
