/*
 * Menu screen for the archaeological site. It inflates the menu layout, injects click handlers,
 * and each handler asks ActivityUtil to start a different activity; the project image opens a
 * photo view of the same drawable.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

/**
 * Archaeological site menu activity
 */
public abstract class BaseJacimentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jaciment_layout);
        setTitle(R.string.jaciment);
        // Injection follows setContentView so the bound view ids exist in the inflated layout.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_explora)
    public void onExploraClick() {
        ActivityUtil.startExploreActivity(this);
    }

    @OnClick(R.id.btn_navega)
    public void onNavegaClick() {
        ActivityUtil.startUnityJacimentActivity(this);
    }

    @OnClick(R.id.btn_facanes)
    public void onFacanesClick() {
        ActivityUtil.startFacanesActivity(this);
    }

    @OnClick(R.id.img_project)
    public void onImageClicked(){
        // Passes the drawable id so the photo view shows the same image as this menu.
        ActivityUtil.startPhotoActivity(this, R.drawable.jaciment);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Yacimiento - Menú";
    }
}
