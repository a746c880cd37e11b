/*
 * Info and settings screen with a language selector and three action buttons. On creation it
 * inflates the layout, injects the views and checks the radio button that matches the stored
 * language. Choosing a language builds a matching Locale, applies it to the resources and the JVM
 * default, stores it through UIUtil and recreates the activity so every text reloads. The other
 * buttons share a link, open a site in an external browser or open the glossary in an in-app web
 * view.
 */
package cat.bcn.born3d.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.utils.ActivityUtil;
import cat.bcn.born3d.utils.UIUtil;

import java.util.Locale;

/**
 * Info and settings activity
 */
public abstract class BaseInfoActivity extends BaseActivity {

    @InjectView(R.id.rg_lang)
    RadioGroup rgLangSelector;
    @InjectView(R.id.btn_lang_cat)
    RadioButton btnCat;
    @InjectView(R.id.btn_lang_es)
    RadioButton btnEs;
    @InjectView(R.id.btn_lang_en)
    RadioButton btnEn;
    @InjectView(R.id.btn_lang_fr)
    RadioButton btnFr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_layout);
        setTitle(R.string.info_config);
        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout, and initLangButtons must follow injection because it uses those fields.
        ButterKnife.inject(this);
        initLangButtons();
    }

    private void initLangButtons() {
        // A stored code other than the four listed matches no case, so no button is checked.
        switch (UIUtil.getLanguage(this)) {
            case "ca":
                rgLangSelector.check(btnCat.getId());
                break;
            case "en":
                rgLangSelector.check(btnEn.getId());
                break;
            case "es":
                rgLangSelector.check(btnEs.getId());
                break;
            case "fr":
                rgLangSelector.check(btnFr.getId());
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The item with id info is expected to come from the super call; here it is hidden and the
        // menu is still shown.
        menu.findItem(R.id.info).setVisible(false);
        return true;
    }

    @Override
    protected String getAnalyticsTag() {
        return "Información";
    }

    @OnClick({R.id.btn_lang_cat, R.id.btn_lang_es, R.id.btn_lang_en, R.id.btn_lang_fr})
    public void onLangChangeClick(View v) {
        // For example, tapping btn_lang_fr gives "fr" and Locale("fr").
        String lang = getLanguageCode(v.getId());
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = new Configuration();
        Locale locale = new Locale(lang);
        conf.locale = locale;
        Locale.setDefault(locale);
        // Updating the resources' configuration makes later string lookups use the new locale.
        res.updateConfiguration(conf, displayMetrics);
        // The code is saved so it survives the recreate and later launches, and so initLangButtons
        // checks the same button next time.
        UIUtil.setLanguage(this, lang);
        // Recreating reinflates the layout, so text that was already on screen is reloaded in the
        // new language.
        recreate();
    }

    /**
     * Maps a language button id to its code. btn_lang_en and any id not listed fall through to
     * "en".
     */
    private String getLanguageCode(int rgID) {
        String lang;
        switch (rgID) {
            case R.id.btn_lang_cat:
                lang = "ca";
                break;
            case R.id.btn_lang_es:
                lang = "es";
                break;
            case R.id.btn_lang_fr:
                lang = "fr";
                break;
            default:
                lang = "en";
                break;
        }
        return lang;
    }

    @OnClick(R.id.btn_share)
    public void onShareButtonClick() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_btn_share));
        // The share body is the localized share text followed by a fixed short link.
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " - https://goo.gl/vCfRDz");
        // The chooser asks the user to pick a target app on every share.
        startActivity(Intent.createChooser(i, getString(R.string.help_btn_share)));
    }

    @OnClick(R.id.btn_gotoweb)
    public void onWebButtonClick() {
        ActivityUtil.startExternalWebActivity(this, getString(R.string.help_url_site), getString(R.string.help_btn_web));
    }

    @OnClick(R.id.btn_glossari)
    public void onGlossariButtonClick() {
        ActivityUtil.startWebActivity(this, getString(R.string.url_glossari), getString(R.string.glossari_title));
    }
}
