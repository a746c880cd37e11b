/*
 * Shows a single drawable passed by resource id and hands its ImageView to PhotoViewAttacher,
 * which adds pinch zoom and panning.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.widget.ImageView;

import cat.bcn.born3d.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the drawable of the "args.img" extra, zoomable as the explore map is.
 */
public class BaseImageViewActivity extends BaseActivity {

    PhotoViewAttacher attacher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_layout);
        ImageView photo = (ImageView) findViewById(R.id.photo);
        // Without the extra the id is 0, and setImageResource(0) leaves the view with no drawable.
        photo.setImageResource(getIntent().getIntExtra("args.img", 0));
        attacher = new PhotoViewAttacher(photo);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Imagen";
    }
}
