/*
 * Drives a timeline screen made of a radio group of years, a sliding indicator under it, a
 * cross-fading map image, and a detail panel whose title and text a button expands or collapses.
 * onCreate inflates and injects the views, then initLayout restores or defaults the checked year
 * and loads its image. Checking a year runs onCheckedChanged, which moves the indicator, collapses
 * the panel through updateYear and swaps the image through updateYearImage, while the expand
 * button calls toggleDetail. checkedId and isExpanded are the state these methods share, and
 * checkedId survives recreation through the saved-state bundle.
 */
package cat.bcn.born3d.activities;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnTouch;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.FontUtils;

public abstract class BaseTimelineActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Milliseconds for the expand button's rotate and fade animations.
     */
    protected final static int EXPAND_ANIM_DURATION = 500;

    @InjectView(R.id.parent)
    ViewGroup parent;
    @InjectView(R.id.timeline_cont)
    RelativeLayout timelineCont;
    @InjectView(R.id.detail_cont)
    RelativeLayout detailCont;
    @InjectView(R.id.indicator)
    View timelineIndicator;
    @InjectView(R.id.radiogroup)
    RadioGroup timeline;
    @InjectView(R.id.btn_desplegar)
    protected ImageView desplegarBtn;
    @InjectView(R.id.primary_year_image)
    ImageSwitcher primaryYearImg;
    @InjectView(R.id.txt_title_detail)
    protected TextView detailTitleTxt;
    @InjectView(R.id.txt_detail)
    protected TextView detailTxt;

    /**
     * Screen width in pixels, set in onCreate before initLayout and used to size and place the
     * indicator in thirteenths.
     */
    int w;
    private boolean timelineEnabled;
    /**
     * True while detailTxt shows longDesc; toggleDetail flips it and onCheckedChanged resets it to
     * false.
     */
    private boolean isExpanded;
    protected CharSequence shortDesc;
    protected CharSequence longDesc;
    /**
     * Resource id of the checked radio button, saved under the key CHECKED and restored in
     * initLayout.
     */
    protected int checkedId;
    /**
     * Drawable id last shown in primaryYearImg, passed to the photo screen when the image is
     * touched.
     */
    private int curImg;
    /**
     * False until the first onCheckedChanged finishes, so that first change leaves the indicator
     * where onResume placed it without animating; later changes slide it.
     */
    private boolean mustScale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_layout);
        // Injection must come before initListeners and initLayout, which both dereference the
        // injected fields.
        ButterKnife.inject(this);
        w = getResources().getDisplayMetrics().widthPixels;
        setTitle(R.string.timeline);
        initListeners();
        initLayout(savedInstanceState);
    }

    @Override
    protected String getAnalyticsTag() {
        return "L\u00ednea de tiempo";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("CHECKED", checkedId);
    }

    private void initLayout(Bundle savedInstanceState) {
        initTimelineFont();

        // The switcher builds its image views through this factory; each one fills the switcher
        // and is center-cropped.
        primaryYearImg.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView myView = new ImageView(BaseTimelineActivity.this);
                myView.setLayoutParams(new
                        FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                myView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return myView;
            }
        });
        timelineEnabled = true;

        // Old and new maps cross-fade over half a second whenever updateYearImage calls
        // setImageResource.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        in.setDuration(500);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        out.setDuration(500);

        primaryYearImg.setInAnimation(in);
        primaryYearImg.setOutAnimation(out);
        // The indicator is one thirteenth of the screen wide plus the remainder of that division;
        // for w = 1080, 1080 / 13 = 83 and 1080 % 13 = 1, giving 84 pixels.
        timelineIndicator.getLayoutParams().width = w/13+w%13;
        // The parent animates children appearing, disappearing and changing layout over 500 ms
        // each, so size and visibility changes in the panel animate instead of jumping.
        LayoutTransition trans = new LayoutTransition();
        trans.enableTransitionType(LayoutTransition.APPEARING);
        trans.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        trans.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        trans.enableTransitionType(LayoutTransition.CHANGING);
        trans.enableTransitionType(LayoutTransition.DISAPPEARING);
        trans.setDuration(LayoutTransition.APPEARING, 500);
        trans.setDuration(LayoutTransition.CHANGE_APPEARING, 500);
        trans.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 500);
        trans.setDuration(LayoutTransition.CHANGING, 500);
        trans.setDuration(LayoutTransition.DISAPPEARING, 500);

        parent.setLayoutTransition(trans);
        // Lets long descriptions scroll inside detailTxt; updateYear scrolls back to the top on
        // each change.
        detailTxt.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Without saved state the screen starts on btn_inici.
        if (savedInstanceState != null) {
            checkedId = savedInstanceState.getInt("CHECKED");
        } else {
            checkedId = R.id.btn_inici;
        }
        // For btn_inici the button is hidden at once, so the 500 ms fade to 0 that updateYearImage
        // starts next has nothing to fade.
        if (checkedId == R.id.btn_inici) {
            desplegarBtn.animate()
                    .setDuration(0)
                    .alpha(0f)
                    .start();
        }

        updateYearImage();
    }

    /**
     * Gives all thirteen year buttons the timeline typeface.
     */
    private void initTimelineFont() {
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1390), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1659), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1697), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1717), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1725), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1755), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1802), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1848), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1854), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1859), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1878), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_1888), FontUtils.TIMELINE);
        FontUtils.setTypeface((TextView) findViewById(R.id.btn_inici), FontUtils.TIMELINE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Places the indicator, without animation, under the checked button's index among the
        // group's children; for w = 1080 and index 3 it moves 83 * 3 = 249 pixels. Checking the
        // button next calls onCheckedChanged if its state changes.
        int pos = timeline.indexOfChild(timeline.findViewById(checkedId));
        setIndicatorPosition(pos, false);
        ((RadioButton) findViewById(checkedId)).setChecked(true);
    }

    private void initListeners() {
        // This activity handles check changes itself in onCheckedChanged.
        timeline.setOnCheckedChangeListener(this);
        desplegarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetail(0);
            }
        });
    }

    @OnTouch(R.id.primary_year_image)
    public boolean onImageClicked(View detailYearImage, MotionEvent event) {
        // Only ACTION_DOWN opens the photo screen, so it opens once per gesture, while returning
        // true consumes the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ActivityUtil.startPhotoActivity(BaseTimelineActivity.this, curImg);
        }
        return true;
    }

    private void setIndicatorPosition(int position, boolean animate) {
        // Slides the indicator to slot position, (w / 13) * position pixels from its start;
        // animate chooses a 150 ms slide or an immediate jump.
        timelineIndicator.animate()
                .setDuration(animate ? 150 : 0)
                .translationX(w/13 * position)
                .start();
    }

    /**
     * updateYear runs first: it refreshes the title and both descriptions for checkedId, scrolls
     * to the top and shows shortDesc. The button then rotates to 45 degrees when expanding or back
     * to 0 when collapsing, and the text is set to match. Example: when collapsed, a tap rotates
     * to 45, shows longDesc and sets isExpanded to true; a second tap rotates to 0 and shows
     * shortDesc.
     */
    private void toggleDetail(int detail) {
        int expandFinalRotation = 45;
        int collapseFinalRotation = 0;
        updateYear();
        desplegarBtn.animate()
                .setDuration(EXPAND_ANIM_DURATION)
                .rotation(isExpanded ? collapseFinalRotation : expandFinalRotation)
                .start();

        // Chosen from the state before the flip below, so expanding shows longDesc.
        detailTxt.setText(isExpanded ? shortDesc : longDesc);
        isExpanded = !isExpanded;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.checkedId = checkedId;

        // The checked button's index among the group's children is the indicator slot.
        int position = group.indexOfChild(group.findViewById(checkedId));
        if (mustScale) {
            setIndicatorPosition(position, true);
        }
        // A newly chosen year always starts collapsed; updateYear then shows its short text, and
        // updateYearImage rotates the button back to 0.
        isExpanded = false;
        updateYear();
        updateYearImage();
        mustScale = true;
    }

    /**
     * Maps checkedId to its map drawable, falling back to map_inici for any id not listed, and
     * shows it with the cross-fade. It then resets the expand button to rotation 0, with opacity 1
     * for a year and 0 for btn_inici, whose long text is empty.
     */
    private void updateYearImage() {
        curImg = R.drawable.map_inici;
        switch (checkedId) {
            case R.id.btn_1390:
                curImg = R.drawable.map_1390;
                break;
            case R.id.btn_1659:
                curImg = R.drawable.map_1659;
                break;
            case R.id.btn_1697:
                curImg = R.drawable.map_1697;
                break;
            case R.id.btn_1717:
                curImg = R.drawable.map_1717;
                break;
            case R.id.btn_1725:
                curImg = R.drawable.map_1725;
                break;
            case R.id.btn_1755:
                curImg = R.drawable.map_1755;
                break;
            case R.id.btn_1802:
                curImg = R.drawable.map_1802;
                break;
            case R.id.btn_1848:
                curImg = R.drawable.map_1848;
                break;
            case R.id.btn_1854:
                curImg = R.drawable.map_1854;
                break;
            case R.id.btn_1859:
                curImg = R.drawable.map_1859;
                break;
            case R.id.btn_1878:
                curImg = R.drawable.map_1878;
                break;
            case R.id.btn_1888:
                curImg = R.drawable.map_1888;
                break;
            case R.id.btn_inici:
                curImg = R.drawable.map_inici;
                break;
        }
        primaryYearImg.setImageResource(curImg);
        desplegarBtn.animate()
                .rotation(0)
                .alpha(checkedId != R.id.btn_inici ? 1f : 0f)
                .setDuration(EXPAND_ANIM_DURATION)
                .start();
    }

    /**
     * Sets the title, shortDesc and longDesc for checkedId and shows the collapsed text. Every
     * listed year sets shortDesc to empty and longDesc from its text string; btn_inici sets both
     * to empty. An id not listed keeps the previous title and descriptions. It is protected, so
     * subclasses can call it.
     */
    protected void updateYear() {
        switch (checkedId) {
            case R.id.btn_1390:
                detailTitleTxt.setText(R.string.title_1390);
                shortDesc = "";
                longDesc = getText(R.string.text_1390);
                break;
            case R.id.btn_1659:
                detailTitleTxt.setText(R.string.title_1659);
                shortDesc = "";
                longDesc = getText(R.string.text_1659);
                break;
            case R.id.btn_1697:
                detailTitleTxt.setText(R.string.title_1697);
                shortDesc = "";
                longDesc = getText(R.string.text_1697);
                break;
            case R.id.btn_1717:
                detailTitleTxt.setText(R.string.title_1717);
                shortDesc = "";
                longDesc = getText(R.string.text_1717);
                break;
            case R.id.btn_1725:
                detailTitleTxt.setText(R.string.title_1725);
                shortDesc = "";
                longDesc = getText(R.string.text_1725);
                break;
            case R.id.btn_1755:
                detailTitleTxt.setText(R.string.title_1755);
                shortDesc = "";
                longDesc = getText(R.string.text_1755);
                break;
            case R.id.btn_1802:
                detailTitleTxt.setText(R.string.title_1802);
                shortDesc = "";
                longDesc = getText(R.string.text_1802);
                break;
            case R.id.btn_1848:
                detailTitleTxt.setText(R.string.title_1848);
                shortDesc = "";
                longDesc = getText(R.string.text_1848);
                break;
            case R.id.btn_1854:
                detailTitleTxt.setText(R.string.title_1854);
                shortDesc = "";
                longDesc = getText(R.string.text_1854);
                break;
            case R.id.btn_1859:
                detailTitleTxt.setText(R.string.title_1859);
                shortDesc = "";
                longDesc = getText(R.string.text_1859);
                break;
            case R.id.btn_1878:
                detailTitleTxt.setText(R.string.title_1878);
                shortDesc = "";
                longDesc = getText(R.string.text_1878);
                break;
            case R.id.btn_1888:
                detailTitleTxt.setText(R.string.title_1888);
                shortDesc = "";
                longDesc = getText(R.string.text_1888);
                break;
            case R.id.btn_inici:
                detailTitleTxt.setText(R.string.text_inici);
                shortDesc = "";
                longDesc = "";
                break;
        }

        // TextUtils.concat keeps spans from getText, so styled resource text stays styled.
        shortDesc = TextUtils.concat(shortDesc);
        // Years get a trailing newline after their long text; btn_inici's empty text stays empty.
        if (checkedId != R.id.btn_inici) {
            longDesc = TextUtils.concat(longDesc, "\n");
        }

        // Resets the scroll offset left by ScrollingMovementMethod, so new text starts at its
        // first line.
        detailTxt.scrollTo(0,0);
        detailTxt.setText(shortDesc);
    }
}
