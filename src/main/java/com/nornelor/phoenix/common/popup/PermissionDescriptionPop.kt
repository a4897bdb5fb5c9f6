package com.nornelor.phoenix.common.popup

import adapter.RecyclerSetup
import android.content.Context
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import common.R
import databinding.PermissionDescriptionBinding
import databinding.PermissionItemBinding
import model.PermissionItem
import razerdp.basepopup.BasePopupWindow
import recycler.linear
import recycler.setup
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import base.R as BaseR

class PermissionDescriptionPop(context: Context, vararg permissions: PermissionItem) :
    BasePopupWindow(context) {

    private val binding: PermissionDescriptionBinding

    init {
        n0(AnimationUtils.loadAnimation(context, BaseR.anim.popup_show))
        a0(AnimationUtils.loadAnimation(context, BaseR.anim.popup_dismiss))
        V(0)
        h0(268435456)
        i0(268435456)
        Y(R.layout.permission_description)
        binding = PermissionDescriptionBinding.bind(k())
        // An empty vararg gives an empty list, so the popup shows no rows.
        binding.rvPermissions.linear().setup(PermissionListSetup).models = permissions.asList()
    }


    /**
     * A stateless singleton, shared by every popup instance.
     */
    object PermissionListSetup : (RecyclerSetup, RecyclerView) -> Unit {
        object ItemBinder : (RecyclerSetup.Holder) -> Unit {
            override fun invoke(holder: RecyclerSetup.Holder) {
                val binding = PermissionItemBinding.bind(holder.itemView)
                // Every row uses the one layout, so each model is read as PermissionItem.
                val item = holder.getModel<PermissionItem>()
                binding.tvTitle.text = item.title
                binding.tvDescription.text = item.description
            }
        }


        override fun invoke(
            rv: RecyclerSetup,
            it: RecyclerView
        ) {
            val layout = R.layout.permission_item
            // Interfaces are registered in their own pool, concrete types in the type pool
            if (Modifier.isInterface(PermissionItem::class.java.modifiers)) {
                // Both branches register the same type key, and the layout ignores the model.
                rv.interfacePool[typeOf<PermissionItem>()] = { layout }
            } else {
                rv.typePool[typeOf<PermissionItem>()] = { layout }
            }
            rv.onBind(ItemBinder)
        }

    }

}
