/*
 * Holds an Android Context given at construction and returns that same reference from
 * provideContext.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
