/*
 * Common base of the tool screens; it adds nothing to BaseActivity.
 */
package tool.osadiw.rule.ad;

import tool.osadiw.rule.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
}
