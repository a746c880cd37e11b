/*
 * Adapts a list of GridDialog items for a grid: each cell is a centred TextView with the item's
 * icon above its name. The adapter holds the caller's list by reference, so counts and positions
 * follow later changes to that list.
 */
package cat.bcn.born3d.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cat.bcn.born3d.R;
import cat.bcn.born3d.view.GridDialog;

import java.util.ArrayList;

public class GridDialogAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<GridDialog.GridDialogItem> array;

    public GridDialogAdapter(Context context, ArrayList<GridDialog.GridDialogItem> array) {
        this.mContext = context;
        this.array = array;
    }

    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public Object getItem(int i) {
        return array.get(i);
    }

    /**
     * The item's own id, which click listeners get as the row id.
     */
    @Override
    public long getItemId(int i) {
        return array.get(i).getId();
    }

    /**
     * The item's name under its icon. The item rides along as a tag for click listeners.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is. Every view this adapter makes is a TextView, so the
        // cast holds while only this adapter fills the parent.
        TextView text = view == null ? new TextView(mContext) : (TextView) view;
        GridDialog.GridDialogItem item = array.get(i);
        text.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
        text.setText(item.getName());
        text.setGravity(Gravity.CENTER);
        text.setTag(R.string.tag_grid_item, item);
        return text;
    }
}
