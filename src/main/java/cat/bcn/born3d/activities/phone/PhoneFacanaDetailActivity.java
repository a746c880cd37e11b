/*
 * Adds nothing to BaseFacanaDetailActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseFacanaDetailActivity;

public class PhoneFacanaDetailActivity extends BaseFacanaDetailActivity {

}
