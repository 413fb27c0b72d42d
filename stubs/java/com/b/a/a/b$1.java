// Stand-in for the colour-picker library's "OK" button handler (shrunk name com.b.a.a.b$1).
package com.b.a.a;

import android.content.DialogInterface;

import com.b.a.c_2;

public final class b$1 implements DialogInterface.OnClickListener {
    private final b dialog;
    private final a listener;

    public b$1(b dialog, a listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        c_2 picker = dialog.c;
        listener.a(picker.getSelectedColor(), picker.a_4);
    }
}
