/*
 * Leaves the cursor untouched and shows its rows through the index list order, where order[i] is
 * the cursor row shown at place i.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The shown favourites rows in a DragSortListView; a drop moves a row, and getNewOrder gives
 * their track ids in the new order.
 */
public class ReorderCursorAdapter extends SimpleCursorAdapter implements DragSortListView.DropListener {
    private final ArrayList<Integer> order = new ArrayList<Integer>();

    public ReorderCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        // Starts as the identity order 0..count-1, so nothing moves until a drop.
        for (int i = 0; i < c.getCount(); i++) order.add(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Maps the shown place to its cursor row before the superclass binds it.
        return super.getView(order.get(position), convertView, parent);
    }

    @Override
    public void drop(int from, int to) {
        // Removing first and then inserting at to moves one entry: order [0,1,2] with drop(0,2)
        // becomes [1,2,0].
        order.add(to, order.remove(from));
        notifyDataSetChanged();
    }

    public LinkedList<String> getNewOrder() {
        LinkedList<String> ids = new LinkedList<String>();
        Cursor cursor = getCursor();
        for (int position : order) {
            cursor.moveToPosition(position);
            ids.add(cursor.getString(cursor.getColumnIndex("track_id")));
        }
        return ids;
    }
}
