// Stand-in for BRV (com.drake.brv, served only from a repository this machine can't reach): a
// RecyclerView adapter whose item layouts are chosen by the model's type, with bind and click
// blocks, as the app calls it.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.ItemDifferCallback
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Shows headers and then models in a RecyclerView. getItemViewType picks the first registered type
 * that the model at a position is an instance of, and uses the layout it returns as the view type.
 * onCreateViewHolder inflates that layout and wires the registered click ids. onBindViewHolder
 * only runs the onBind block, which reads its model through getModel. setDifferModels diffs
 * against the current models, but once any header exists it redraws everything instead, since diff
 * positions leave headers out.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()
    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT
    var rv: RecyclerView? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clicks = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClicks = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()

    private var list: MutableList<Any?>? = null
    private val headers = mutableListOf<Any?>()
    var models: List<Any?>?
        get() = list
        set(value) {
            // An ArrayList is kept as it is, so the caller's later changes to it are the adapter's too.
            list = value as? ArrayList<Any?> ?: value?.toMutableList()
            notifyDataSetChanged()
        }

    val modelCount: Int get() = models?.size ?: 0

    /** A row shown before the models. */
    fun addHeader(model: Any?) {
        headers += model
        notifyDataSetChanged()
    }

    inline fun <reified M> addType(layout: Int) {
        typePool[kotlin.reflect.typeOf<M>()] = { layout }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clicks[it] = block }
    }

    fun onLongClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { longClicks[it] = block }
    }

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return (if (position < headers.size) headers[position] else models!![position - headers.size]) as M
    }

    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true) {
        val old = models.orEmpty()
        val new = newModels.orEmpty()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = same(old[o], new[n]) { a, b -> itemDifferCallback.areItemsTheSame(a, b) }
            override fun areContentsTheSame(o: Int, n: Int) = same(old[o], new[n]) { a, b -> itemDifferCallback.areContentsTheSame(a, b) }
            override fun getChangePayload(o: Int, n: Int) = old[o]?.let { a -> new[n]?.let { b -> itemDifferCallback.getChangePayload(a, b) } }
        }, detectMoves)
        list = new.toMutableList()
        if (headers.isEmpty()) result.dispatchUpdatesTo(this) else notifyDataSetChanged()
    }

    private fun same(a: Any?, b: Any?, test: (Any, Any) -> Boolean) = if (a == null || b == null) a == b else test(a, b)

    override fun getItemCount() = headers.size + modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: return 0
        val pools = typePool.entries + interfacePool.entries
        val entry = pools.firstOrNull { ((it.key.classifier as? KClass<*>)?.java)?.isInstance(model) == true }
            ?: throw IllegalStateException("no layout for ${model.javaClass.name}: addType<${model.javaClass.simpleName}>()")
        return entry.value(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clicks.forEach { (id, block) ->
            (if (holder.itemView.id == id) holder.itemView else holder.itemView.findViewById<View>(id))
                ?.setOnClickListener { holder.block(id) }
        }
        longClicks.forEach { (id, block) ->
            (if (holder.itemView.id == id) holder.itemView else holder.itemView.findViewById<View>(id))
                ?.setOnLongClickListener { holder.block(id); true }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        val modelPosition: Int get() = bindingAdapterPosition

        fun <M> getModel(): M = this@BindingAdapter.getModel(modelPosition)
    }
}
