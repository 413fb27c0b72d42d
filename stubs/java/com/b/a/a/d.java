// Stand-in for the colour-picker library's AlertDialog builder wrapper (new shrunk-style name com.b.a.a.d).
package com.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d {
    /** The builder's parameters; field a is the Context. */
    public static final class a {
        public final Context a;

        a(Context context) {
            this.a = context;
        }
    }

    public final a a;
    private final AlertDialog.Builder builder;
    private final View view;

    public d(Context context, View view) {
        this.a = new a(context);
        this.builder = new AlertDialog.Builder(context);
        this.view = view;
    }

    /** Sets the positive button. */
    public d a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Sets the negative button. */
    public d b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog with the picker container as its view. */
    public AlertDialog a() {
        builder.setView(view);
        return builder.create();
    }
}
