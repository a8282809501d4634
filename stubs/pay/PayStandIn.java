package pay;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing (pay) service, which cannot be had here: it takes no payment and answers
 * unpaid. Only a test's own call to setPaid changes that; the listeners hear every change.
 */
public final class PayStandIn {

    private static final String TAG = "PayStandIn";
    private static boolean paid;
    private static final List<Runnable> listeners = new ArrayList<>();

    private PayStandIn() {
    }

    public static boolean isPaid() {
        return paid;
    }

    /** Starts a purchase; nothing is charged here, so the answer is the current state. */
    public static boolean pay(Activity activity) {
        Log.i(TAG, "pay: no billing service, paid = " + paid);
        return paid;
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** For tests only; setting it unpaid (a reset) also drops the listeners. */
    public static void setPaid(boolean value) {
        paid = value;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
        if (!value) {
            listeners.clear();
        }
    }
}
