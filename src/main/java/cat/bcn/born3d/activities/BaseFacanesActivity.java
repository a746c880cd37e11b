/*
 * Lists the facades in a grid built from FACANES and passes a tap's position to
 * ActivityUtil.startFacanaDetailActivity. BaseFacanaDetailActivity reads it back as an index into
 * both FACANES and ELEMENTS. The two tables are matched only by position, so a facade added to one
 * needs its row at the same index in the other.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cat.bcn.born3d.R;
import cat.bcn.born3d.adapter.GridDialogAdapter;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.view.GridDialog;

import java.util.ArrayList;

/**
 * The site's facades as a grid; a tap opens the detail of the facade at that index.
 */
public abstract class BaseFacanesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Each facade's name, image, date and description, as resource ids. The index is the one
     * startFacanaDetailActivity sends.
     */
    static final int[][] FACANES = {
            {R.string.facana_ventres, R.drawable.facana_ventres, R.string.facana_ventres_date, R.string.facana_ventres_desc},
            {R.string.facana_esquirol, R.drawable.facana_esquirol, R.string.facana_esquirol_date, R.string.facana_esquirol_desc},
    };

    /**
     * Each facade's elements: name, description, image and legend colour, as resource ids.
     */
    static final int[][][] ELEMENTS = {
            {
                    {R.string.facana_porta, R.string.facana_ventres_porta, R.drawable.facana_ventres_porta, R.color.facana_porta},
                    {R.string.facana_finestra, R.string.facana_ventres_finestra, R.drawable.facana_ventres_finestra, R.color.facana_finestra},
            },
            {
                    {R.string.facana_porta, R.string.facana_esquirol_porta, R.drawable.facana_esquirol_porta, R.color.facana_porta},
                    {R.string.facana_balco, R.string.facana_esquirol_balco, R.drawable.facana_esquirol_balco, R.color.facana_balco},
            },
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facanes_layout);
        setTitle(R.string.facanes);
        GridView grid = (GridView) findViewById(R.id.facanes_grid);
        // A fresh item list is built on each creation, and the adapter keeps that list itself.
        grid.setAdapter(new GridDialogAdapter(this, getItemList()));
        grid.setOnItemClickListener(this);
    }

    /**
     * One grid item per facade, in table order, with the facade's image as its icon.
     */
    private static ArrayList<GridDialog.GridDialogItem> getItemList() {
        ArrayList<GridDialog.GridDialogItem> itemList = new ArrayList<GridDialog.GridDialogItem>();
        for (int i = 0; i < FACANES.length; i++) {
            // The item id is the table index i, which GridDialogAdapter.getItemId reports as the
            // row id; the name and image ids become the cell's text and top icon.
            itemList.add(new GridDialog.GridDialogItem(i, FACANES[i][0], FACANES[i][1]));
        }
        return itemList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position, not the row id, is forwarded. The two agree because getItemList adds items
        // in table order from 0, so the second cell sends 1 and opens FACANES[1].
        ActivityUtil.startFacanaDetailActivity(this, position);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Yacimiento - Fachadas";
    }
}
