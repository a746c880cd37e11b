/*
 * Main menu splash screen that plays an intro animation and then offers five section buttons plus
 * an about link, each opened through ActivityUtil. recreateCount counts resumes and is carried
 * through the "recreate" intent extra and saved state. onResume applies the stored language and
 * recreates the activity on the first resume or when the language differs from lang read in
 * onCreate. onCreate uses the count to decide between replaying the animations and jumping
 * straight to the final layout.
 */
package cat.bcn.born3d.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.bcn.born3d.BornApp;
import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.FontUtils;
import cat.bcn.born3d.utils.UIUtil;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public abstract class BaseSplashActivity extends Activity implements View.OnClickListener {

    private String lang;
    private int recreateCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        lang = UIUtil.getLanguage(this);
        initLayout();
        initListeners();

        // Without the extra the count stays at its default of 0.
        if(getIntent().hasExtra("recreate"))
            recreateCount = getIntent().getIntExtra("recreate", 0);

        if(savedInstanceState != null) {
            // Keeps the larger of the intent and saved counts, since the intent extra keeps its
            // launch value while saved state carries the count reached before a recreate.
            int count = savedInstanceState.getInt("recreate");
            if (count > recreateCount)
                recreateCount = count;
        }

        // Example: on a fresh launch the count is 0, the first resume recreates and 1 is saved, so
        // the rebuilt screen still animates; its resume raises the count to 2, so later rebuilds
        // show the final layout. The NO_ANIM extra skips the animation in either case.
        if (savedInstanceState == null || recreateCount <= 1) {
            if (!getIntent().getBooleanExtra(ActivityUtil.NO_ANIM, false)) {
                launchAnimations();
            } else {
                showLayoutPostAnimation();
            }
        } else {
            showLayoutPostAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BornApp application = (BornApp) getApplication();
        Tracker t = application.getDefaultTracker();
        t.setScreenName(getAnalyticsTag());
        t.send(new HitBuilders.ScreenViewBuilder().build());

        //Se asegura de que el idioma cambiado desde otra actividad sea efectivo
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // A new Configuration holding only the locale is applied, and the JVM default is set too,
        // so locale-dependent formatting matches the resources.
        Configuration conf = new Configuration();
        Locale locale = new Locale(UIUtil.getLanguage(this));
        Locale.setDefault(locale);
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        /* Recrea la actividad la primera vez o cuando cambia el idioma */
        if (recreateCount == 0 || !lang.equalsIgnoreCase(UIUtil.getLanguage(this))) {
            // After recreate the increment below still runs on this instance, so the state saved
            // during teardown holds the raised count.
            recreate();
        }

        recreateCount++;
    }

    /**
     * Sent as the analytics screen name in onResume; subclasses may override it.
     */
    protected String getAnalyticsTag() {
        return "Menú principal";
    }

    private void initLayout() {
        TextView title = (TextView) findViewById(R.id.title_bar_text);
        FontUtils.setTypeface(title, FontUtils.BORN_CC);
    }

    /**
     * Sets each animated property straight to the value launchAnimations ends on: bars at x 0, top
     * margins 0, about bar opaque and the three translationY offsets from dimens. The two methods
     * must be changed together.
     */
    private void showLayoutPostAnimation() {
        findViewById(R.id.title_bar_up).setX(0);
        findViewById(R.id.title_bar_down).setX(0);
        setMarginTop(findViewById(R.id.title_bar_text));
        setMarginTop(findViewById(R.id.menu_cont));
        setMarginTop(findViewById(R.id.subtitle));
        setMarginTop(findViewById(R.id.about_bar_text));

        findViewById(R.id.about_bar).setAlpha(1);
        findViewById(R.id.menu_parent).setY(getResources().getDimension(R.dimen.menu_translation));
        findViewById(R.id.title_bar).setY(getResources().getDimension(R.dimen.title_anim));
        findViewById(R.id.about_bar).setY(getResources().getDimension(R.dimen.about_anim));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("", true);
        // Lets the instance rebuilt after recreate or a configuration change know how many resumes
        // already happened.
        outState.putInt("recreate", recreateCount);
    }

    private void setMarginTop(View animatedView) {
        // Casting the params requires the view's parent to be a RelativeLayout.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animatedView.getLayoutParams();
        layoutParams.topMargin = 0;
        // Changing the params object in place does not trigger a layout pass, so one is requested.
        animatedView.requestLayout();
    }

    private void initListeners() {
        findViewById(R.id.btn_project).setOnClickListener(this);
        findViewById(R.id.btn_timeline).setOnClickListener(this);
        findViewById(R.id.btn_jaciment).setOnClickListener(this);
        findViewById(R.id.btn_market).setOnClickListener(this);
        findViewById(R.id.btn_born).setOnClickListener(this);
        findViewById(R.id.about_bar_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btn_born opens the come activity; clicks from any other view are ignored.
        switch (v.getId()) {
        case R.id.btn_project:
            ActivityUtil.startProjectActivity(this);
            break;
        case R.id.btn_timeline:
            ActivityUtil.startTimelineActivity(this);
            break;
        case R.id.btn_market:
            ActivityUtil.startMarketActivity(this);
            break;
        case R.id.btn_jaciment:
            ActivityUtil.startJacimentActivity(this);
            break;
        case R.id.btn_born:
            ActivityUtil.startComeActivity(this);
            break;
        case R.id.about_bar_text:
            ActivityUtil.startInfoActivity(this);
            break;
        default:
            break;
        }
    }

    /**
     * Timeline from the call: title bars slide in at 500 and 1000 ms for 500 ms each, the title
     * text margin closes from 1000 to 1500 ms, and lima fades in from 500 to 1000 ms. The menu,
     * subtitle, title bar and about bar move from 2000 to 3000 ms, and the about text margin
     * closes from 2500 to 3000 ms.
     */
    public void launchAnimations() {
        // Offsetting by the full screen width puts the upper bar just past the right edge and the
        // lower bar past the left edge, so they slide in from opposite sides.
        findViewById(R.id.title_bar_up).setTranslationX(getResources().getDisplayMetrics().widthPixels);
        findViewById(R.id.title_bar_down).setTranslationX(-getResources().getDisplayMetrics().widthPixels);

        findViewById(R.id.title_bar_up).animate()
                .setStartDelay(500)
                .translationX(0)
                .setDuration(500).start();
        findViewById(R.id.title_bar_down).animate()
                .setStartDelay(1000)
                .translationX(0)
                .setDuration(500).start();

        launchMarginTopAnim(findViewById(R.id.title_bar_text), 500, 1000);

        //Animación del FadeIn-FadeOut de la Lima

        findViewById(R.id.lima).setAlpha(0);
        // Once this fade-in ends at 1000 ms, the end listener adds a 1000 ms hold, so lima fades
        // out from 2000 to 2800 ms, as the about bar starts moving.
        findViewById(R.id.lima).animate().alpha(1).setDuration(500).setStartDelay(500).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        View lima = findViewById(R.id.lima);
                        // After a 1000 ms hold it fades and moves up by about_anim plus its own
                        // height, clearing the about bar. The listener is dropped first, or the
                        // end of this fade would start it again.
                        lima.animate().setListener(null).setStartDelay(1000).setDuration(800).alpha(0)
                                .translationY(0 - getResources().getDimension(R.dimen.about_anim) - lima.getHeight()).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        ).start();

        launchMarginTopAnim(findViewById(R.id.menu_cont), 1000, 2000);

        findViewById(R.id.menu_parent).animate()
                .setStartDelay(2000)
                .translationY(getResources().getDimension(R.dimen.menu_translation))
                .setDuration(1000).start();
        findViewById(R.id.title_bar).animate()
                .setStartDelay(2000)
                .translationY(getResources().getDimension(R.dimen.title_anim))
                .setDuration(1000).start();


        launchMarginTopAnim(findViewById(R.id.subtitle), 1000, 2000);

        // The about bar keeps whatever alpha it had until its move begins at 2000 ms, when it is
        // made fully opaque.
        findViewById(R.id.about_bar).animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                findViewById(R.id.about_bar).setAlpha(1);
            }
        }).translationY(getResources().getDimension(R.dimen.about_anim))
                .setStartDelay(2000)
                .setDuration(1000).start();

        launchMarginTopAnim(findViewById(R.id.about_bar_text), 500, 2500);
    }

    /**
     * Animates topMargin as integers from its current value down to 0, writing into the same
     * params object and requesting a layout on each frame. Example: a view with topMargin 120,
     * duration 500 and delay 1000 starts closing at 1000 ms and sits at 0 by 1500 ms.
     */
    protected void launchMarginTopAnim(final View animatedView, int duration, int delay) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animatedView.getLayoutParams();
        // The start value is read once here, so a second call after the margin has reached 0
        // animates from 0 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(params.topMargin, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.topMargin = (Integer) valueAnimator.getAnimatedValue();
                animatedView.requestLayout();
            }
        });
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.start();
    }
}
