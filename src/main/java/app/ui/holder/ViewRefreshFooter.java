/*
 * Lets any Android View act as a pull-to-refresh footer by handing it to SimpleComponent and
 * marking it as a RefreshFooter.
 */
package app.ui.holder;

import android.view.View;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ViewRefreshFooter extends SimpleComponent implements RefreshFooter {
    public ViewRefreshFooter(View view) {
        super(view);
    }
}
