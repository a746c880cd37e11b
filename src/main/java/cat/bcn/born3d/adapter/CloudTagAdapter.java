/*
 * Keeps a list of Legend items behind a BaseAdapter. The add methods append to the list and call
 * notifyDataSetChanged. The set methods clear the list and then reuse the matching add method, so
 * observers hear about the change once. getCount and getItem read the list directly.
 */
package cat.bcn.born3d.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cat.bcn.born3d.utils.Legend;

import java.util.ArrayList;

public class CloudTagAdapter extends BaseAdapter {

    private ArrayList<Legend> array;

    public CloudTagAdapter(ArrayList<Legend> array) {
        // Copies the caller's list, so later changes to that list do not reach the adapter unless
        // they are passed in again.
        this.array = new ArrayList<Legend>(array);
    }

    public CloudTagAdapter() {
        this.array = new ArrayList<Legend>();
    }

    public void addElements(Legend[] elements) {
        if (array == null) {
            array = new ArrayList<Legend>();
        }
        // A null array throws NullPointerException here, before anything is added or any observer
        // is notified.
        for (Legend e : elements) {
            array.add(e);
        }
        notifyDataSetChanged();
    }

    public void addElements(ArrayList<Legend> elements) {
        if (array == null) {
            array = new ArrayList<Legend>();
        }
        array.addAll(elements);
        notifyDataSetChanged();
    }

    public void setElements(Legend[] elements) {
        if (array == null) {
            array = new ArrayList<Legend>();
        }
        // Clearing without a notify of its own is fine because addElements notifies right after.
        // Setting {a,b} on a list holding {x} leaves {a,b} and sends one notification.
        array.clear();
        addElements(elements);
    }

    public void setElements(ArrayList<Legend> elements) {
        if (array == null) {
            array = new ArrayList<Legend>();
        }
        array.clear();
        addElements(elements);
    }


    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public Object getItem(int i) {
        return array.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
