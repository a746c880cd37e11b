/*
 * Adds nothing to BaseFacanesActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseFacanesActivity;

public class TabletFacanesActivity extends BaseFacanesActivity {

}
