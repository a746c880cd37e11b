/*
 * Shows a text screen whose single button calls ActivityUtil.startUnityVineAlBornActivity. The
 * activity is its own click listener, registered once in onCreate, and it reports a fixed
 * analytics tag.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.view.View;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

/**
 * Come to the quarter: a short text and the button that opens the quarter's 3D scene.
 */
public abstract class BaseComeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.come_layout);
        setTitle(R.string.come_here);
        findViewById(R.id.btn_come).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityUtil.startUnityVineAlBornActivity(this);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Ven al Born";
    }
}
