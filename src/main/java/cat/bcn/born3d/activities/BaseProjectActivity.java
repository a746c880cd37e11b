/*
 * Project section screen: it inflates the project layout, binds clicks through ButterKnife, and
 * each handler opens a page through ActivityUtil. Four buttons open a web page and the documentary
 * button opens a web video, each with a URL and title read from string resources. The image opens
 * a full-screen photo of a drawable. The info menu item is hidden here.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.view.Menu;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

public abstract class BaseProjectActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_layout);
        setTitle(R.string.project);

        // Must follow setContentView, because the injector looks up the button views in the
        // inflated layout; called earlier, findRequiredView would find none and fail.
        ButterKnife.inject(this);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Proyecto";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is built first; findItem below expects it to contain an item with id info.
        super.onCreateOptionsMenu(menu);

        //Oculta el botón de ficha
        menu.findItem(R.id.info).setVisible(false);

        return true;
    }

    @OnClick(R.id.btn_project)
    public void onProjectClick() {
        ActivityUtil.startWebActivity(this,
                getString(R.string.project_url_project),
                getString(R.string.project_btn_project));
    }

    @OnClick(R.id.btn_objectives)
    public void onObjectivesClick() {
        ActivityUtil.startWebActivity(this,
                getString(R.string.project_url_objectives),
                getString(R.string.project_btn_objectives));
    }

    @OnClick(R.id.btn_contents)
    public void onContentsClick() {
        ActivityUtil.startWebActivity(this,
                getString(R.string.project_url_contents),
                getString(R.string.project_btn_contents));
    }

    @OnClick(R.id.btn_team)
    public void onTeamClick() {
        ActivityUtil.startWebActivity(this,
                getString(R.string.project_url_team),
                getString(R.string.project_btn_team));
    }

    @OnClick(R.id.btn_documentary)
    public void onDocumentaryClick() {
        // Unlike the other buttons this uses the video variant, so the documentary URL is shown as
        // a web video.
        ActivityUtil.startWebVideoActivity(this,
                getString(R.string.project_url_documentary),
                getString(R.string.project_btn_documentary));
    }

    @OnClick(R.id.img_project)
    public void onImageClicked() {
        // Passes a drawable resource id rather than a URL, so the photo comes from the app's own
        // resources.
        ActivityUtil.startPhotoActivity(this, R.drawable.project);
    }
}
