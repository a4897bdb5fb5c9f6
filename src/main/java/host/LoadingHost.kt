/*
 * A lifecycle owner that supplies the Activity a loading dialog attaches to.
 */
package host

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/** 显示加载框的宿主（不是页面本身时，如 Fragment）：它所在的页面 */
interface LoadingHost : LifecycleOwner {
    val activity: Activity?
}
