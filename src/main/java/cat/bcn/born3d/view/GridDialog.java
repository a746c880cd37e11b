/*
 * Builds and shows a full-screen dialog holding a grid of items for one of three item sets
 * (jaciment, ribera, oficis). showGridDialog inflates the layout and lets ButterKnife bind
 * dialogGrid, dialogCont and the close button onto a GridDialog instance. It then stores the
 * AlertDialog on that instance, fills the grid from getItemList and wires a click handler chosen
 * by type. Jaciment and ribera clicks close the dialog and are passed on to the caller's listener;
 * oficis clicks open a web page for the chosen trade and then close the dialog. getItem lets other
 * code look up one item by its map key.
 */
package cat.bcn.born3d.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cat.bcn.born3d.R;
import cat.bcn.born3d.adapter.GridDialogAdapter;
import cat.bcn.born3d.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GridDialog {
    /**
     * Context used both to build the grid adapter and, in the oficis handler, to read string
     * resources and start the web activity.
     */
    private Context mContext;
    private final Type mType;
    /**
     * Filled by ButterKnife.inject in showGridDialog and null until then, so initDialogLayout must
     * run after injection.
     */
    @InjectView(R.id.dialog_grid)
    GridView dialogGrid;
    @InjectView(R.id.dialog_cont)
    View dialogCont;
    /**
     * The dialog this instance controls; set through setDialog and dismissed by every click
     * handler and by the close button, so it must be set before the user can click.
     */
    private AlertDialog dialog;
    /**
     * Click handler used only for the oficis grid: maps the clicked item to its trade's glossary
     * page.
     */
    private AdapterView.OnItemClickListener onOficiItemClickListener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Switches on the row id l reported by the adapter, not on the position i. The case
            // labels follow the ids given in the oficis branch of getItemList, which skip 2, so if
            // the adapter reports each item's id, the third cell (key 2, id 3) reaches case 3.
            int index = (int) l;
            switch (index) {

                // Every branch opens the same web activity with the shared glossary title and a
                // per-trade URL resource; only the URL differs.
                case 0:  //adroguer
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_adroguer), mContext.getString(R.string.glossari_title));
                    break;
                case 1:  //asaonador
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_asaonador), mContext.getString(R.string.glossari_title));
                    break;
                case 3:  //baster
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_baster), mContext.getString(R.string.glossari_title));
                    break;
                case 4:  //calderer
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_calderer), mContext.getString(R.string.glossari_title));
                    break;
                case 5:  //carnisser
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_carnisser), mContext.getString(R.string.glossari_title));
                    break;
                case 6:  //carreter
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_carreter), mContext.getString(R.string.glossari_title));
                    break;
                case 7:  //cirurgia
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_cirugia), mContext.getString(R.string.glossari_title));
                    break;
                case 8:  //corder
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_corder), mContext.getString(R.string.glossari_title));
                    break;
                case 9:  //corder_viola
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_corder_viola), mContext.getString(R.string.glossari_title));
                    break;
                case 10:  //corredor
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_corredor), mContext.getString(R.string.glossari_title));
                    break;
                case 11:  //esmolador
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_esmolador), mContext.getString(R.string.glossari_title));
                    break;
                case 12:  //esparter
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_esparter), mContext.getString(R.string.glossari_title));
                    break;
                case 13:  //ferrer
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_ferrer), mContext.getString(R.string.glossari_title));
                    break;
                case 14:  //forner
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_forner), mContext.getString(R.string.glossari_title));
                    break;
                case 15:  //gorrater
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_gorrater), mContext.getString(R.string.glossari_title));
                    break;
                case 16:  //hortola
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_hortola), mContext.getString(R.string.glossari_title));
                    break;
                case 17:  //hostaler
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_hostaler), mContext.getString(R.string.glossari_title));
                    break;
                case 18:  //llogater_mules
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_llogater_mules), mContext.getString(R.string.glossari_title));
                    break;
                case 19:  //manya
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_manya), mContext.getString(R.string.glossari_title));
                    break;
                case 20:  //matalasser
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_matalasser), mContext.getString(R.string.glossari_title));
                    break;
                case 21:  //mercader
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_mercader), mContext.getString(R.string.glossari_title));
                    break;
                case 22:  //mestre
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_mestre), mContext.getString(R.string.glossari_title));
                    break;
                case 23:  //mestre_aixa
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_mestre_aixa), mContext.getString(R.string.glossari_title));
                    break;
                case 24:  //mestre_cases
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_mestre_cases), mContext.getString(R.string.glossari_title));
                    break;
                case 25:  //mesurador
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_mesurador), mContext.getString(R.string.glossari_title));
                    break;
                case 26:  //negociant
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_negociant), mContext.getString(R.string.glossari_title));
                    break;
                case 27:  //pastor
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_pastor), mContext.getString(R.string.glossari_title));
                    break;
                case 28:  //peller
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_peller), mContext.getString(R.string.glossari_title));
                    break;
                case 29:  //pescador
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_pescador), mContext.getString(R.string.glossari_title));
                    break;
                case 30:  //religios
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_religios), mContext.getString(R.string.glossari_title));
                    break;
                case 31:  //sabater
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_sabater), mContext.getString(R.string.glossari_title));
                    break;
                case 32:  //sastre
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_sastre), mContext.getString(R.string.glossari_title));
                    break;
                case 33:  //semoler
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_semoler), mContext.getString(R.string.glossari_title));
                    break;
                case 34:  //seller
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_seller), mContext.getString(R.string.glossari_title));
                    break;
                case 35:  //taverner
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_taverner), mContext.getString(R.string.glossari_title));
                    break;
                case 36:  //traginer
                    ActivityUtil.startWebActivity(mContext,
                            mContext.getString(R.string.url_glossari_traginer), mContext.getString(R.string.glossari_title));
                    break;
                // An id with no case, such as 2 or anything outside 0 to 36, opens nothing but
                // still closes the dialog below.
                default:
                    break;
            }
            // Runs for every click, matched or not, so the grid closes once a page has been
            // started.
            dialog.dismiss();
        }
    };

    /**
     * Protected; showGridDialog creates instances and also injects the views and sets the dialog
     * before the instance is used.
     */
    protected GridDialog(Context context, Type type) {

        mContext = context;
        mType = type;
    }

    //mostra el diàleg amb listener
    public static AlertDialog showGridDialog(Context context, final Type type, final AdapterView.OnItemClickListener onItemClickListener) {
        // Holder for the views ButterKnife injects and for the dialog that the click handlers
        // dismiss.
        final GridDialog gridDialog = new GridDialog(context, type);

        // Created with the app's dialog theme but not shown yet.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
        // Inflated without a parent; it becomes the dialog's content only after show() below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.puntsintereslistdialog, null);
        // Replaces the theme's window background with a transparent one, so only the inflated
        // layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key closes the dialog but taps outside it do not; the close button and item
        // clicks are the other ways out.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        // Binds dialogGrid, dialogCont and the close-button click onto gridDialog; must come
        // before initDialogLayout, which reads dialogGrid.
        ButterKnife.inject(gridDialog, dialogView);
        // Stored before any click handler is attached, since each handler calls dialog.dismiss().
        gridDialog.setDialog(alertDialog);
        gridDialog.initDialogLayout(type, onItemClickListener);

        // Requested before show(), which creates the window's content; Android rejects a feature
        // request once content exists.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
        // Called after show() because AlertDialog installs its own layout when it is first shown;
        // setting the view afterwards replaces that layout with dialogView.
        alertDialog.setContentView(dialogView);

        // Applied after show() so the attributes copied are those of the live window; the result
        // makes the dialog fill the screen in both directions.
        alertDialog.getWindow().setAttributes(gridDialog.getDialogAttributes(alertDialog));
        return alertDialog;
    }

    //mostra el diàleg sense listener
    public static AlertDialog showGridDialog(final Context context, final Type type) {
        // Without a listener, jaciment and ribera clicks only close the dialog; oficis behaves the
        // same either way because it uses its own handler.
        return showGridDialog(context, type, null);
    }

    // inicialitza la graella i els listeners de clic
    private void initDialogLayout(final Type type, final AdapterView.OnItemClickListener onItemClickListener) {
        // Oficis items get four columns; jaciment and ribera get three.
        dialogGrid.setNumColumns((type == Type.oficis) ? 4 : 3);

        // A fresh map is built and its values copied into a list; HashMap makes no ordering
        // promise, so grid order is the map's iteration order, not the order of the put calls.
        GridDialogAdapter gridDialogAdapter = new GridDialogAdapter(mContext, new ArrayList<GridDialogItem>(getItemList(type).values()));
        dialogGrid.setAdapter(gridDialogAdapter);
        // Jaciment and ribera share one handler and oficis uses the fixed handler; these are the
        // three Type values, so every type gets a listener.
        switch (type) {
            case jaciment:
            case ribera:
                dialogGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dismisses before delegating, so the caller's listener runs with the
                        // dialog already closing and receives the original arguments unchanged.
                        dialog.dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(adapterView, view, i, l);
                        }
                    }
                });

                break;
            case oficis:
                // The caller's listener is ignored for oficis.
                dialogGrid.setOnItemClickListener(onOficiItemClickListener);

                break;
        }
    }

    /**
     * Copies the window's current attributes so that only the size changes; FILL_PARENT stretches
     * the dialog to the full width and height of its parent window.
     */
    private WindowManager.LayoutParams getDialogAttributes(AlertDialog alertDialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        return layoutParams;
    }

    /**
     * Builds a new map on every call, keyed by integer. getItem looks items up by this key, while
     * the oficis click handler's cases are numbered by the id stored inside each item.
     */
    private static HashMap<Integer, GridDialogItem> getItemList(Type type) {
        HashMap<Integer, GridDialogItem> itemList = new HashMap<Integer, GridDialogItem>();
        switch (type) {
            case jaciment:

                // Jaciment items use the five-value constructor: the generic icon, a detail image
                // (or -1 where there is none, at keys 2, 4, 9, 10, 11, 14 and 16) and a specific
                // glossary URL. Keys equal ids for all 20 entries.
                itemList.put(0, new GridDialogItem(0, R.string.jaciment_escala_veins,
                        R.drawable.pi_icon, R.drawable.poi_escala_veins, R.string.url_glossari_escala_veins));
                itemList.put(1, new GridDialogItem(1, R.string.jaciment_escala_veins_taverna,
                        R.drawable.pi_icon, R.drawable.poi_escala_taverna, R.string.url_glossari_escala_veins_taverna));
                itemList.put(2, new GridDialogItem(2, R.string.jaciment_rec_comtal,
                        R.drawable.pi_icon, -1, R.string.url_glossari_rec_Comtal));
                itemList.put(3, new GridDialogItem(3, R.string.jaciment_merdancar,
                        R.drawable.pi_icon, R.drawable.poi_merdancar, R.string.url_glossari_merdançar));
                itemList.put(4, new GridDialogItem(4, R.string.jaciment_taverna,
                        R.drawable.pi_icon, -1, R.string.url_glossari_la_taverna));
                itemList.put(5, new GridDialogItem(5, R.string.jaciment_letrina,
                        R.drawable.pi_icon, R.drawable.poi_letrina, R.string.url_glossari_latrina));
                itemList.put(6, new GridDialogItem(6, R.string.jaciment_alquerc,
                        R.drawable.pi_icon, R.drawable.poi_alquerc, R.string.url_glossari_alquerc));
                itemList.put(7, new GridDialogItem(7, R.string.jaciment_finestra_gotica,
                        R.drawable.pi_icon, R.drawable.poi_finestra, R.string.url_glossari_finestra_gotica));
                itemList.put(8, new GridDialogItem(8, R.string.jaciment_escala_estudi,
                        R.drawable.pi_icon, R.drawable.poi_escala_estudi, R.string.url_glossari_escala_estudi));
                itemList.put(9, new GridDialogItem(9, R.string.jaciment_hostal_alba,
                        R.drawable.pi_icon, -1, R.string.url_glossari_hostal_alba));
                itemList.put(10, new GridDialogItem(10, R.string.jaciment_triquet,
                        R.drawable.pi_icon, -1, R.string.url_glossari_triquet));
                itemList.put(11, new GridDialogItem(11, R.string.jaciment_cuina,
                        R.drawable.pi_icon, -1, R.string.url_glossari_cuina));
                itemList.put(12, new GridDialogItem(12, R.string.jaciment_bala,
                        R.drawable.pi_icon, R.drawable.poi_bala, R.string.url_glossari_bala));
                itemList.put(13, new GridDialogItem(13, R.string.jaciment_grafiti,
                        R.drawable.pi_icon, R.drawable.poi_grafiti, R.string.url_glossari_grafit));
                itemList.put(14, new GridDialogItem(14, R.string.jaciment_porta,
                        R.drawable.pi_icon, -1, R.string.url_glossari_porta));
                itemList.put(15, new GridDialogItem(15, R.string.jaciment_baixant_aigua,
                        R.drawable.pi_icon, R.drawable.poi_baixant, R.string.url_glossari_baixant));
                itemList.put(16, new GridDialogItem(16, R.string.jaciment_pou_mort,
                        R.drawable.pi_icon, -1, R.string.url_glossari_pou_mort));
                itemList.put(17, new GridDialogItem(17, R.string.jaciment_forn_duran,
                        R.drawable.pi_icon, R.drawable.poi_forn_duran, R.string.url_glossari_forn_duran));
                itemList.put(18, new GridDialogItem(18, R.string.jaciment_embornal,
                        R.drawable.pi_icon, R.drawable.poi_embornal, R.string.url_glossari_embornal));
                itemList.put(19, new GridDialogItem(19, R.string.jaciment_revestiment_pintat,
                        R.drawable.pi_icon, R.drawable.poi_revestiment, R.string.url_glossari_revestiment_pintat));

                break;

            case ribera:
                // Ribera items set only id and name; the two-value constructor supplies the
                // generic icon, no image and the generic glossary URL. Keys 0 to 12 equal their
                // ids.
                itemList.put(0, new GridDialogItem(0, R.string.comehere_molins));
                itemList.put(1, new GridDialogItem(1, R.string.comehere_reccomtal));
                itemList.put(2, new GridDialogItem(2, R.string.comehere_font_stamaria));
                itemList.put(3, new GridDialogItem(3, R.string.comehere_llotja));
                itemList.put(4, new GridDialogItem(4, R.string.comehere_peixateria));
                itemList.put(5, new GridDialogItem(5, R.string.comehere_escorxador));
                itemList.put(6, new GridDialogItem(6, R.string.comehere_seca));
                itemList.put(7, new GridDialogItem(7, R.string.comehere_santa_clara));
                itemList.put(8, new GridDialogItem(8, R.string.comehere_santa_maria_mar));
                itemList.put(9, new GridDialogItem(9, R.string.comehere_portal_mar));
                itemList.put(10, new GridDialogItem(10, R.string.comehere_portal_sant_daniel));
                itemList.put(11, new GridDialogItem(11, R.string.comehere_portal_nou));
                itemList.put(12, new GridDialogItem(12, R.string.comehere_sant_agusti));
                break;

            case oficis:
                // Oficis items carry their own icon but no image and the generic URL. Keys and ids
                // part ways: ids skip 2 and keys skip 14, so key 2 holds id 3 and key 13 holds id
                // 14. From key 15 on, key and id match again, for 36 items in all.
                itemList.put(0, new GridDialogItem(0, R.string.ofici_adroguer, R.drawable.ofici_adroguer));
                itemList.put(1, new GridDialogItem(1, R.string.ofici_assaonador, R.drawable.ofici_asaonador));
                itemList.put(2, new GridDialogItem(3, R.string.ofici_baster, R.drawable.ofici_baster));
                itemList.put(3, new GridDialogItem(4, R.string.ofici_calderer, R.drawable.ofici_calderer));
                itemList.put(4, new GridDialogItem(5, R.string.ofici_carnisser, R.drawable.ofici_carnisser));
                itemList.put(5, new GridDialogItem(6, R.string.ofici_carreter, R.drawable.ofici_carreter));
                itemList.put(6, new GridDialogItem(7, R.string.ofici_cirugia, R.drawable.ofici_cirugia));
                itemList.put(7, new GridDialogItem(8, R.string.ofici_corder, R.drawable.ofici_corder));
                itemList.put(8, new GridDialogItem(9, R.string.ofici_corder_viola, R.drawable.ofici_corder_viola));
                itemList.put(9, new GridDialogItem(10, R.string.ofici_corredor_orella, R.drawable.ofici_corredor_orella));
                itemList.put(10, new GridDialogItem(11, R.string.ofici_esmolador, R.drawable.ofici_esmolador));
                itemList.put(11, new GridDialogItem(12, R.string.ofici_esparter, R.drawable.ofici_esparter));
                itemList.put(12, new GridDialogItem(13, R.string.ofici_ferrer, R.drawable.ofici_ferrer));
                itemList.put(13, new GridDialogItem(14, R.string.ofici_forner, R.drawable.ofici_forner));
                itemList.put(15, new GridDialogItem(15, R.string.ofici_gorreter, R.drawable.ofici_gorrater));
                itemList.put(16, new GridDialogItem(16, R.string.ofici_hortola, R.drawable.ofici_hortola));
                itemList.put(17, new GridDialogItem(17, R.string.ofici_hostaler, R.drawable.ofici_hostaler));
                itemList.put(18, new GridDialogItem(18, R.string.ofici_llogater_mules, R.drawable.ofici_llogater_mules));
                itemList.put(19, new GridDialogItem(19, R.string.ofici_manya, R.drawable.ofici_manya));
                itemList.put(20, new GridDialogItem(20, R.string.ofici_matalasser, R.drawable.ofici_matalasser));
                itemList.put(21, new GridDialogItem(21, R.string.ofici_mercader, R.drawable.ofici_mercader));
                itemList.put(22, new GridDialogItem(22, R.string.ofici_mestre, R.drawable.ofici_mestre));
                itemList.put(23, new GridDialogItem(23, R.string.ofici_mestre_aixa, R.drawable.ofici_mestre_aixa));
                itemList.put(24, new GridDialogItem(24, R.string.ofici_mestre_cases, R.drawable.ofici_mestre_cases));
                itemList.put(25, new GridDialogItem(25, R.string.ofici_mesurador, R.drawable.ofici_mesurador));
                itemList.put(26, new GridDialogItem(26, R.string.ofici_negociant, R.drawable.ofici_negociant));
                itemList.put(27, new GridDialogItem(27, R.string.ofici_pastor, R.drawable.ofici_pastor));
                itemList.put(28, new GridDialogItem(28, R.string.ofici_peller, R.drawable.ofici_peller));
                itemList.put(29, new GridDialogItem(29, R.string.ofici_pescador, R.drawable.ofici_pescador));
                itemList.put(30, new GridDialogItem(30, R.string.ofici_religios, R.drawable.ofici_religios));
                itemList.put(31, new GridDialogItem(31, R.string.ofici_sabater, R.drawable.ofici_sabater));
                itemList.put(32, new GridDialogItem(32, R.string.ofici_sastre, R.drawable.ofici_sastre));
                itemList.put(33, new GridDialogItem(33, R.string.ofici_semoler, R.drawable.ofici_semoler));
                itemList.put(34, new GridDialogItem(34, R.string.ofici_seller, R.drawable.ofici_seller));
                itemList.put(35, new GridDialogItem(35, R.string.ofici_taverner, R.drawable.ofici_taverner));
                itemList.put(36, new GridDialogItem(36, R.string.ofici_traginer_mar, R.drawable.ofici_traginer_de_mar));
                break;
        }
        return itemList;
    }

    /**
     * Looks up an item by its map key, given as a decimal string. Integer.parseInt throws
     * NumberFormatException on non-numeric text, and a key not in the map gives null, e.g. oficis
     * "14" or ribera "13". Each call rebuilds the whole map.
     */
    public static GridDialogItem getItem(Type type, String index) {
        return getItemList(type).get(Integer.parseInt(index));
    }

    /**
     * Must be called before the user can click, since every handler and onCloseClick dereference
     * dialog.
     */
    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Bound to btn_close by GridDialog$$ViewInjector through a debounced listener.
     */
    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        dialog.dismiss();
    }


    /**
     * Display data for one grid cell; every field except id holds an Android resource id, and an
     * image of -1 means the item has no image.
     */
    public static class GridDialogItem {
        private int id;
        private int name;
        private int icon;
        private int image;
        private int url;
        /**
         * Defaults: the generic pi_icon, no image and the generic glossary URL.
         */
        public GridDialogItem(int id, int name) {
            this.id = id;
            this.name = name;
            this.icon = R.drawable.pi_icon;
            this.image = -1;
            this.url = R.string.url_glossari;
        }

        /**
         * Custom icon; image and URL take the same defaults as the two-value constructor.
         */
        public GridDialogItem(int id, int name, int icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.image = -1;
            this.url = R.string.url_glossari;
        }

        public GridDialogItem(int id, int name, int icon, int image, int url) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.image = image;
            this.url = url;
        }

        /**
         * The id given at construction, which can differ from the item's map key (see the oficis
         * branch of getItemList).
         */
        public int getId() {
            return id;
        }

        public int getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        /**
         * -1 when the item has no image.
         */
        public int getImage() {
            return image;
        }

        public int getUrl() { return url; }


    }

    /**
     * Selects the item set, the column count and the click handling the dialog uses.
     */
    public enum Type {
        jaciment, ribera, oficis;
    }


}
