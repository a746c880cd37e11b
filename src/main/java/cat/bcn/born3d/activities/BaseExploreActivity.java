/*
 * Drives an explorable map screen: a zoomable base image onto which category overlay images are
 * painted, plus four sliding panels of checkboxes, each tied to a section button and an info
 * button. Any checkbox or map-layer radio change goes through onCheckedChanged, which rebuilds the
 * colour legend in legendLayout and repaints the whole composite bitmap from the base image. The
 * open section is kept in prevSection, and each panel's open state in its container's activated
 * flag, which MarginAnim flips when it is constructed. Tapping the map toggles the open panel and
 * zooming hides it temporarily; prevSection is saved so the same section reopens after recreation.
 */
package cat.bcn.born3d.activities;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.adapter.CloudTagAdapter;
import cat.bcn.born3d.utils.Legend;
import cat.bcn.born3d.view.CloudTagLayout;
import cat.bcn.born3d.view.GridDialog;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Registers itself as the checked-change listener of all thirteen toggles and as the tap and
 * matrix listener of the PhotoViewAttacher, so all three callbacks share the fields below.
 */
public abstract class BaseExploreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        PhotoViewAttacher.OnViewTapListener, PhotoViewAttacher.OnMatrixChangedListener {

    /**
     * Package-private so the view injector in this package can assign them; all are null until
     * ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.ck_aigua_urbana)
    CheckBox aiguaUrbanaCK;
    @InjectView(R.id.ck_aigua_domestica)
    CheckBox aiguaDomesticaCK;
    @InjectView(R.id.ck_joc_adults)
    CheckBox jocAdultsCK;
    @InjectView(R.id.ck_joc_infants)
    CheckBox jocInfantsCK;
    @InjectView(R.id.ck_comerc_moda)
    CheckBox modaCK;
    @InjectView(R.id.ck_comerc_transport)
    CheckBox transportCK;
    @InjectView(R.id.ck_comerc_monedes)
    CheckBox monedesCK;
    @InjectView(R.id.ck_guerra_armament)
    CheckBox armamentsCK;
    @InjectView(R.id.ck_guerra_conflicte)
    CheckBox efectesCK;
    @InjectView(R.id.planol)
    ImageView planolIV;
    /**
     * The four map-layer radios sit in rgButtons, so checking one unchecks another; they add
     * overlays but no legend entries.
     */
    @InjectView(R.id.ck_nom_carrers) RadioButton carrersCK;
    @InjectView(R.id.ck_nom_cases) RadioButton casesCK;
    @InjectView(R.id.ck_habitants) RadioButton habitantsCK;
    @InjectView(R.id.ck_establiments) RadioButton establimentsCK;
    @InjectView(R.id.text_btn_cont) RadioGroup rgButtons;

    @InjectView(R.id.btn_aigua) View btnAigua;
    @InjectView(R.id.btn_joc) View btnJoc;
    @InjectView(R.id.btn_comerc) View btnComerc;
    @InjectView(R.id.btn_guerra) View btnGuerra;

    @InjectView(R.id.btn_info_aigua) View btnInfoAigua;
    @InjectView(R.id.btn_info_joc) View btnInfoJoc;
    @InjectView(R.id.btn_info_comerc) View btnInfoComerc;
    @InjectView(R.id.btn_info_guerra) View btnInfoGuerra;
    @InjectView(R.id.btn_info_oficis) View btnInfoOficis;

    /**
     * A panel counts as open while its activated flag is set, and that flag is what the section
     * click handlers test.
     */
    @InjectView(R.id.aigua_child_cont) View aiguaCont;
    @InjectView(R.id.joc_child_cont) View jocCont;
    @InjectView(R.id.comerc_child_cont) View comercCont;
    @InjectView(R.id.guerra_child_cont) View guerraCont;

    @InjectView(R.id.legend) CloudTagLayout legendLayout;

    // Releasing the touch on the already checked radio button unchecks it
    private View.OnTouchListener onTextViewClickListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean consumed;
            // Consuming the release keeps the radio's own click from checking it again. clearCheck
            // then fires onCheckedChanged for the radio that was unchecked, which redraws the map
            // without that layer.
            if (event.getAction() == MotionEvent.ACTION_UP && rgButtons.getCheckedRadioButtonId() == view.getId()) {
                btnInfoOficis.animate().alpha(0).start();
                btnInfoOficis.setEnabled(false);
                rgButtons.clearCheck();
                consumed = true;
            } else {
                // Runs for every other event, including the press itself, so the oficis info
                // button starts fading in as soon as ck_habitants is touched and fades out for any
                // other radio. Returning false lets the radio check itself as usual.
                btnInfoOficis.animate().alpha(view.getId() == R.id.ck_habitants ? 1 : 0).start();
                consumed = false;
            }
            return consumed;
        }
    };

    /**
     * Created in initListeners; onResume's delayed setInitialScale and every repaint call into it,
     * so it must exist before either runs.
     */
    PhotoViewAttacher attacher;

    /**
     * Feeds legendLayout; loadLegend replaces its whole list on each toggle change.
     */
    CloudTagAdapter adapter;

    /**
     * Scale seen on the previous onMatrixChanged call, used to tell a zoom from a pan.
     */
    private float scaleHelper;
    /**
     * Written by each MarginAnim constructor: true when that animation opens its container.
     */
    private boolean expanded;
    /**
     * Raised just before a programmatic scale so onMatrixChanged ignores the change that follows
     * and does not hide the open panel.
     */
    private boolean initialScale;

    /**
     * Section whose panel is shown, or null when none. It survives hidePrevious(true), so a panel
     * hidden by zooming can be brought back by showCurrent.
     */
    private Section prevSection;

    /**
     * The constant name is what onSaveInstanceState stores and onCreate reads back with valueOf,
     * so renaming a constant changes the saved value.
     */
    private enum Section {
        AIGUA,
        JOC,
        COMERC,
        GUERRA
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explore_layout);
        setTitle(R.string.explore);
        // setContentView must precede inject, and inject must precede initListeners, because every
        // listener is set on an injected field.
        ButterKnife.inject(this);
        initListeners();
        adapter = new CloudTagAdapter();
        legendLayout.setAdapter(adapter);
        // Restores the open section by replaying its button's click, so the panel, info button and
        // checkboxes are set through the same path as a user tap. valueOf accepts only the names
        // that onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("SECTION")) {
            switch (Section.valueOf(savedInstanceState.getString("SECTION"))) {
                case AIGUA:
                    btnAigua.performClick();
                    break;
                case JOC:
                    btnJoc.performClick();
                    break;
                case COMERC:
                    btnComerc.performClick();
                    break;
                case GUERRA:
                    btnGuerra.performClick();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the main looper with a 50 ms delay, so the scale is applied after onResume has
        // returned rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setInitialScale();
            }
        }, 50);
    }

    @Override
    protected String getAnalyticsTag() {
        return "Testimonios materiales";
    }

    /**
     * Raising initialScale first makes onMatrixChanged skip the matrix update caused by this
     * setScale. 1.5 matches the medium scale set in initListeners, and false applies it without
     * animation.
     */
    public void setInitialScale() {
        initialScale = true;
        attacher.setScale(1.5f, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only while a section is open; otherwise onCreate finds no key and
        // restores nothing.
        if (prevSection != null) {
            outState.putString("SECTION", prevSection.name());
        }
    }

    private void initListeners() {
        // The attacher wraps planolIV for pinch zoom and reports taps and matrix changes back to
        // this activity.
        attacher = new PhotoViewAttacher(planolIV);
        attacher.setMediumScale(1.5f);
        attacher.setOnViewTapListener(this);
        attacher.setOnMatrixChangeListener(this);
        // Radios get both listeners, checked-change for redrawing and touch for unchecking on a
        // second tap; checkboxes get checked-change only.
        carrersCK.setOnCheckedChangeListener(this);
        carrersCK.setOnTouchListener(onTextViewClickListener);
        casesCK.setOnCheckedChangeListener(this);
        casesCK.setOnTouchListener(onTextViewClickListener);
        habitantsCK.setOnCheckedChangeListener(this);
        habitantsCK.setOnTouchListener(onTextViewClickListener);
        establimentsCK.setOnCheckedChangeListener(this);
        establimentsCK.setOnTouchListener(onTextViewClickListener);
        aiguaUrbanaCK.setOnCheckedChangeListener(this);
        aiguaDomesticaCK.setOnCheckedChangeListener(this);
        jocAdultsCK.setOnCheckedChangeListener(this);
        jocInfantsCK.setOnCheckedChangeListener(this);
        modaCK.setOnCheckedChangeListener(this);
        transportCK.setOnCheckedChangeListener(this);
        monedesCK.setOnCheckedChangeListener(this);
        armamentsCK.setOnCheckedChangeListener(this);
        efectesCK.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_info_oficis)
    public void onOficisInfoClick(View view) {
        // This button is enabled by onCheckedChanged only while ck_habitants is checked.
        GridDialog.showGridDialog(this, GridDialog.Type.oficis);
    }

    @OnClick(R.id.btn_info_aigua)
    public void onAiguaInfoClick(View view) {
        showInfoDialog(Section.AIGUA);
    }
    @OnClick(R.id.btn_info_joc)
    public void onJocInfoClick(View view) {
        showInfoDialog(Section.JOC);
    }
    @OnClick(R.id.btn_info_comerc)
    public void onComercInfoClick(View view) {
        showInfoDialog(Section.COMERC);
    }
    @OnClick(R.id.btn_info_guerra)
    public void onGuerraInfoClick(View view) {
        showInfoDialog(Section.GUERRA);
    }

    /**
     * GUERRA shares the default branch, so any value other than the first three shows the guerra
     * text.
     */
    private void showInfoDialog(Section section) {
        CharSequence title;
        CharSequence body;
        switch (section) {
            case AIGUA:
                title = getText(R.string.explore_aigua);
                body = getText(R.string.explore_aigua_info);
                break;
            case JOC:
                title = getText(R.string.explore_joc);
                body = getText(R.string.explore_joc_info);
                break;
            case COMERC:
                title = getText(R.string.explore_comerc);
                body = getText(R.string.explore_comerc_info);
                break;
            case GUERRA:
            default:
                title = getText(R.string.explore_guerra);
                body = getText(R.string.explore_guerra_info);
                break;
        }

        // Builds an empty AlertDialog and fills it with the info_dialog layout, whose close button
        // dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        View content = LayoutInflater.from(this).inflate(R.layout.info_dialog, null);

        ((TextView) content.findViewById(R.id.dialog_title_tv)).setText(title);
        ((TextView) content.findViewById(R.id.dialog_body_tv)).setText(body);
        content.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A transparent window background leaves only the inflated layout visible. Back cancels
        // the dialog, but a touch outside it does not.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before the dialog gets any content, hence before
        // the first show(). setContentView comes after that show because AlertDialog installs its
        // own layout when first shown, which would otherwise replace info_dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * Toggles the water panel and branches on prevSection. If another section is open, that one is
     * closed with its boxes unchecked and this one is toggled. If none is open, this panel opens
     * with all its boxes checked. If this section is already current, it is closed and cleared
     * when open, or reopened with its checks kept when it was only hidden by a zoom.
     */
    @OnClick(R.id.btn_aigua)
    public void onAiguaClicked(View view) {
        // Each MarginAnim constructor below slides the legend to match its own direction, so the
        // direction chosen here is overridden by the last animation built.
        if (!aiguaCont.isActivated()) {
            showLegend();
        } else {
            hideLegend();
        }
        if (prevSection != null && prevSection != Section.AIGUA) {
            hidePrevious(false);
            aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
            btnInfoAigua.animate().alpha(1).start();
            btnInfoAigua.setEnabled(true);
            // Read after the MarginAnim constructor has flipped the flag. For example, a closed
            // panel becomes activated, the flag reads true, and both water boxes get checked.
            checkAguas(aiguaCont.isActivated());
            prevSection = Section.AIGUA;
        } else if (prevSection == null) {
            aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
            prevSection = Section.AIGUA;
            btnInfoAigua.animate().alpha(1).start();
            btnInfoAigua.setEnabled(true);
            // Each setChecked that changes a box fires onCheckedChanged, so checking two boxes
            // repaints the map twice.
            checkAguas(true);
        } else {
            // Activated means the panel is showing, so this closes the current section: its layers
            // are cleared and prevSection is released.
            if (aiguaCont.isActivated()) {
                checkAguas(false);
                btnInfoAigua.animate().alpha(0).start();
                btnInfoAigua.setEnabled(false);
                prevSection = null;
                aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
            } else {
                // Here the panel was collapsed by hidePrevious(true) after a zoom. Reopening it
                // keeps its boxes and prevSection as they are.
                aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
                if (btnInfoAigua.getAlpha() != 1) {
                    btnInfoAigua.animate().alpha(1).start();
                }
                btnInfoAigua.setEnabled(true);
            }
        }
    }

    /**
     * Same steps as onAiguaClicked, for the games panel and its two boxes.
     */
    @OnClick(R.id.btn_joc)
    public void onJocClicked(View view) {
        if (!jocCont.isActivated()) {
            showLegend();
        } else {
            hideLegend();
        }
        if (prevSection != null && prevSection != Section.JOC) {
            hidePrevious(false);
            jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
            btnInfoJoc.animate().alpha(1).start();
            btnInfoJoc.setEnabled(true);
            prevSection = Section.JOC;
            checkJocs(jocCont.isActivated());
        } else if (prevSection == null) {
            jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
            prevSection = Section.JOC;
            btnInfoJoc.animate().alpha(1).start();
            btnInfoJoc.setEnabled(true);
            checkJocs(true);
        } else {
            if (jocCont.isActivated()) {
                checkJocs(false);
                btnInfoJoc.animate().alpha(0).start();
                btnInfoJoc.setEnabled(false);
                prevSection = null;
                jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
            } else {
                jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
                if (btnInfoJoc.getAlpha() != 1) {
                    btnInfoJoc.animate().alpha(1).start();
                }
                btnInfoJoc.setEnabled(true);
            }
        }
    }

    /**
     * Same steps as onAiguaClicked, for the commerce panel and its three boxes.
     */
    @OnClick(R.id.btn_comerc)
    public void onComercClicked(View view) {
        if (!comercCont.isActivated()) {
            showLegend();
        } else {
            hideLegend();
        }
        if (prevSection != null && prevSection != Section.COMERC) {
            hidePrevious(false);
            comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
            prevSection = Section.COMERC;
            btnInfoComerc.animate().alpha(1).start();
            btnInfoComerc.setEnabled(true);
            checkComerc(comercCont.isActivated());
        } else if (prevSection == null) {
            comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
            prevSection = Section.COMERC;
            btnInfoComerc.animate().alpha(1).start();
            btnInfoComerc.setEnabled(true);
            checkComerc(true);
        } else {
            if (comercCont.isActivated()) {
                checkComerc(false);
                btnInfoComerc.animate().alpha(0).start();
                btnInfoComerc.setEnabled(false);
                prevSection = null;
                comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
            } else {
                comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
                if (btnInfoComerc.getAlpha() != 1) {
                    btnInfoComerc.animate().alpha(1).start();
                }
                btnInfoComerc.setEnabled(true);
            }
        }
    }

    /**
     * Same steps as onAiguaClicked, for the war panel and its two boxes.
     */
    @OnClick(R.id.btn_guerra)
    public void onGuerraClicked(View view) {
        if (!guerraCont.isActivated()) {
            showLegend();
        } else {
            hideLegend();
        }
        if (prevSection != null && prevSection != Section.GUERRA) {
            hidePrevious(false);
            guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
            prevSection = Section.GUERRA;
            btnInfoGuerra.animate().alpha(1).start();
            btnInfoGuerra.setEnabled(true);
            checkGuerra(guerraCont.isActivated());
        } else if (prevSection == null) {
            guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
            prevSection = Section.GUERRA;
            btnInfoGuerra.animate().alpha(1).start();
            btnInfoGuerra.setEnabled(true);
            checkGuerra(true);
        } else {
            if (guerraCont.isActivated()) {
                checkGuerra(false);
                prevSection = null;
                btnInfoGuerra.animate().alpha(0).start();
                btnInfoGuerra.setEnabled(false);
                guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
            } else {
                guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
                if (btnInfoGuerra.getAlpha() != 1) {
                    btnInfoGuerra.animate().alpha(1).start();
                }
                btnInfoGuerra.setEnabled(true);
            }
        }
    }

    /**
     * Collapses the open panel and fades and disables its info button. tempHide true, coming from
     * a zoom, keeps the boxes checked and prevSection unchanged so showCurrent can restore the
     * panel; false also unchecks the section's boxes, which repaints the map. The activated checks
     * stop a second call from reopening a panel, because MarginAnim toggles.
     */
    private void hidePrevious(boolean tempHide) {
        if (prevSection != null) {
            switch (prevSection) {
                case AIGUA:
                    if (btnInfoAigua.getAlpha() > 0) {
                        btnInfoAigua.animate().alpha(0).start();
                    }
                    if (aiguaCont.isActivated()) {
                        aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
                    }
                    if (!tempHide)
                        checkAguas(false);
                    btnInfoAigua.setEnabled(false);
                    break;
                case JOC:
                    if (btnInfoJoc.getAlpha() > 0) {
                        btnInfoJoc.animate().alpha(0).start();
                    }
                    if (jocCont.isActivated()) {
                        jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
                    }
                    if (!tempHide)
                        checkJocs(false);
                    btnInfoJoc.setEnabled(false);
                    break;
                case COMERC:
                    if (btnInfoComerc.getAlpha() > 0) {
                        btnInfoComerc.animate().alpha(0).start();
                    }
                    if (comercCont.isActivated()) {
                        comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
                    }
                    if (!tempHide)
                        checkComerc(false);
                    btnInfoComerc.setEnabled(false);
                    break;
                case GUERRA:
                    if (btnInfoGuerra.getAlpha() > 0) {
                        btnInfoGuerra.animate().alpha(0).start();
                    }
                    if (guerraCont.isActivated()) {
                        guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
                    }
                    if (!tempHide)
                        checkGuerra(false);
                    btnInfoGuerra.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Toggles the open section's panel on a map tap. MarginAnim flips the container, and the info
     * button's alpha goes to 1 minus its current value, so 0 becomes 1 while the panel opens and 1
     * becomes 0 while it closes.
     */
    private void showCurrent() {
        if (prevSection != null) {
            switch (prevSection) {
                case AIGUA:
                    btnInfoAigua.setEnabled(true);
                    btnInfoAigua.animate().alpha(1 - btnInfoAigua.getAlpha()).start();
                    aiguaCont.startAnimation(new MarginAnim(aiguaCont, true, Section.AIGUA));
                    break;
                case JOC:
                    btnInfoJoc.setEnabled(true);
                    btnInfoJoc.animate().alpha(1 - btnInfoJoc.getAlpha()).start();
                    jocCont.startAnimation(new MarginAnim(jocCont, true, Section.JOC));
                    break;
                case COMERC:
                    btnInfoComerc.setEnabled(true);
                    btnInfoComerc.animate().alpha(1 - btnInfoComerc.getAlpha()).start();
                    comercCont.startAnimation(new MarginAnim(comercCont, true, Section.COMERC));
                    break;
                case GUERRA:
                    btnInfoGuerra.setEnabled(true);
                    btnInfoGuerra.animate().alpha(1 - btnInfoGuerra.getAlpha()).start();
                    guerraCont.startAnimation(new MarginAnim(guerraCont, true, Section.GUERRA));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Slides a container open or closed by animating its RelativeLayout margin, so the container's
     * LayoutParams must be RelativeLayout.LayoutParams or the cast fails. The open or closed
     * decision is made and written to the activated flag in the constructor, so handlers see the
     * new state before any frame runs.
     */
    private class MarginAnim extends Animation {

        int initial;
        int end;
        View container;
        boolean top;
        boolean mWasEndedAlready = false;

        public MarginAnim(View container, boolean top, Section section) {
            this.container = container;
            this.top = top;
            // The new state is always the opposite of the current flag and is stored at once, so
            // every construction toggles the container.
            expanded = !container.isActivated();
            container.setActivated(expanded);
            setDuration(250L);
            // Before the first layout getHeight() returns 0, which makes the closed margin 0 as
            // well.
            int h = container.getHeight();
            if (top) {
                initial = ((RelativeLayout.LayoutParams)container.getLayoutParams()).topMargin;
                // For example, a height of 200 and a margin of 0 while closing give end -200,
                // pushing the container up by its full height; opening always targets 0. Starting
                // from the current margin lets a new toggle reverse a slide already in progress.
                end = expanded ? 0 : -h;
            } else {
                initial = ((RelativeLayout.LayoutParams)container.getLayoutParams()).bottomMargin;
                end = expanded ? 0 : -h;
            }
            if (expanded) {
                showLegend();
            } else {
                hideLegend();
            }
            // Visibility is forced on in both directions, because closing hides the container by
            // margin, not by visibility.
            container.setVisibility(View.VISIBLE);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Linear interpolation between the two margins; halfway through a 0 to -200 slide
            // gives (int)(0 + (-200) * 0.5) = -100.
            if (interpolatedTime < 1.f) {
                if (top) {
                    ((RelativeLayout.LayoutParams) container.getLayoutParams()).topMargin = (int) (initial + (end - initial) * interpolatedTime);
                } else {
                    ((RelativeLayout.LayoutParams) container.getLayoutParams()).bottomMargin = (int) (initial + (end - initial) * interpolatedTime);
                }
            } else if (!mWasEndedAlready) {
                // The last frame writes the exact end value once, removing any truncation left by
                // the int cast; later calls at time 1 leave the margin alone.
                if (top) {
                    ((RelativeLayout.LayoutParams) container.getLayoutParams()).topMargin = end;
                } else {
                    ((RelativeLayout.LayoutParams) container.getLayoutParams()).bottomMargin = end;
                }
                mWasEndedAlready = true;
            }

            // A margin changed in place takes effect only after a layout pass, so one is requested
            // on every frame.
            container.requestLayout();
        }
    }

    /**
     * Only boxes whose state actually changes fire onCheckedChanged, each causing one full
     * repaint.
     */
    private void checkAguas(boolean checked) {
        aiguaDomesticaCK.setChecked(checked);
        aiguaUrbanaCK.setChecked(checked);
    }

    private void checkJocs(boolean checked) {
        jocAdultsCK.setChecked(checked);
        jocInfantsCK.setChecked(checked);
    }

    /**
     * Up to three repaints, one per commerce box that changes state.
     */
    private void checkComerc(boolean checked) {
        monedesCK.setChecked(checked);
        transportCK.setChecked(checked);
        modaCK.setChecked(checked);
    }

    private void checkGuerra(boolean checked) {
        armamentsCK.setChecked(checked);
        efectesCK.setChecked(checked);
    }

    /**
     * Shared by all thirteen toggles. Switching radios reports twice, once for the radio unchecked
     * and once for the one checked, so the map is rebuilt twice.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Follows the oficis radio, so another layer replacing it disables the button too.
        btnInfoOficis.setEnabled(habitantsCK.isChecked());
        // Both steps recompute from the current state of every toggle rather than from buttonView,
        // so the result does not depend on which toggle changed.
        loadLegend();
        getFinalBitmap();
    }

    /**
     * Entries follow the fixed order of the checks below, not the order in which boxes were
     * ticked. With nothing checked the adapter gets an empty list.
     */
    private void loadLegend() {
        ArrayList<Legend> list = new ArrayList<Legend>();
        Resources res = getResources();
        if (aiguaUrbanaCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_clavegueres), res.getColor(R.color.clavegueres)));
            list.add(new Legend(getString(R.string.explore_rec_comptal), res.getColor(R.color.rec_comptal)));
            list.add(new Legend(getString(R.string.explore_merdancar), res.getColor(R.color.merdancar)));
        }
        if (aiguaDomesticaCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_safareigs), res.getColor(R.color.safareigs)));
            list.add(new Legend(getString(R.string.explore_diposits), res.getColor(R.color.diposits)));
            list.add(new Legend(getString(R.string.explore_recollida), res.getColor(R.color.recollida)));
            list.add(new Legend(getString(R.string.explore_batiports), res.getColor(R.color.batiports)));
            list.add(new Legend(getString(R.string.explore_pous_morts), res.getColor(R.color.pous_morts)));
            list.add(new Legend(getString(R.string.explore_baixants), res.getColor(R.color.baixants)));
            list.add(new Legend(getString(R.string.explore_pous), res.getColor(R.color.pous)));
            list.add(new Legend(getString(R.string.explore_latrines), res.getColor(R.color.latrines)));
            list.add(new Legend(getString(R.string.explore_clavegueres_domestiques), res.getColor(R.color.clavegueres_domestiques)));
        }
        if (jocAdultsCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_daus), res.getColor(R.color.daus)));
        }
        if (jocInfantsCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_fireta), res.getColor(R.color.fireta)));
            list.add(new Legend(getString(R.string.explore_xiulets), res.getColor(R.color.xiulets)));
            list.add(new Legend(getString(R.string.explore_figuretes), res.getColor(R.color.figuretes)));
            list.add(new Legend(getString(R.string.explore_balesdejoc), res.getColor(R.color.balesdejoc)));
            list.add(new Legend(getString(R.string.explore_fitxes), res.getColor(R.color.fitxes)));
            list.add(new Legend(getString(R.string.explore_alquercs), res.getColor(R.color.alquercs)));
        }
        if (modaCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_xicres), res.getColor(R.color.xicres)));
            list.add(new Legend(getString(R.string.explore_alambi), res.getColor(R.color.alambi)));
            list.add(new Legend(getString(R.string.explore_pipes), res.getColor(R.color.pipes)));
        }
        if (transportCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_roderes), res.getColor(R.color.roderes)));
            list.add(new Legend(getString(R.string.explore_guardacobertes), res.getColor(R.color.guardacobertes)));
        }
        if (monedesCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_monedes), res.getColor(R.color.monedes)));
        }
        if (armamentsCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_armesfoc), res.getColor(R.color.armesfoc)));
            list.add(new Legend(getString(R.string.explore_espases), res.getColor(R.color.espases)));
            list.add(new Legend(getString(R.string.explore_balesfusell), res.getColor(R.color.balesfusell)));
            list.add(new Legend(getString(R.string.explore_balescano), res.getColor(R.color.balescano)));
        }
        if (efectesCK.isChecked()) {
            list.add(new Legend(getString(R.string.explore_bombardejos), res.getColor(R.color.bombardejos)));
        }

        adapter.setElements(list);
    }

    /**
     * Rebuilds from a fresh decode of the base map each time, so clearing a layer only means not
     * drawing it again. inMutable is required because drawBitmap wraps the base in a Canvas, which
     * needs a mutable bitmap.
     */
    private void getFinalBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap planol = BitmapFactory.decodeResource(getResources(), R.drawable.planol, options);
        // Layers are painted in this order, later ones over earlier, so the radio layers end up
        // above every category layer.
        if (aiguaUrbanaCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_aigua_urbana);
        }
        if (aiguaDomesticaCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_aigua_domestica);
        }
        if (jocAdultsCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_joc_adult);
        }
        if (jocInfantsCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_joc_infantil);
        }
        if (modaCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_comerc_moda);
        }
        if (transportCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_comerc_transport);
        }
        if (monedesCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_comerc_monedes);
        }
        if (armamentsCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_guerra_armament);
        }
        if (efectesCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_guerra_efectes);
        }
        if (carrersCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_carrers);
        }
        if (casesCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_cases);
        }
        if (habitantsCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_oficis);
        }
        if (establimentsCK.isChecked()) {
            drawBitmap(planol, R.drawable.planol_establiments);
        }
        // update() lets the attacher recompute for the new drawable. setInitialScale then resets
        // the zoom to 1.5 without hiding the panel, so every toggle change also resets the zoom.
        planolIV.setImageBitmap(planol);
        attacher.update();
        setInitialScale();
    }

    /**
     * Draws the overlay at the origin without scaling, so it lines up only if it decodes to the
     * base's size. recycle frees the overlay's pixels right away, since only base keeps the
     * result.
     */
    private void drawBitmap(Bitmap base, int res) {
        Bitmap colorBmp = BitmapFactory.decodeResource(getResources(), res);
        Canvas canvas = new Canvas(base);
        canvas.drawBitmap(colorBmp, 0, 0, new Paint());
        colorBmp.recycle();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        showCurrent();
    }

    @Override
    public void onMatrixChanged(RectF rectF) {
        if (initialScale) {
            initialScale = false;
        } else {
            if (attacher.getScale() != scaleHelper && attacher.getScale() > 1.f) {
                hidePrevious(true);
            }
        }
        scaleHelper = attacher.getScale();
    }

    /**
     * Slides the legend back to its laid-out position over 250 ms, the same length as MarginAnim.
     */
    private void showLegend() {
        legendLayout.animate().setDuration(250).translationY(0).start();
    }

    /**
     * Shifts the legend down by its own height; before layout that height is 0, so it stays where
     * it is.
     */
    private void hideLegend() {
        legendLayout.animate().setDuration(250).translationY(legendLayout.getHeight()).start();
    }
}
