/*
 * Market history screen where a radio group of periods chooses a title, an image and a long text.
 * changeYear fills the shared state (longTxt, curImg, the title and the image) and collapses the
 * detail. The rotating expand button then toggles the text between the empty short text and
 * longTxt, tracked by isExpanded. The image touch handler opens curImg full screen. The checked
 * period id is saved under "CHECKED" and, after recreation, shown again through toggleDetail.
 */
package cat.bcn.born3d.activities;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;

/**
 * Market activity
 */
public abstract class BaseMarketActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Duration in milliseconds of the expand button rotation and of every layout transition on
     * detailCont.
     */
    private static final int EXPAND_ANIM_DURATION = 500;
    @InjectView(R.id.btn_desplegar)
    ImageView desplegarBtn;
    @InjectView(R.id.detail_cont)
    RelativeLayout detailCont;
    @InjectView(R.id.detail_year_image)
    ImageSwitcher detailYearImg;
    @InjectView(R.id.txt_title_detail)
    TextView detailTitleTxt;
    @InjectView(R.id.txt_detail)
    TextView detailTxt;
    @InjectView(R.id.text_btn_cont)
    RadioGroup rgAnys;

    /**
     * True while detailTxt shows longTxt and the button is rotated 45 degrees; changeYear resets
     * it to false.
     */
    private boolean isExpanded;
    private CharSequence shortTxt;
    private CharSequence longTxt;
    /**
     * Drawable id of the period image on screen, handed to the photo view on touch.
     */
    private int curImg;
    private int expandedId;
    /**
     * Screen size in pixels; h excludes the action bar height and is read only by MarginAnim.
     */
    int h, w;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_layout);
        ButterKnife.inject(this);
        w = getResources().getDisplayMetrics().widthPixels;
        h = (int) (getResources().getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        setTitle(R.string.market);
        // The listener is attached before initLayout, but the first period is shown by calling
        // changeYear directly, not through a checked change.
        initListeners();
        initLayout(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getCheckedRadioButtonId returns -1 when no button is checked, and that value is saved as
        // well.
        outState.putInt("CHECKED", rgAnys.getCheckedRadioButtonId());
    }

    @Override
    protected String getAnalyticsTag() {
        return "Mercado";
    }

    private void initLayout(Bundle savedInstance) {
        // The factory must be set before changeYear calls setImageResource, which happens below,
        // because an ImageSwitcher needs views from the factory before it can show an image.
        detailYearImg.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imgView = new ImageView(BaseMarketActivity.this);
                imgView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imgView;
            }
        });
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // Both fades last 500 ms, so the old and new period images cross-fade.
        in.setDuration(500);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        out.setDuration(500);
        detailYearImg.setInAnimation(in);
        detailYearImg.setOutAnimation(out);
        detailTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        // With no saved state, or no "CHECKED" key, the screen starts on the initial period.
        if (savedInstance == null || !savedInstance.containsKey("CHECKED")) {
            expandedId = R.id.ck_market_inici;
            toggleDetail(expandedId, false);
        } else {
            expandedId = savedInstance.getInt("CHECKED");
            toggleDetail(savedInstance.getInt("CHECKED"), false);
        }
        // Animates children of detailCont as they appear, disappear or change size, each phase
        // using EXPAND_ANIM_DURATION.
        LayoutTransition lt = new LayoutTransition();
        lt.enableTransitionType(LayoutTransition.APPEARING);
        lt.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        lt.enableTransitionType(LayoutTransition.CHANGING);
        lt.enableTransitionType(LayoutTransition.DISAPPEARING);
        lt.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        lt.setDuration(LayoutTransition.APPEARING, EXPAND_ANIM_DURATION);
        lt.setDuration(LayoutTransition.CHANGE_APPEARING, EXPAND_ANIM_DURATION);
        lt.setDuration(LayoutTransition.CHANGING, EXPAND_ANIM_DURATION);
        lt.setDuration(LayoutTransition.DISAPPEARING, EXPAND_ANIM_DURATION);
        lt.setDuration(LayoutTransition.CHANGE_DISAPPEARING, EXPAND_ANIM_DURATION);
        detailCont.setLayoutTransition(lt);
    }

    private void initListeners() {
        rgAnys.setOnCheckedChangeListener(this);
    }

    /**
     * Toggles the expanded state. The button turns to 45 degrees when expanding and back to 0 when
     * collapsing, and the text swaps between longTxt and shortTxt. The argument is not read.
     */
    private void expandDetail(int i) {
        int rotacion = 0;
        if (!isExpanded) {
            rotacion = 45;
        }
        desplegarBtn.animate().setDuration(EXPAND_ANIM_DURATION).rotation(rotacion).start();
        isExpanded = !isExpanded;
        detailTxt.setText(isExpanded ? longTxt : shortTxt);
    }

    /**
     * Shows the detail for detailId by delegating to changeYear; the expand flag is not read.
     */
    private void toggleDetail(int detailId, boolean expand) {
        changeYear(detailId);
    }

    /**
     * Animates the container's bottom margin. When expanded, the target margin is h/3 - h/2; with
     * h = 1200 that is 400 - 600 = -200, scaled by interpolatedTime from 0 to -200. When collapsed
     * the margin stays 0.
     */
    private class MarginAnim extends Animation {

        View container;

        /**
         * Creates a margin animation
         *
         * @param container view whose bottom margin is animated
         */
        public MarginAnim(View container) {
            this.container = container;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float margin = 0f;
            if (isExpanded) {
                margin = (int) ((h / 3.0 - h / 2.0));
            }
            ((RelativeLayout.LayoutParams) container.getLayoutParams()).bottomMargin = (int) (margin * interpolatedTime);
            container.invalidate();
        }
    }

    @OnClick(R.id.btn_desplegar)
    public void onDesplegarClick() {
        expandDetail(0);
    }

    @OnTouch(R.id.detail_year_image)
    public boolean onImageClicked(View view, MotionEvent motionEvent) {
        // Opens the photo only on ACTION_DOWN, so one gesture opens it once. Returning true
        // consumes the whole gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ActivityUtil.startPhotoActivity(this, curImg);
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Called by the radio group when the user picks another period.
        changeYear(checkedId);
    }

    /**
     * Fills the title, image, curImg and longTxt for the chosen period, then always collapses the
     * detail. The initial period sets longTxt to "", and an id that matches no case keeps the
     * previous longTxt.
     */
    private void changeYear(int selectedId) {
        switch (selectedId) {
            case R.id.ck_market_inici:
                longTxt = "";
                detailTitleTxt.setText(getText(R.string.market_inici_txt));
                detailYearImg.setImageResource(R.drawable.market);
                curImg = R.drawable.market;
                break;
            case R.id.ck_market_1871:
                longTxt = getText(R.string.market_1871_txt);
                detailTitleTxt.setText(getText(R.string.market_1871_title));
                detailYearImg.setImageResource(R.drawable.market_1871);
                curImg = R.drawable.market_1871;
                break;
            case R.id.ck_market_1876:
                longTxt = getText(R.string.market_1876_txt);
                detailTitleTxt.setText(getText(R.string.market_1876_title));
                detailYearImg.setImageResource(R.drawable.market_1876);
                curImg = R.drawable.market_1876;
                break;
            case R.id.ck_market_1921:
                longTxt = getText(R.string.market_1921_txt);
                detailTitleTxt.setText(getText(R.string.market_1921_title));
                detailYearImg.setImageResource(R.drawable.market_1921);
                curImg = R.drawable.market_1921;
                break;
            case R.id.ck_market_1971:
                longTxt = getText(R.string.market_1971_txt);
                detailTitleTxt.setText(getText(R.string.market_1971_title));
                detailYearImg.setImageResource(R.drawable.market_1971);
                curImg = R.drawable.market_1971;
                break;
        }
        // TextUtils.concat keeps any styling spans in the text from getText. For the initial
        // period longTxt becomes just "\n".
        longTxt = TextUtils.concat(longTxt, "\n");
        shortTxt = "";
        detailTxt.setText(shortTxt);
        // detailTxt scrolls through ScrollingMovementMethod, so it is reset to the top for the new
        // period.
        detailTxt.scrollTo(0,0);
        // Leaves the detail collapsed, so the next button click expands it.
        isExpanded = false;
        // Turns the button back to 0 degrees. It is hidden (alpha 0) for the initial period, whose
        // long text is empty, and shown for every other period.
        desplegarBtn.animate().setDuration(EXPAND_ANIM_DURATION).rotation(0).alpha(selectedId == R.id.ck_market_inici ? 0f : 1f).start();
    }
}
