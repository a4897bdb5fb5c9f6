package ktx

import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.widget.textChanges
import util.StringViewKt

/** 输入的文字变化（不含初始文字），在主线程监听 */
fun EditText.textChanges(): Flow<String> = textChanges().skipInitialValue().map { it.toString() }.flowOn(Dispatchers.Main.immediate)

/** 在 scope 中收集 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: suspend (T) -> Unit) = scope.launch { collect { block(it) } }

/** 以 HTML 显示文字，<em> 标记显示为红色 */
fun TextView.setHtmlText(text: String?): TextView = StringViewKt.setHtmlText(this, text)
