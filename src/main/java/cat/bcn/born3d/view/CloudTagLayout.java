package cat.bcn.born3d.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.bcn.born3d.R;
import cat.bcn.born3d.adapter.CloudTagAdapter;
import cat.bcn.born3d.utils.Legend;
import cat.bcn.born3d.utils.UIUtil;

import java.util.ArrayList;

/**
 * Useful class which represent a list of tags with Legend objects.
 *
 */
public class CloudTagLayout extends LinearLayout {

    /**
     * Never null after construction, since setAdapter(null) keeps the current adapter.
     */
    CloudTagAdapter adapter;

    private DataSetObserver observer;

    public CloudTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        createEmptyAdapter();
        initLayoutTransition();
    }

    public CloudTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        createEmptyAdapter();
        initLayoutTransition();
    }

    public CloudTagLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        createEmptyAdapter();
        initLayoutTransition();
    }

    /**
     * Tags and rows appear and disappear without animation; only the change transitions keep their
     * default durations.
     */
    private void initLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(LayoutTransition.APPEARING, 0);
        transition.setDuration(LayoutTransition.DISAPPEARING, 0);
        setLayoutTransition(transition);

    }

    /**
     * Associate CloudTagAdapter object with a given CloudTagLayout
     *
     * @param adapter   CloudTagAdapter to register
     */
    public void setAdapter(CloudTagAdapter adapter) {

        // A null adapter keeps the current one but still rebuilds the views.
        if (adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter = adapter;
            registerDataSetObserver();
        }
        updateData();
    }

    /**
     * Rebuilds all rows from the adapter. Each pass places exactly one item, so addedViews reaches
     * getCount and the loop ends. Child 0 is a wrap-content row; rows added later get
     * menu_item_height.
     */
    private void updateData() {

        // Remove old data so we can write the new (like list view)
        removeAllViews();

        // Add a linear layout for add the rows
        addView(new LinearLayout(getContext()), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int curRow = 0;
        int addedViews = 0;
        if (adapter != null) {
            while (addedViews < adapter.getCount()) {
                Legend legend = (Legend) adapter.getItem(addedViews);

                boolean added = false;

                //Configurating the new text view
                TextView text = new TextView(getContext());



                //Configuring the space between elements
                int margin = (int) (10 * getResources().getDisplayMetrics().density);

                // Each tag is 40dp high, with a 10dp left margin and a 15dp right margin.
                text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (40 * getResources().getDisplayMetrics().density)));

                ((LinearLayout.LayoutParams) text.getLayoutParams()).leftMargin = margin;
                ((LinearLayout.LayoutParams) text.getLayoutParams()).rightMargin = (int) (5 * getResources().getDisplayMetrics().density) + margin;


                text.setSingleLine(true);
                text.setGravity(Gravity.CENTER);


                //Configuring the drawable (color circle)
                ShapeDrawable dr;
                OvalShape shape = new OvalShape();
                shape.resize(20 * getResources().getDisplayMetrics().density, 20 * getResources().getDisplayMetrics().density);
                dr = new ShapeDrawable(shape);
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to the
                // 20dp circle size.
                dr.setBounds(0, 0, (int) (20 * getResources().getDisplayMetrics().density), (int) (20 * getResources().getDisplayMetrics().density));
                // SRC_ATOP paints the legend color only over the oval's pixels.
                dr.setColorFilter(legend.getColor(), PorterDuff.Mode.SRC_ATOP);


                //Setting the drawable to the textview
                text.setCompoundDrawables(dr, null, null, null);
                text.setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density));


                //Setting the text and setting the size
                text.setText(legend.getText());
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // twice.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_small));

                //Setting the onclick listener
                if (legend.isClickable()) {
                    // The click listener reads the Legend back from this tag.
                    text.setTag(legend);
                    text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Legend legend = (Legend) v.getTag();

                            UIUtil.showPuntInteresDetail(getContext(),
                                    legend.getTitle(),
                                    legend.getTextBody(),
                                    legend.getImgRes(),
                                    null,
                                    false);
                        }
                    });
                }

                // Find out if this item fits in any of the existing rows
                for (int aux = 0; aux <= curRow && !added; aux++) {
                    // Every existing row is tried from the first, so a short item can fill a gap
                    // in an earlier row, and tags need not appear in adapter order.
                    if (fitsInRow(aux, (Legend) adapter.getItem(addedViews))) {
                        ((LinearLayout) getChildAt(aux)).addView(text);
                        ((LinearLayout) getChildAt(aux)).setGravity(Gravity.CENTER);
                        added = true;
                        addedViews++;
                    }
                }
                // If couldn't add, create a new row
                if (!added) {
                    LinearLayout row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER);
                    addView(row, LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.menu_item_height));
                    // The new row becomes the last one and widens the search range for later
                    // items.
                    curRow = getChildCount() - 1;
                    ((LinearLayout) getChildAt(curRow)).addView(text);
                    addedViews++;
                }
            }
        }
    }

    /**
     * Get the free space in a row of the CloudTagLayout object.
     *
     * @param row   Integer with row place in layout
     * @return      Integer with free space in a given row
     */
    private int getFreeSpaceInRow(int row) {

        //The first value is the total amount of space
        //The amount is the screen size minus the paddings minus 30dp
        int iResult = (int) (getResources().getDisplayMetrics().widthPixels -
                getPaddingLeft() - getPaddingRight() - 30 * getResources().getDisplayMetrics().density);

        // The starting width is the screen's, not this view's measured width. The row at this
        // index must exist, and all its children are TextViews.
        LinearLayout vRow = ((LinearLayout) getChildAt(row));

        //Get all children object for measuring word length
        for (int aux = 0; aux < vRow.getChildCount(); aux++) {
            Rect bounds = new Rect();
            Paint textPaint = ((TextView) vRow.getChildAt(aux)).getPaint();
            String text = ((TextView) vRow.getChildAt(aux)).getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Each tag costs its text width plus 55dp, above the 50dp of margins (10+15), circle
            // (20) and drawable padding (5) set per tag. At density 2 on a 1080px screen without
            // padding: 1080 - 60 = 1020; one tag whose text is 200px wide leaves 1020 - 310 = 710.
            // The result can be negative.
            iResult -= bounds.width() + 55 * getResources().getDisplayMetrics().density;
        }

        return iResult;
    }

    private boolean fitsInRow(int row, Legend item) {
        boolean bReturn = true;

        String text = item.getText();

        //Validating that fits in a row, making the calcules
        Rect bounds = new Rect();
        // The candidate is measured with a new TextView's default paint, plus 20dp, and fits when
        // the row's free space is at least that.
        Paint textPaint = (new TextView(getContext())).getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int w = bounds.width() + (int) (20 * getResources().getDisplayMetrics().density);
        bReturn = bReturn & getFreeSpaceInRow(row) >= w;

        return bReturn;
    }

    private void registerDataSetObserver() {
        // Both change and invalidation rebuild the whole layout.
        adapter.registerDataSetObserver(observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateData();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                updateData();
            }
        });
    }

    private void createEmptyAdapter() {
        // Starting with an empty adapter gives the layout one empty row and an adapter to observe
        // before setAdapter is called.
        adapter = new CloudTagAdapter(new ArrayList<Legend>());
        registerDataSetObserver();
    }
}
