/*
 * Robolectric tests that follow the app from its launch screen to screens several sections share:
 * a titled web page, a web page with video, the photo screen and the trades glossary. Each test
 * builds its path afresh from App.launch(), with App.open pressing a button by id and returning
 * the screen it starts, then reads the result through Robolectric shadows.
 */
package cat.bcn.born3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import cat.bcn.born3d.activities.BaseImageViewActivity;
import cat.bcn.born3d.activities.BaseVideoWebActivity;
import cat.bcn.born3d.activities.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void projectButtonShowsItsPageUnderItsTitle() {
        Activity project = App.open(App.launch(), R.id.btn_project);
        BaseWebActivity web = App.open(project, R.id.btn_team);
        assertEquals("Equip", web.getTitle().toString());
        WebView page = (WebView) web.findViewById(R.id.webview);
        // The shadow records the URL last passed to the WebView, so this holds only if the team
        // page itself was loaded.
        assertEquals(web.getString(R.string.project_url_team), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void documentaryPageCanPlayItsVideo() {
        Activity project = App.open(App.launch(), R.id.btn_project);
        BaseVideoWebActivity video = App.open(project, R.id.btn_documentary);
        WebView page = (WebView) video.findViewById(R.id.webview);
        assertEquals(video.getString(R.string.project_url_documentary), shadowOf(page).getLastLoadedUrl());
        // Full-screen video in a WebView needs a WebChromeClient to show it, so its presence
        // stands for the page being able to play the video.
        assertNotNull(shadowOf(page).getWebChromeClient());
    }

    @Test
    public void projectImageOpensPhotoScreenWithThatDrawable() {
        Activity project = App.open(App.launch(), R.id.btn_project);
        BaseImageViewActivity photo = App.open(project, R.id.img_project);
        ImageView image = (ImageView) photo.findViewById(R.id.photo);
        // getCreatedFromResId names the resource the drawable was built from, which ties the shown
        // image to the project button's own picture.
        assertEquals(R.drawable.project, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oficisGridOpensTheTappedTradesGlossaryAndCloses() {
        Activity jaciment = App.open(App.launch(), R.id.btn_jaciment);
        Activity explore = App.open(jaciment, R.id.btn_explora);
        // Only the inhabitants box is ticked; JacimentTest shows that ticking the establishments
        // box as well leaves the trades info button without a dialog.
        App.tap(explore.findViewById(R.id.ck_habitants));
        App.tap(explore.findViewById(R.id.btn_info_oficis));

        AlertDialog grid = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView gridView = (GridView) grid.findViewById(R.id.dialog_grid);
        ListAdapter trades = gridView.getAdapter();
        assertEquals(4, gridView.getNumColumns());
        assertEquals(36, trades.getCount());

        // The third trade is stored under key 2 but carries id 3, the baster's.
        gridView.performItemClick(trades.getView(2, null, gridView), 2, trades.getItemId(2));
        // App.follow starts the screen that the explore activity asked for, here the glossary web
        // page.
        BaseWebActivity web = App.follow(explore);
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertEquals(web.getString(R.string.url_glossari_baster), shadowOf(page).getLastLoadedUrl());
        assertEquals(web.getString(R.string.glossari_title), web.getTitle().toString());
        // Choosing a trade also dismisses the grid dialog.
        assertFalse(grid.isShowing());
    }
}
