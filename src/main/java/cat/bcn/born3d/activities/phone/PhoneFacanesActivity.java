/*
 * Adds nothing to BaseFacanesActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseFacanesActivity;

public class PhoneFacanesActivity extends BaseFacanesActivity {

}
