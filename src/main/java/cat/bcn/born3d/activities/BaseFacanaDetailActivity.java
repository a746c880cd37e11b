/*
 * Builds one facade's detail from the static tables in BaseFacanesActivity, using the same
 * EXTRA_INDEX for both. That index picks a FACANES row for the title and image and the matching
 * ELEMENTS row for the legend. Each element becomes a clickable Legend for CloudTagAdapter.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cat.bcn.born3d.R;
import cat.bcn.born3d.adapter.CloudTagAdapter;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.Legend;
import cat.bcn.born3d.view.CloudTagLayout;
import cat.bcn.born3d.view.FacanaDetailDialog;

import java.util.ArrayList;

/**
 * One facade, chosen by the EXTRA_INDEX extra: its image, which opens the facade dialog, and a
 * legend of its elements, each of which opens its own detail.
 */
public abstract class BaseFacanaDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facana_detail_layout);
        // A missing extra falls back to 0, the first facade; an index at or past the tables'
        // length throws ArrayIndexOutOfBoundsException.
        int index = getIntent().getIntExtra(ActivityUtil.EXTRA_INDEX, 0);
        // Final so the anonymous listener can read the image, name, date and description ids when
        // tapped.
        final int[] facana = BaseFacanesActivity.FACANES[index];
        setTitle(facana[0]);

        ImageView image = (ImageView) findViewById(R.id.img_facana);
        image.setImageResource(facana[1]);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacanaDetailDialog.showPOIDialog(BaseFacanaDetailActivity.this, facana[1], facana[0], facana[2], facana[3]);
            }
        });

        ArrayList<Legend> list = new ArrayList<Legend>();
        for (int[] element : BaseFacanesActivity.ELEMENTS[index]) {
            // Columns are name, description, image and colour. The name id serves twice, resolved
            // as the shown text and passed raw as the detail title.
            list.add(new Legend(getString(element[0]), getResources().getColor(element[3]),
                    element[0], element[1], element[2]));
        }
        ((CloudTagLayout) findViewById(R.id.legend)).setAdapter(new CloudTagAdapter(list));
    }

    @Override
    protected String getAnalyticsTag() {
        return "Yacimiento - Fachada";
    }
}
