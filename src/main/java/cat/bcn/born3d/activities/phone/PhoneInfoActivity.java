/*
 * Adds nothing to BaseInfoActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseInfoActivity;

public class PhoneInfoActivity extends BaseInfoActivity {

}
