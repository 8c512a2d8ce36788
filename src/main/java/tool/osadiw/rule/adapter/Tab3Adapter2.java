/*
 * Second article list: same binding as Tab3Adapter1, with another layout and data.
 */
package tool.osadiw.rule.adapter;

import tool.osadiw.rule.R;
import tool.osadiw.rule.entity.DataModel;

public class Tab3Adapter2 extends Tab3Adapter1 {

    public Tab3Adapter2() {
        super(R.layout.item_tab3_2, DataModel.getList2());
    }
}
