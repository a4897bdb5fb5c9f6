/*
 * Lets any Android View act as a pull-to-refresh header by handing it to SimpleComponent and
 * marking it as a RefreshHeader.
 */
package app.ui.holder;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ViewRefreshHeader extends SimpleComponent implements RefreshHeader {
    public ViewRefreshHeader(View view) {
        super(view);
    }
}
