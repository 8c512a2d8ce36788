/*
 * Home screen with five tabs: checking a radio button swaps the matching fragment into the
 * container.
 */
package tool.osadiw.rule.activty;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import tool.osadiw.rule.R;
import tool.osadiw.rule.base.BaseActivity;
import tool.osadiw.rule.fragment.HomeFrament;
import tool.osadiw.rule.fragment.SettingFragment;
import tool.osadiw.rule.fragment.Tab2Frament;
import tool.osadiw.rule.fragment.Tab3Fragment;
import tool.osadiw.rule.fragment.Tab4Fragment;

public class MainActivity extends BaseActivity {

    /**
     * Created once and reused on every switch; their order must match the order of the radio
     * buttons in the tabs group.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Fragment(),
            new Tab4Fragment(), new SettingFragment()};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        RadioGroup tabs = findViewById(R.id.tabs);
        // The checked id becomes the button's child index, which picks the fragment; the listener
        // is set before the first button is checked, so that check already shows the first
        // fragment.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragments[group.indexOfChild(group.findViewById(checkedId))])
                .commit());
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }
}
