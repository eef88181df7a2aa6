package android.support.v7.widget;

import android.content.Context;
import android.view.View;

/** Stand-in for the support library's PopupMenu: the platform's. */
public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
